/*
 * Builds an interactive graph window with the prefuse library: a fixed graph of eleven nodes and
 * nine edges, hexagon nodes coloured by hover state, and a force-directed layout that runs without
 * end. buildViz first calls buildNodes to fill the static graph g, then wraps g in a
 * Visualization, a Display and a JFrame. main then starts the "layout" action. Clicking the button
 * adds an unconnected node to the same g.
 */
package tutorial;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import prefuse.Constants;
import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.action.layout.graph.ForceDirectedLayout;
import prefuse.activity.Activity;
import prefuse.controls.DragControl;
import prefuse.controls.PanControl;
import prefuse.controls.ZoomControl;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.ShapeRenderer;
import prefuse.util.ColorLib;
import prefuse.visual.VisualItem;

public class DataStructure extends Display implements ActionListener{

	/**
	 * Static, so every instance shares this graph, and each further call to buildNodes adds eleven
	 * more nodes to it.
	 */
	static Graph g=new Graph();
	static Display MyDisplay;
	
	
	public JPanel buildButtonPanel() {
	JPanel panel = new JPanel();
	panel.setSize(500, 50);
	JButton thisButton = new JButton("Add a Node");
	thisButton.addActionListener(this);
	panel.add(thisButton);
	
	
	return panel;
	}

	public static void main(String [] args){
		new DataStructure().buildViz().run("layout");
	}
	
	/**
	 * The button's listener. The node is added to g itself, which the visualization holds as
	 * "graph".
	 */
	public void actionPerformed(ActionEvent e) {
		this.g.addNode();
		
	}
	
	public void buildNodes(){
		
		// Nodes n0 to n10 are the first eleven rows of g. Edges link n2, n3, n4 and n5 in one
		// group, with a self-loop on n3, plus a star of n10 to n6 through n9 and the lone pair n0
		// to n1.
		Node n0 = g.addNode();    
        Node n1 = g.addNode();    
        Node n2 = g.addNode();     
        Node n3 = g.addNode();    
        Node n4 = g.addNode();    
        Node n5 = g.addNode();    
        Node n6 = g.addNode();    
        Node n7 = g.addNode();    
        Node n8 = g.addNode();    
        Node n9 = g.addNode();    
        Node n10 = g.addNode();    
        
        g.addEdge(n0,n1);
        g.addEdge(n2,n3);
        g.addEdge(n3,n3);
        g.addEdge(n4,n5);    
        g.addEdge(n5,n3);    

        g.addEdge(n10, n6);
        g.addEdge(n10, n7);
        g.addEdge(n10, n8);
        g.addEdge(n10, n9);
	}
	
	public Visualization buildViz(){
		
		buildNodes();
        
        Visualization MyViz= new Visualization();
        MyViz.add("graph", g);  
        // Only nodes respond to the mouse, so the hover, drag and zoom controls act on nodes and
        // not on edges.
        MyViz.setInteractive("graph.edges", null, false);
        MyViz.setInteractive("graph.nodes", null, true);

        //2. Set node shape and renderer
        MyViz.setValue("graph.nodes", null, VisualItem.SHAPE,new Integer(Constants.SHAPE_HEXAGON)); //set node shape
        // The renderer draws each node's shape at base size 20. One renderer is used as the
        // default for all items, so edges go through it too.
        ShapeRenderer myRenderer = new ShapeRenderer(20); //change size
        DefaultRendererFactory drf = new DefaultRendererFactory();
        drf.setDefaultRenderer(myRenderer);

		MyViz.setRendererFactory(drf);


        //Color each node's border colors and fill colors
        ColorAction nStroke = new ColorAction("graph.nodes", VisualItem.STROKECOLOR);
        // gray(0) is black, gray(255) white and gray(150) a mid grey. At rest a node is a white
        // hexagon with a black border, and under hover it turns all mid grey.
        nStroke.setDefaultColor(ColorLib.gray(0));
        nStroke.add("_hover", ColorLib.gray(150));

        ColorAction nFill = new ColorAction("graph.nodes", VisualItem.FILLCOLOR);
        nFill.setDefaultColor(ColorLib.gray(255));
        nFill.add("_hover", ColorLib.gray(150));


        //3. Set edge appearance color.
        ColorAction eStroke = new ColorAction("graph.edges", VisualItem.STROKECOLOR);
        eStroke.setDefaultColor(ColorLib.gray(150));
        eStroke.add("_hover", ColorLib.gray(0));

        
        //4. Make an actionlist that applies these changes in the right order
        ActionList color = new ActionList();
        color.add(nStroke);
        color.add(nFill);
        color.add(eStroke);
        
        //5. Make a layout that does the springs (Force-directed layout)
        //The second parameter in ForceDirectedLayout constructor states whether
        //the layout should keep items within the display bounds.
        ActionList layout = new ActionList(Activity.INFINITY);
        layout.add(color);
        layout.add(new ForceDirectedLayout("graph", true)); //force graph to actually space out the nodes so that they don't overlap
        layout.add(new RepaintAction());
        MyViz.putAction("layout", layout);
        
        
        //6. Build the display for the visualization and put it in a JFrame.
         MyDisplay = new Display(MyViz);
        MyDisplay.setSize(500, 500);
        // Panning by half the 500x500 size moves the layout's origin to the centre of the view.
        MyDisplay.pan(250, 250);
        MyDisplay.addControlListener(new ZoomControl());
        MyDisplay.addControlListener(new PanControl());
        MyDisplay.addControlListener(new DragControl());
		
        final JFrame MyFrame= new JFrame("Testing");
		MyFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		JPanel panel = buildButtonPanel();
		MyFrame.add(panel, BorderLayout.NORTH);
		
		MyFrame.add(MyDisplay);
		// Pack runs after both components are added, so the frame is sized to fit the button panel
		// and the display.
		MyFrame.pack();
		MyFrame.setVisible(true);
        
		return MyViz;
	}
	
}
