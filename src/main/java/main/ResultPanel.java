/*
 * Shows the outcome of a finished test run: a label with the count and percentage of correct
 * answers, and a read-only one-column table listing each question in green if it was answered
 * correctly, red otherwise. The results and questions are read from StartClass, which showResult
 * fills before creating this panel; New testing returns to topic selection.
 */
package main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

//панель, имеющая информацию о результата тестирования

public class ResultPanel extends JPanel{
	
	private JLabel resLabel; // текст с результатами
	private JButton button; // кнопка, которая позволяет начать тестирование заного
	private StartClass controller;// класс который инициализовал программу 
	
	private JTable table;
	private DefaultTableModel model;
	
	public ResultPanel( StartClass _controller ){
		
		controller = _controller;
		
		resLabel = new JLabel();
		button = new JButton("New testing");
		
		/**
		 * Добавление слушателей
		 */
		button.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				controller.showTems();
			}	
		});
		
		int correctCount = 0;
		// Row i pairs entry i of getBoolList with question i of getTestList, so the test list must
		// be at least as long.
		Object[][] data = new Object[controller.getBoolList().length][1];
		for( int i = 0 ; i < controller.getBoolList().length ; i++) {
			
			if(controller.getBoolList()[i]) correctCount++;
			String color = controller.getBoolList()[i] ? "#32CD32" : "#CC0000";
			// HTML in the cell lets JTable's default renderer colour the question text.
			data[i][0] = "<html><font color='" + color + "'>" +  controller.getTestList().get(i).getQuestion() + "</font></html>";
			
		}
		
		model = new DefaultTableModel( data , new String[]{"Question"} ) {
			public boolean isCellEditable(int rowIndex, int columnIndex) { return false; }
		};
		
		table = new JTable(model);
		
		// Integer division rounds down, e.g. 2 correct of 3 gives 200 / 3 = 66.
		int percent = correctCount * 100 / controller.getBoolList().length;
		resLabel.setText("Correct answers: " + correctCount + " / " + controller.getBoolList().length + " (" + percent + " % )" );
		
		setLayout(new BorderLayout( 5 , 5  ));
		setBorder(new EmptyBorder(5, 5, 5, 5));
		
		// With no constraint the table goes to BorderLayout.CENTER.
		add( IOFactory.getScrollPane( table ) );
		add( IOFactory.getPane(resLabel), BorderLayout.NORTH );
		add( IOFactory.getPanelForButton(button), BorderLayout.SOUTH );
		
	}
}
