/*
 * Checks that DataStructure.main opens a visible window titled "Testing" with its layout running,
 * adds eleven nodes and nine edges to the shared static graph, and places an "Add a Node" button
 * in a panel above the display. Counts are read before main runs, so only the changes are
 * compared. Clicking the button must add one node and no edges, to both the graph and its visual
 * group. The finally block stops the layout and closes the window, even when an assertion fails.
 */
package tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import prefuse.Visualization;
import prefuse.data.Graph;

/** DataStructure's job, through the window that DataStructure.main opens. */
public class DataStructureTest {

	@Test
	public void mainShowsTheGraphAndItsButtonAddsAnUnconnectedNode() throws Exception {
		Graph g = DataStructure.g;
		int nodes = g.getNodeCount();
		int edges = g.getEdgeCount();
		DataStructure.main(new String[0]);
		// The frame is found as the display's window ancestor, so this relies on main having
		// already added the display to a window.
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(DataStructure.MyDisplay);
		Visualization viz = DataStructure.MyDisplay.getVisualization();
		try {
			assertEquals("Testing", frame.getTitle());
			assertTrue(frame.isVisible());
			assertTrue(viz.getAction("layout").isScheduled());
			assertEquals(nodes + 11, g.getNodeCount());
			assertEquals(edges + 9, g.getEdgeCount());

			JButton button = (JButton) ((JPanel) frame.getContentPane().getComponent(0)).getComponent(0);
			assertEquals("Add a Node", button.getText());
			// The button's panel sits above the display, not over it.
			assertTrue(button.getParent().getY() + button.getParent().getHeight() <= DataStructure.MyDisplay.getY());
			// The click runs on the event dispatch thread, and the test waits for it to finish
			// before checking the counts.
			SwingUtilities.invokeAndWait(button::doClick);
			assertEquals(nodes + 12, g.getNodeCount());
			assertEquals(edges + 9, g.getEdgeCount());
			assertEquals(nodes + 12, viz.getGroup("graph.nodes").getTupleCount());
		} finally {
			viz.cancel("layout");
			frame.dispose();
		}
	}
}
