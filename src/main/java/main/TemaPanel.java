package main;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

//панель, имеющая выбор тем

public class TemaPanel extends JPanel implements ListSelectionListener{
	
	private JButton selectButton; // кнопка, которая переводит на окно с тестом
	private JButton infoButton; // кнопка, которая позволяет посмотреть информацию
								// о теме
	
	private JTable table;
	private DefaultTableModel model;
	
	private List<String> temList; // список со всеми темами
	
	private StartClass controller;// класс который инициализовал программу 
	
	public TemaPanel( StartClass _controller ){
		
		controller = _controller;
		// Row i of the table is temList.get(i). getSelectTem relies on this.
		temList = IOFactory.findAllTems();

		Object[][] data = new Object [ temList.size() ][ 1 ];
		
		for ( int i = 0; i < temList.size() ; i++ )
			data[i][0] = temList.get(i);
		
		model = new DefaultTableModel( data , new String[]{ "names so" } ) {
			public boolean isCellEditable(int rowIndex, int columnIndex) { return false; }
		};
		
		table = new JTable(model);
		table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		table.getSelectionModel().addListSelectionListener(this);
	
		selectButton = new JButton("Test");
		// Both buttons stay disabled until a selected topic has a matching file.
		selectButton.setEnabled( false );
		infoButton = new JButton("info");
		infoButton.setEnabled( false );
		
		/**
		 * Добавление слушателей
		 */
		selectButton.addActionListener( new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// This guards against clicks made while no row is selected.
				if ( getSelectTem() != null ){
					controller.showTests( getSelectTem() );
				}
			}
		});
		
		infoButton.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if ( getSelectTem() != null ){
					controller.showInfo( getSelectTem() );
				}
			}
		});
		
		setLayout(new BorderLayout( 5 , 5 ));
		setBorder(new EmptyBorder(5, 5, 5, 5));
		
		add( IOFactory.getScrollPane(table) , BorderLayout.CENTER);
		add( IOFactory.getPane(new JLabel("Select topic")), BorderLayout.NORTH );
		add( IOFactory.getPanelForButton( infoButton , selectButton ) , BorderLayout.SOUTH);
		
	}
	
	protected String getSelectTem() {
		int tabsel = table.getSelectedRow();
		if( tabsel < 0)	return null;
		// This maps the view row to the model row. With no row sorter installed, the two are
		// equal.
		int modsel = table.convertRowIndexToModel(tabsel);
		if(modsel < 0) return null;
		return temList.get( modsel );
	}

	/**
	 * The states change only while a row is selected, and this can fire more than once per click.
	 * Names of 10 characters or fewer are checked by the full-name path alone.
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// кнопки доступны, только если для выбранной темы есть нужный файл
		if ( getSelectTem()  != null ){
			if( IOFactory.isFile("Tests/" + getSelectTem().substring( Math.min( 10 , getSelectTem().length() ) , getSelectTem().length() ) + ".txt")
			||	IOFactory.isFile("Tests/" + getSelectTem() + ".txt") )
				selectButton.setEnabled( true );
			else 
				selectButton.setEnabled( false );
			
			if( IOFactory.isFile("Info/" + getSelectTem().substring( Math.min( 10 , getSelectTem().length() ) , getSelectTem().length() ) + ".txt")
			|| IOFactory.isFile("Info/" + getSelectTem() + ".txt") )
				infoButton.setEnabled( true );
			else 
				infoButton.setEnabled( false );
		}
	}
}
