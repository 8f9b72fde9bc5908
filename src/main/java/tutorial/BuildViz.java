package tutorial;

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
import prefuse.render.DefaultRendererFactory;
import prefuse.render.ShapeRenderer;
import prefuse.util.ColorLib;
import prefuse.visual.VisualItem;

/**
 * Builds the graph, its visualization and a display of it for RunViz, which puts the display in its
 * own frame and runs "layout".
 */
public class BuildViz {

	Graph MyGraph=new Graph();
	Visualization MyViz=new Visualization();
	Display MyDisplay=new Display(MyViz);

	public BuildViz(){

		//1. Six nodes: a triangle 0-1-2, a pair 3-4 and a lone node 5.
		for(int i=0;i<6;i++){
			MyGraph.addNode();
		}
		MyGraph.addEdge(0, 1);
		MyGraph.addEdge(1, 2);
		MyGraph.addEdge(2, 0);
		MyGraph.addEdge(3, 4);

		MyViz.add("graph", MyGraph);
		MyViz.setInteractive("graph.edges", null, false);

		//2. Set node shape and renderer
		MyViz.setValue("graph.nodes", null, VisualItem.SHAPE, new Integer(Constants.SHAPE_HEXAGON));
		DefaultRendererFactory drf = new DefaultRendererFactory();
		drf.setDefaultRenderer(new ShapeRenderer(20));
		MyViz.setRendererFactory(drf);

		//3. Node border, node fill and edge colors, applied in this order
		ColorAction nStroke = new ColorAction("graph.nodes", VisualItem.STROKECOLOR);
		nStroke.setDefaultColor(ColorLib.gray(0));
		nStroke.add("_hover", ColorLib.gray(150));
		ColorAction nFill = new ColorAction("graph.nodes", VisualItem.FILLCOLOR);
		nFill.setDefaultColor(ColorLib.gray(255));
		nFill.add("_hover", ColorLib.gray(150));
		ColorAction eStroke = new ColorAction("graph.edges", VisualItem.STROKECOLOR);
		eStroke.setDefaultColor(ColorLib.gray(150));
		ActionList color = new ActionList();
		color.add(nStroke);
		color.add(nFill);
		color.add(eStroke);

		//4. The continuous force-directed layout, kept within the display bounds
		ActionList layout = new ActionList(Activity.INFINITY);
		layout.add(color);
		layout.add(new ForceDirectedLayout("graph", true));
		layout.add(new RepaintAction());
		MyViz.putAction("layout", layout);

		//5. The display, with its origin at the center of its 500x500 size
		MyDisplay.setSize(500, 500);
		MyDisplay.pan(250, 250);
		MyDisplay.addControlListener(new ZoomControl());
		MyDisplay.addControlListener(new PanControl());
		MyDisplay.addControlListener(new DragControl());
	}
}
