package main;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

//класс, который отвечает за само тестирование

public class TestPanel extends JPanel{
	
	/**
	 * otvets holds the chosen option index per question, with -1 meaning unanswered. boolList[i]
	 * becomes true only when the chosen option's text equals the test's answer.
	 */
	protected List<Test> testsList; // список с толпом тестов( всех вопросов ) 
	protected Integer otvets[]; // содержит все ответы на данный тест ( записывает их 
						// в том порядке, в котором написал человек
						// данный список необходим если, пользователь
						// не до конца прошел тест и прошел его потом 
	
	private JButton butNext; // следующий вопрос
	private JButton butPrev; // предидущий вопрос
	private JButton butSend; // отправка результатов
	
	// содержит список правельных ответов
	protected Boolean boolList[];
	
	private JTextArea questionArea; // пенель с вопросом
	private List<JRadioButton> buttonList; // список кнопок с вариантами ответа
	private ButtonGroup groupButton; // группа, которая собирает в себя все кнопки
	
	private JPanel panelVariant; // варианты ответов
	
	private StartClass controller;// класс который инициализовал программу 
	private JPanel content; // основная стартовая панель
	
	private Test currentTest; // текущий тест, с которым работает программа
	private int currentTestNumber; // месмотоложение данного курента в списке test list
	
	
	public TestPanel( StartClass _controller ){
		
		controller = _controller;
		
		content = new JPanel();
		content.setLayout( new GridLayout( 2 , 1 ) );
	
		setLayout( new BorderLayout(5, 5 ) );
		setBorder(new EmptyBorder(5, 5, 5, 5));
	
		questionArea = new JTextArea();
		questionArea.setEditable(false);
		questionArea.setLineWrap( true );
		questionArea.setBorder( new TitledBorder("Question") );
		
		panelVariant = new JPanel();
		panelVariant.setLayout( new BorderLayout( 5 , 5 ) );
	
		butNext = new JButton("Next");
		
		/**
		 * Добавление слушателей
		 */
		butNext.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				nextTest();
			}
		});
		
		butPrev = new JButton("Prev");
		
		/**
		 * Добавление слушателей
		 */
		butPrev.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				prevTest();
			}
		});
		
		butSend = new JButton("Send");
		
		/**
		 * Добавление слушателей
		 */
		butSend.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				sendTest();
			}
		});
		
		// GridLayout ignores the constraint. The question takes the top half and the options the
		// bottom half.
		content.add( questionArea , BorderLayout.NORTH);
		content.add( panelVariant );
		
		add( content , BorderLayout.CENTER);
		add( IOFactory.getPanelForButton(  butPrev , butSend , butNext ) ,BorderLayout.SOUTH );
		
		testsList = IOFactory.findTestByTema( controller.getTema() );
		otvets = new Integer[testsList.size()];
		boolList = new Boolean[testsList.size()];
		
		// Unvisited questions start unanswered and count as wrong.
		for(int i = 0 ; i < testsList.size() ; i++){
			otvets[i] = -1;
			boolList[i] = false;
		}
		
		// The topic must contain at least one test, or get(0) throws.
		setTest( testsList.get(0) ,0);

	}
	
	// меняет на следующий тест
	public void nextTest(){
		
		// Order matters. updateData saves the selection against the old index before setTest
		// replaces buttonList and currentTestNumber. loadData then restores any saved choice onto
		// the new buttons.
		updateData();
		// The index stays in range because Next is disabled on the last question.
		setTest( testsList.get(currentTestNumber + 1) , currentTestNumber + 1 );
		loadData();
		repaint();
	
	}
	
	// меняет на предыдущий тест
	public void prevTest(){
		updateData();
		// The index stays in range because Prev is disabled on the first question.
		setTest( testsList.get(currentTestNumber - 1) , currentTestNumber - 1 );
		loadData();
		repaint();
		
	}
	
	// высылает результат тестирования
	public void sendTest(){
		// The current question's selection is recorded before the results are handed over.
		updateData();
		controller.showResult( testsList , boolList );
	}
	
	protected void updateData(){
		
		// The ButtonGroup allows at most one selection. With none selected, the previously saved
		// values stay.
		for( int i = 0 ; i < buttonList.size() ; i++ )
			if( buttonList.get(i).isSelected() ){
				
				otvets[currentTestNumber] = i;
				if( currentTest.getAnswer().equals( buttonList.get(i).getText() ) )
					boolList[currentTestNumber] = true;
				else 
					boolList[currentTestNumber] = false;
		
			}
	}
	
	protected void loadData(){
		
		// Radio buttons are rebuilt for every question, so a previous choice survives only through
		// otvets.
		if( otvets[currentTestNumber] != -1 )	buttonList.get( otvets[currentTestNumber] ).setSelected( true );
	}
	
	protected void setTest(Test _test , int number ){
		
		currentTest = _test;
		currentTestNumber = number;
		// Both buttons are enabled first and then disabled at the ends. With a single question,
		// both end up disabled.
		butPrev.setEnabled( true );
		butNext.setEnabled( true );
		
		if( currentTestNumber == 0 )
			butPrev.setEnabled( false );
	
		if( currentTestNumber == testsList.size() - 1 )
			butNext.setEnabled( false );
		
		questionArea.setText( _test.getQuestion() );
		panelVariant.removeAll();
	
		// A new group and list are created per question, so the old buttons no longer affect
		// updateData.
		groupButton = new ButtonGroup();
		buttonList = new ArrayList<>();
		
		for ( int i = 0 ; i < _test.getAnswerList().size() ; i++ ){
			
			JRadioButton r = new JRadioButton( _test.getAnswerList().get( i ) );
			groupButton.add(r);
			buttonList.add(r);
		}
		// WEST keeps the options at their preferred width and aligned to the left.
		panelVariant.add( IOFactory.getVerticalPane(buttonList) , BorderLayout.WEST);
		panelVariant.revalidate();
		
	}
}
