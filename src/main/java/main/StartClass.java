package main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

// содержит все базовые функция которые реализоаны в данно проекте
// данный класс унас STARTCLASS

public class StartClass {
	
	/**
	 * The controller owns one frame. Every show method clears content, adds a freshly built panel
	 * and revalidates, so no screen keeps state across switches.
	 */
	private String tema; // Хранит в себе тему 
	private List<Test> testList;
	private Boolean boolList[];
	
	private JFrame mainFrame;
	private JMenuBar menuBar = new JMenuBar();
	
	private JMenu menuTest = new JMenu("Test");
	private JMenu menuAbout = new JMenu("About Programm");
	
	private JMenuItem menuItemNewTest = new JMenuItem("new testing");
	private JMenuItem menuItemExit = new JMenuItem("Exit");
	private JMenuItem menuItemAbout = new JMenuItem("About");
	
	private JPanel content;
	
	public StartClass(){
		
		menuTest.add(menuItemNewTest);
		menuTest.addSeparator();
		menuTest.add(menuItemExit);
		
		menuAbout.add(menuItemAbout);
		
		menuBar.add(menuTest);
		menuBar.add(menuAbout);
		
		// добавление слушателей
		addListeners();
		// инициализация новой панели
		content = new JPanel();
		// установка панели
		content.setLayout(new BorderLayout( 5, 5 ));
		
		// начало работы всей программы, установка заголовка к программе
		mainFrame = new JFrame( IOFactory.getName() );
		// задание точки выхода из программы при её закрытии
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.setJMenuBar( menuBar );
		
		// добавление контентной панели
		mainFrame.add( content );
		
		// добавление первой панели на content
		content.add( new InfoPanel( this ) );
		
		// не позволяет изменить размеры окна
		mainFrame.setResizable(false);
		
		// установка размера окна
		mainFrame.setSize(600, 750);
		
		// сделать окно видимым в программе
		mainFrame.setVisible(true);
	}
	
	public static void main(String[] args) {
		new StartClass();
	}
	
	// функция переключения окна на окно с информацией о книг
	public void showInfoPanel(){
		// The new InfoPanel re-reads about.txt on every switch.
		content.removeAll();
		content.add( new InfoPanel( this ));
		content.revalidate();
	}
	
	// переходит к выбору темы
	public void startTest(){
		showTems();
	}
	
	public void exit(){
		// This exits with status 0, unlike error(), which uses 1.
		System.exit(0);
	}
	
	// переключает окно на панель с выборам темы
	
	public void showTems(){
		
		content.removeAll();
		// инициализация нового окна с темами
		content.add( new TemaPanel( this  ) );
		content.revalidate();
		
	}
	
	// переключает окно на панель вопроосом и вариантами ответов
	// параметр String обозначет имя файла .txt, в котором находятся тесты
	public void showTests( String name ){
		
		content.removeAll();
		// tema must be set before the TestPanel constructor runs, because the constructor reads
		// getTema() to load the tests.
		this.tema = name;
		content.add( new TestPanel( this ) );
		content.revalidate();
		
	}
	
	// показывает результат тестирования
	public void showResult( List<Test> _testList , Boolean _boolList[] ){
		
		content.removeAll();
		// Both fields must be assigned before ResultPanel is constructed, since it reads them
		// through the getters. The array is held by reference, not copied.
		testList = _testList;
		boolList = _boolList;
		content.add( new ResultPanel( this ) );
		content.revalidate();

	}
	
	public void showInfo(String name){
		
		// As in showTests, the topic is stored before the panel that reads it is created.
		this.tema = name;
		content.removeAll();
		content.add( new InfoTestPanel(this) );
		content.revalidate();
		
	}
	
	private void addListeners(){
		
		menuItemExit.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		menuItemNewTest.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				showTems();
			}
		});
		
		menuItemAbout.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				showInfoPanel();
			}
		});
		
	}
	
	// геттеры
	public String getTema(){
		return tema;
	}
	
	public Boolean[] getBoolList() {
		return boolList;
	}
	public  List<Test> getTestList() {
		return testList;
	}
}
