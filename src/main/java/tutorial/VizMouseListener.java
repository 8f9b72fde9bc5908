package tutorial;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.data.Graph;
import prefuse.util.PrefuseLib;
import prefuse.visual.VisualItem;

public class VizMouseListener extends MouseAdapter {

	
		Graph ThisGraph;
		Visualization ThisViz;
		
		public VizMouseListener(Graph g, Visualization v){
			
			ThisGraph=g;
			ThisViz=v;
		}
		
			
		@Override
		public void mousePressed(MouseEvent e){
			//x is the left/right
			//y is the up/down location.
			
			//Alt-click adds a node and prints the new node count.
			if(e.isAltDown()){
				ThisGraph.addNode();
				// The count includes the node just added; with 11 nodes, 12 is printed.
				int MyCount=ThisGraph.getNodeCount();
				System.out.println(MyCount);				
			}
			
			if(e.isShiftDown()){
			
			int nodeCT=ThisGraph.getNodeCount();
			// With rows 0 to count-1 and no removals, this is the newest node's row.
			nodeCT--;
			
			int x=e.getX();
			int y=e.getY();
			
			//Put the newest node at the clicked point, in the display's own (panned and zoomed) coordinates.
			Point2D p=((Display)e.getSource()).getAbsoluteCoordinate(new Point2D.Double(x, y), null);
			VisualItem item=ThisViz.getVisualItem("graph.nodes", ThisGraph.getNode(nodeCT));
			PrefuseLib.setX(item, null, p.getX());
			PrefuseLib.setY(item, null, p.getY());
			ThisViz.repaint();
			}
		}
		
}
