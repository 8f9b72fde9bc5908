/*
 * Runs RunViz.main before each test and finds its display, visualization and graph through the
 * newest frame. It then waits for the layout to place each node where a hit test finds it. Each
 * test sends synthetic mouse events straight to the display on the event dispatch thread, holding
 * the visualization's lock. It then checks how the graph's nodes and edges changed. Right clicks
 * on two nodes add an edge between them, left clicks remove one, an alt click adds a node and
 * prints the count, and a shift click places the newest node at the click point. After each test,
 * the layout is stopped and the frame is disposed.
 */
package tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.data.Graph;
import prefuse.visual.VisualItem;

/** RunViz's jobs, through the window that RunViz.main opens. */
public class RunVizTest {

	JFrame frame;
	Display display;
	Visualization viz;
	Graph graph;

	@Before
	public void startRunViz() throws Exception {
		RunViz.main(new String[0]);
		// The newest frame is taken to be the one RunViz just opened, and the title check confirms
		// it.
		frame = (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
		assertEquals("Testing", frame.getTitle());
		display = (Display) frame.getContentPane().getComponent(0);
		viz = display.getVisualization();
		graph = (Graph) viz.getSourceData("graph");
		// Wait until the layout has spread the nodes apart and painted them, so that each is found at its place.
		for (int i = 0; i < 100 && !allNodesFound(); i++) {
			// The wait is at most 100 rounds of 50 ms, about five seconds. After that, setup
			// continues without failing.
			Thread.sleep(50);
		}
	}

	@After
	public void close() {
		viz.cancel("layout");
		frame.dispose();
	}

	VisualItem item(int node) {
		return viz.getVisualItem("graph.nodes", graph.getNode(node));
	}

	Point screenPoint(int node) {
		// The display transform maps the item's layout position to screen pixels. The int casts
		// then truncate, so 12.9 becomes 12.
		Point2D p = display.getTransform().transform(new Point2D.Double(item(node).getX(), item(node).getY()), null);
		return new Point((int) p.getX(), (int) p.getY());
	}

	boolean allNodesFound() throws Exception {
		// The one-element array lets the lambda change the result. With &=, a single missed node
		// makes the result false.
		boolean[] found = {true};
		SwingUtilities.invokeAndWait(() -> {
			// Holding the lock keeps the position read and the hit test at the same state of the
			// layout.
			synchronized (viz) {
				for (int node = 0; node < graph.getNodeCount(); node++) {
					// Equality also fails when another node overlaps this one and is found first.
					found[0] &= display.findItem(screenPoint(node)) == item(node);
				}
			}
		});
		return found[0];
	}

	void send(int id, Point p, int modifiers, int button) {
		// The event has a click count of 1, no popup trigger and the current time. Dispatching it
		// directly handles it at once on the calling thread.
		display.dispatchEvent(new MouseEvent(display, id, System.currentTimeMillis(), modifiers, p.x, p.y, 1, false, button));
	}

	/** Moves onto the point and clicks there, as a user does. */
	void click(Point p, int modifiers, int button) {
		// The move comes first, so controls that track the hovered item see the node before the
		// press.
		send(MouseEvent.MOUSE_MOVED, p, 0, MouseEvent.NOBUTTON);
		send(MouseEvent.MOUSE_PRESSED, p, modifiers, button);
		send(MouseEvent.MOUSE_RELEASED, p, modifiers, button);
		send(MouseEvent.MOUSE_CLICKED, p, modifiers, button);
	}

	void clickNodes(int button, int first, int second) throws Exception {
		// Any button other than BUTTON1 gets the button-3 mask.
		int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
		SwingUtilities.invokeAndWait(() -> {
			synchronized (viz) {
				click(screenPoint(first), mask, button);
				click(screenPoint(second), mask, button);
			}
		});
	}

	@Test
	public void rightClickingTwoNodesAddsAnEdgeBetweenThem() throws Exception {
		int edges = graph.getEdgeCount();
		clickNodes(MouseEvent.BUTTON3, 5, 3);
		assertEquals(edges + 1, graph.getEdgeCount());
		// getEdge gives -1 when there is no edge in that direction. The larger of the two is not
		// -1 if either direction exists, so max(-1, 7) is 7.
		assertNotEquals(-1, Math.max(graph.getEdge(5, 3), graph.getEdge(3, 5)));
	}

	@Test
	public void leftClickingTwoConnectedNodesRemovesTheirEdgeEitherWayRound() throws Exception {
		int edges = graph.getEdgeCount();
		// The edge 0-1 is stored from 0 to 1, the edge 1-2 from 1 to 2.
		clickNodes(MouseEvent.BUTTON1, 0, 1);
		// Clicking 2 first still removes the edge stored from 1 to 2, which shows the click order
		// doesn't matter.
		clickNodes(MouseEvent.BUTTON1, 2, 1);
		assertEquals(edges - 2, graph.getEdgeCount());
		assertEquals(-1, graph.getEdge(0, 1));
		assertEquals(-1, graph.getEdge(1, 2));
	}

	@Test
	public void leftClickingTwoUnconnectedNodesRemovesNothing() throws Exception {
		int edges = graph.getEdgeCount();
		clickNodes(MouseEvent.BUTTON1, 5, 3);
		assertEquals(edges, graph.getEdgeCount());
	}

	@Test
	public void altClickAddsANodeAndPrintsTheNodeCount() throws Exception {
		int nodes = graph.getNodeCount();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush makes the printed count reach the buffer at once. The finally block restores
		// System.out even if the click throws.
		System.setOut(new PrintStream(out, true));
		try {
			SwingUtilities.invokeAndWait(() -> click(new Point(10, 10), InputEvent.ALT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1));
		} finally {
			System.setOut(stdout);
		}
		assertEquals(nodes + 1, graph.getNodeCount());
		// Exactly the new count must be printed: starting from 6 nodes, the output is "7".
		assertEquals(String.valueOf(nodes + 1), out.toString().trim());
	}

	@Test
	public void shiftClickPutsTheNewestNodeAtThePointInDisplayCoordinates() throws Exception {
		// Zooming by two around the origin makes screen and display coordinates differ, so the raw
		// click point can't pass the check.
		display.zoom(new Point(0, 0), 2);
		Point p = new Point(400, 300);
		SwingUtilities.invokeAndWait(() -> {
			synchronized (viz) {
				click(p, InputEvent.SHIFT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
				// The inverse transform maps the screen point back to display coordinates. With
				// only the doubling, (400,300) would become (200,150).
				Point2D expected = display.getInverseTransform().transform(p, null);
				VisualItem newest = item(graph.getNodeCount() - 1);
				assertEquals(expected.getX(), newest.getX(), 1e-9);
				assertEquals(expected.getY(), newest.getY(), 1e-9);
				// The end position is checked as well as the current one, so the node is placed at
				// the point rather than left moving toward another target.
				assertEquals(expected.getX(), newest.getEndX(), 1e-9);
				assertEquals(expected.getY(), newest.getEndY(), 1e-9);
			}
		});
	}
}
