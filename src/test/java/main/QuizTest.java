/*
 * Drives the quiz's Swing window from JUnit 4, one fresh window per test, and checks what it shows
 * against the project's text files. The start method stores the visible frame, and every helper
 * reaches components through that field. A recursive walk over the component tree finds components
 * by type, and buttons are matched by their text. Most tests click their way through screens in
 * order, starting from the about screen. The parsing test instead writes a file under Tests and
 * calls IOFactory directly.
 */
package main;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Drives the program as a user would, on the data files shipped in the project's root.
// Never clicks "Exit": it ends the JVM.

public class QuizTest {
	
	/**
	 * Set in start and disposed in close; JUnit makes a new instance per test, so it starts null
	 * each time.
	 */
	private Frame frame;
	
	@Before
	public void start(){
		new StartClass();
		// If several frames are visible, the last one in getFrames order wins; frames of earlier
		// tests are no longer visible, so they are not picked.
		for( Frame f : Frame.getFrames() )
			if( f.isVisible() ) frame = f;
	}
	
	@After
	public void close(){
		// Hiding the window here keeps the next test's start from finding two visible frames.
		frame.dispose();
	}
	
	@Test
	public void startShowsAboutScreenAndMenuBringsItBack() throws Exception {
		assertEquals( Files.readAllLines( Paths.get("Name.txt") ).get(0) , frame.getTitle() );
		assertTrue( labels().contains("About book") );
		assertEquals( read("about.txt") , one( JTextArea.class ).getText() );
		click("ok");
		click("About");
		assertEquals( read("about.txt") , one( JTextArea.class ).getText() );
	}
	
	@Test
	public void topicListEnablesButtonsByFiles() throws Exception {
		click("ok");
		JTable table = one( JTable.class );
		List<String> rows = new ArrayList<>();
		for( int i = 0 ; i < table.getRowCount() ; i++ ) rows.add( (String) table.getValueAt( i , 0 ) );
		// Rows must match topic.txt line by line and in the same order.
		assertEquals( Files.readAllLines( Paths.get("topic.txt") ) , rows );
		assertFalse( button("Test").isEnabled() );
		select(0);
		assertTrue( button("Test").isEnabled() );
		assertTrue( button("info").isEnabled() );
		select(2); // Logic, shorter than the 10-character prefix, has a test but no info page
		assertTrue( button("Test").isEnabled() );
		assertFalse( button("info").isEnabled() );
		click("Test");
		assertEquals( Files.readAllLines( Paths.get("Tests/Logic.txt") ).get(0) , one( JTextArea.class ).getText() );
	}
	
	@Test
	public void infoShowsTopicTextAndBackReturns() throws Exception {
		click("new testing");
		select(0);
		click("info");
		assertTrue( labels().contains("Topic 01. Algebra") );
		assertEquals( read("Info/Algebra.txt") , one( JTextArea.class ).getText() );
		// The screen shows the exact string IOFactory returns for the topic, with no trimming.
		assertEquals( read("Info/Algebra.txt") , IOFactory.findTextByTema("Algebra") );
		click("Back");
		assertTrue( labels().contains("Select topic") );
	}
	
	@Test
	public void testMovesBetweenQuestionsAndKeepsChoices(){
		openAlgebraTest();
		assertEquals( "What is 2 + 2?" , one( JTextArea.class ).getText() );
		assertFalse( button("Prev").isEnabled() );
		radio(1).doClick();
		click("Next");
		assertEquals( "Solve for x:\n2x + 1 = 7" , one( JTextArea.class ).getText() );
		// The radio buttons show only the current question's choice, while the stored choice
		// survives the move.
		assertFalse( radio(1).isSelected() );
		click("Prev");
		assertTrue( radio(1).isSelected() );
		click("Next");
		click("Next");
		assertEquals( "Which of these is a prime number?" , one( JTextArea.class ).getText() );
		assertFalse( button("Next").isEnabled() );
		assertTrue( button("Prev").isEnabled() );
	}
	
	@Test
	public void resultsCountRightAnswersAndColourRows(){
		openAlgebraTest();
		radio(1).doClick(); // the right answer; the other two stay unanswered
		click("Send");
		// The percentage uses integer division, so 100 / 3 gives 33 and the label reads "Correct
		// answers: 1 / 3 (33 % )".
		assertTrue( labels().contains("Correct answers: 1 / 3 (" + 100 / 3 + " % )") );
		JTable table = one( JTable.class );
		assertEquals( 3 , table.getRowCount() );
		// A right answer gives a green row; wrong and unanswered questions both give red.
		assertTrue( table.getValueAt( 0 , 0 ).toString().contains("#32CD32") );
		assertTrue( table.getValueAt( 1 , 0 ).toString().contains("#CC0000") );
		assertTrue( table.getValueAt( 2 , 0 ).toString().contains("#CC0000") );
		click("New testing");
		assertTrue( labels().contains("Select topic") );
	}
	
	// file parsing, lookup and scoring rules
	
	@Test
	public void changedAnswerIsScoredByTheLastChoice(){
		openAlgebraTest();
		radio(1).doClick();
		click("Next");
		click("Prev");
		radio(0).doClick();
		click("Send");
		// The second click replaces the right answer with the wrong radio 0, so the score drops to
		// 0 / 3.
		assertTrue( labels().contains("Correct answers: 0 / 3 (0 % )") );
	}
	
	@Test( timeout = 10000 ) // a failed lookup shows error()'s modal dialog and would wait forever
	public void parsingUsesKeyLastMatchAndBlankLinesWithWholeNameFallback() throws Exception {
		// "Temporary " is the 10-character prefix; "Tests/parse check.txt" does not exist, so the
		// whole name is used.
		Path file = Paths.get("Tests/Temporary parse check.txt");
		// Block one: the question "One^two" becomes "One\ntwo". The key line "*" matches both "*4"
		// and "*6", and the last match, "*6", wins. The blank line ends the block. Block two: the
		// key "b" matches only "b) y".
		Files.write( file , Arrays.asList( "One^two" , "*" , "*4" , "5" , "*6" , "" , "Next" , "b" , "a) x" , "b) y" ) );
		try {
			List<main.Test> tests = IOFactory.findTestByTema("Temporary parse check");
			assertEquals( 2 , tests.size() );
			assertEquals( "One\ntwo" , tests.get(0).getQuestion() );
			assertEquals( Arrays.asList( "*4" , "5" , "*6" ) , tests.get(0).getAnswerList() );
			assertEquals( "*6" , tests.get(0).getAnswer() );
			assertEquals( Arrays.asList( "a) x" , "b) y" ) , tests.get(1).getAnswerList() );
			assertEquals( "b) y" , tests.get(1).getAnswer() );
		} finally {
			// Deleted even when an assertion fails, so the file does not show up as a topic in
			// later runs.
			Files.delete( file );
		}
	}
	
	/**
	 * Row 0 is the Algebra topic, whose questions the tests below expect.
	 */
	private void openAlgebraTest(){
		click("ok");
		select(0);
		click("Test");
	}
	
	private void select( int row ){
		one( JTable.class ).setRowSelectionInterval( row , row );
	}
	
	private JRadioButton radio( int index ){
		// The index follows the depth-first walk order, which is the order the options appear in.
		return all( JRadioButton.class ).get( index );
	}
	
	private void click( String text ){
		button( text ).doClick();
	}
	
	// menus are skipped: doClick on a JMenu only opens it
	private AbstractButton button( String text ){
		for( AbstractButton b : all( AbstractButton.class ) )
			if( !( b instanceof JMenu ) && text.equals( b.getText() ) ) return b;
		throw new AssertionError( "no button " + text );
	}
	
	private List<String> labels(){
		List<String> texts = new ArrayList<>();
		for( JLabel l : all( JLabel.class ) ) texts.add( l.getText() );
		return texts;
	}
	
	private <T extends Component> T one( Class<T> type ){
		List<T> found = all( type );
		// Fails on both zero and several matches, so a screen change that adds a second table or
		// text area is caught.
		assertEquals( 1 , found.size() );
		return found.get(0);
	}
	
	private <T extends Component> List<T> all( Class<T> type ){
		List<T> found = new ArrayList<>();
		walk( frame , type , found );
		return found;
	}
	
	private static <T extends Component> void walk( Component c , Class<T> type , List<T> found ){
		if( type.isInstance( c ) ) found.add( type.cast( c ) );
		// A JMenu keeps its items in a popup rather than as children, so getMenuComponents is
		// needed to reach items like "About".
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
			: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for( Component child : children ) walk( child , type , found );
	}
	
	private static String read( String name ) throws Exception {
		// Uses the platform default charset, the same way the compared text is expected to be
		// read.
		return new String( Files.readAllBytes( Paths.get( name ) ) );
	}
}
