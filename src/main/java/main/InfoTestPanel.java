/*
 * Shows the study text for the topic that StartClass currently holds, under a label with the topic
 * name, with a Back button that returns to topic selection.
 */
package main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

//Класс для подготовки к тесту

public class InfoTestPanel extends JPanel{
	
	private StartClass controller;
	private JButton button;
	private JLabel label;
	private JTextArea textArea;
	
	public InfoTestPanel( StartClass _controller ){
		
		controller = _controller;
		
		setLayout(new BorderLayout( 5, 5 ));
		setBorder(new EmptyBorder(5, 5, 5, 5));
	
		button = new JButton("Back");
		// getTema must already hold the chosen name; StartClass.showInfo sets it before it creates
		// this panel.
		label = new JLabel( controller.getTema() );
		textArea = new JTextArea();
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		
		add( IOFactory.getPane(label) ,  BorderLayout.NORTH );
		add( IOFactory.getScrollPane(textArea) ,  BorderLayout.CENTER);
		add( IOFactory.getPanelForButton(button) , BorderLayout.SOUTH);
		
		/**
		 *  Добавление слушателей на кнопку
		 */
		button.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				controller.showTems();
			}
		});
		
		// If neither info file exists, findTextByTema ends the application.
		textArea.setText( IOFactory.findTextByTema( controller.getTema() ) );
		// Read-only display; each line of the file ends with a newline, as findTextByTema builds
		// the text.
		textArea.setEditable(false);
			
	}
	
}
