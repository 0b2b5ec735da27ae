/*
 * Builds the opening "About book" screen: a read-only, word-wrapped text area filled from
 * about.txt through IOFactory, a title label, and Exit and ok buttons. The buttons hand control
 * back to StartClass, which either ends the program or switches to topic selection.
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

public class InfoPanel extends JPanel{
	
	protected StartClass controller;
	
	protected JTextArea textArea;
	protected JLabel  label;
	
	protected JButton ButtonOk;
	protected JButton ButtonExit;
	
	public InfoPanel( StartClass _controller ){
		
		controller = _controller;
		
		textArea = new JTextArea();
		textArea.setEditable(false);
		// If about.txt is missing, IOFactory shows an error dialog and exits the application
		// before this panel is shown.
		textArea.setText( getTextInShow() );
		textArea.setLineWrap( true );
		textArea.setWrapStyleWord(true);
		
		label = new JLabel("About book");
		
		ButtonOk = new JButton("ok");
		ButtonOk.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				controller.startTest();
			}
		});
		
		ButtonExit = new JButton("Exit");
		ButtonExit.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				controller.exit();
			}
		});

		
		setLayout(new BorderLayout( 5, 5 ));
		setBorder(new EmptyBorder(5, 5, 5, 5));
		add( IOFactory.getScrollPane( textArea ), BorderLayout.CENTER);
		add( IOFactory.getPane(label), BorderLayout.NORTH );
		add( IOFactory.getPanelForButton( ButtonExit , ButtonOk), BorderLayout.SOUTH );
		
	}
	
	/**
	 * Overridable source of the text; it is called from the constructor, so an override runs
	 * before its subclass's fields are set.
	 */
	protected String getTextInShow(){
		return IOFactory.getTextOnInfoPane();
	}
	
}
