package main;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

// файл, в котором реализован весь функционал по 
// работе с файлами

public class IOFactory {

	/**
	 * функция возвращает интерфейс с помещенным в него{@code JComponent}
	 * @param {@code JComponent}, которые мы хотим поместить в банель
	 * @return {@code JScrollPane} 
	 */
	static JScrollPane getScrollPane( JComponent component ){
		
		// Horizontal scrolling is turned off, so text areas with line wrap wrap at the viewport
		// width. The vertical bar always shows, so the width does not change when content grows.
		JScrollPane pane = new JScrollPane( component );
		pane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
		pane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
		return pane;
		
	}
	
	/**
	 * фунция возвращает интерфейс с JButton, размещенными в одну строку
	 * @param JButton -> JComponent
	 * @return {@code JPanel}
	 */
	static JPanel getPanelForButton( JButton ... buttons ){
	
		// One row with one equal-width cell per button and 5 px gaps. The FlowLayout wrapper keeps
		// the row at its preferred size instead of stretching it across a BorderLayout edge.
		JPanel panel = new JPanel( new GridLayout( 1,buttons.length , 5, 5 ) );
		for( int i = 0; i < buttons.length;i++ ){
			panel.add( buttons[i] );
		}
		JPanel paneRet = new JPanel( new FlowLayout() );
		paneRet.add( panel );
		return paneRet;
	}
	
	static JPanel getPane(JComponent comp ){
		JPanel panel = new JPanel( new FlowLayout() );
		panel.add( comp );
		return panel;
	}
	
	/**
	 * Данный метод создает панель с кнопками, кнопки 
	 * находятся в 1 колонку, и размещены построчно.
	 * Данный метод предназначен для класса
	 * JRadioButton
	 * И ТОЛЬКО
	 * @param {@link java.Util.List} 
	 * @return {@link javax.swing.JPanel}
	 */
	static JPanel getVerticalPane( List<JRadioButton> buttons ){
		JPanel panel = new JPanel( new GridLayout( buttons.size(),1,5,5 ) );
		for( int i = 0 ;i  < buttons.size();i++ ){
			panel.add( buttons.get(i) );
		}
		JPanel paneRet = new JPanel( new FlowLayout() );
		paneRet.add( panel );
		return paneRet;
	}
	
	
    /**
     * Метод возвращает все темы, доступные в данном проекте
     * находтся все темы в файле topic.txt
     * @return {@link java.Util.List<String>}
     */
	static List<String> findAllTems(){
	
		// The path is relative to the working directory.
		File file = new File("topic.txt");
		FileInputStream fis = null;
		
		try {	fis = new FileInputStream(file);} 
		catch (FileNotFoundException e) {error();e.printStackTrace();}
		
		BufferedInputStream bis = new BufferedInputStream(fis);
		Scanner sc = new Scanner(bis);
		
		List<String> list = new ArrayList<>();
		
		while (sc.hasNext()) list.add(sc.nextLine());
		
		try {
			fis.close();
			bis.close();
		} catch (IOException e) {e.printStackTrace();}
		return list;
	}
	
	/**
	 * возвращает текст для названной темы
	 */
	static String findTextByTema( String temaName ){
		
		File file = null;
		FileInputStream fis = null;
		String buf = "";
		
		try {	
			
			// The name is tried first without its first 10 characters, e.g. "0123456789Algebra"
			// gives "Info/Algebra.txt". Names of 10 characters or fewer give "Info/.txt" here.
			file = new File("Info/" + temaName.substring ( Math.min( 10 , temaName.length() ) , temaName.length() ) + ".txt" );
			fis = new FileInputStream( file );
			
		}
		catch (FileNotFoundException e ) {	
			
			try{
				// This falls back to the full name. If that file is missing too, error() ends the
				// process, so the Scanner below is never reached with null from here.
				file = new File("Info/" + temaName + ".txt" );
				fis = new FileInputStream( file );		
			}
			catch (FileNotFoundException e1 ) { error();e1.printStackTrace();}
		}
		
		Scanner sc = new Scanner(fis);
		
		while( sc.hasNext() ){
			// Every line gets '\n' appended, including the last one.
			buf += sc.nextLine() + '\n';
		}
		sc.close();
		return buf;
	}
	
	
	/**
	 * Метод в качестве параметра принимает тему и
	 * читает тесты по этой теме
	 * Формат файла [Theme name].txt
	 * @return List of Tests -> List<Test>
	 */
	static List<Test> findTestByTema( String temaName ){
		
		List <Test> list = new ArrayList<>();
		File file = null;
		FileInputStream fis = null;
				
		try { 
			
			// The file lookup follows the same two-step rule as findTextByTema.
			// TemaPanel.valueChanged checks the same two paths.
			file = new File("Tests/" + temaName.substring( Math.min( 10 , temaName.length() ) , temaName.length() ) + ".txt");
			fis = new FileInputStream( file );
		
		}
		catch (FileNotFoundException e ) {
			try{
				file = new File("Tests/" + temaName + ".txt");
				fis = new FileInputStream( file );		
			}
			catch (FileNotFoundException e1 ) { error();e1.printStackTrace();}
		}
		Scanner sc = new Scanner(fis);
		
		while ( sc.hasNext() ) {
			
			// Test file format: a question line with '^' for line breaks, then a key line, then
			// option lines, then a blank line before the next test.
			Test test = new Test();
			List <String> lis = new ArrayList<>();
			String buffer = sc.nextLine();
			
			String bufEnd = "";
			
			for ( int i = 0 ; i < buffer.length() ; i++)
				if ( buffer.charAt(i) == '^')
					bufEnd += '\n';
				else 
					bufEnd += buffer.charAt(i);
			
			test.setQuestion(bufEnd);
			// The key line must be present and non-empty. Its first character marks the correct
			// option.
			String str = sc.nextLine();
			char ch = str.charAt(0);
			
			// This reads options until a blank line, which is consumed, or until the end of input.
			while( sc.hasNext() && !(str = sc.nextLine()).equals(""))	{
				
				lis.add(str);
				// An option whose first character equals the key's is the answer, marker included.
				// For key "*" and options "*4" and "5", the answer is "*4". If several options
				// match, the last one wins.
				if( str.charAt(0) == ch  )
					test.setAnswer(str)	;
			}
			test.setAnswerList(lis);
			list.add(test);
		}
		sc.close();
		return list;
	}
	
	static String getTextOnInfoPane(){
		
		// If about.txt is missing, error() ends the program.
		File file = new File("about.txt");
		FileInputStream fis = null;
		
		try { fis = new FileInputStream( file ); } 
		catch (FileNotFoundException e) {error();e.printStackTrace();}
		
		BufferedInputStream bis = new BufferedInputStream(fis);
		Scanner sc = new Scanner(bis);
		
		StringBuilder sb = new StringBuilder();
		
		while(sc.hasNext()){
			sb.append(sc.nextLine());
			sb.append("\n");
		}
		
		try {
			fis.close();
			bis.close();
		} catch (IOException e) {
			error();
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/**
	 * Заглушка: возвращает постоянную строку
	 * @param String с названием темы 
	 * @return String
	 */
	static String findInfoByTema( String tem ){
		
		return "sdfdfgsdf ";
		
	}
	
	public static String getName(){
		
		// Only the first line of Name.txt is used, as the window title.
		File file = new File("Name.txt");
		FileInputStream fis = null;
		
		try { fis = new FileInputStream( file ); } 
		catch (FileNotFoundException e) { error();e.printStackTrace();}
		
		BufferedInputStream bis = new BufferedInputStream(fis);
		Scanner sc = new Scanner(bis);
		
		String name = sc.nextLine();
		sc.close();
		return name;
	}
	
	/**
	 * This shows a modal dialog and then exits with status 1, so callers never continue after it.
	 */
	public static void error(){
		
		JOptionPane.showMessageDialog(null, "database error", "error", JOptionPane.ERROR_MESSAGE);
		System.exit(1);
	}
	
	public static boolean isFile(String nameFile){
		File file = new File(nameFile);
		// This is true only for an existing regular file, not for a directory.
		return file.isFile();
	}
	
}
