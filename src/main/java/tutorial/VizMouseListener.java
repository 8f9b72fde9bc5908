package tutorial;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import prefuse.Visualization;
import prefuse.data.Graph;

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
			
			}
		}
		
}
