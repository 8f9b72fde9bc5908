package tutorial;

import java.awt.event.MouseEvent;

import prefuse.Visualization;
import prefuse.controls.ControlAdapter;
import prefuse.data.Graph;
import prefuse.visual.VisualItem;

public class VizControlListener extends ControlAdapter {
	//Do user interactivity here.
	Visualization thisViz; //We're going to store the viz object 
	VisualItem oldItem; //the item first right-clicked, remembered until the second node is clicked.
	VisualItem oldDelItem; //the item first left-clicked, remembered until the second node is clicked.
	Graph thisGraph; //so we know what to add and remove to.
	Boolean oneSelected=false; //we start off not having any selected.
	Boolean delSelected=false;
	
	
	//Constructor for VizControlListener, which listens for nodes being "Clicked"
	//Will have two options: creating and deleting.  
	public VizControlListener(Visualization viz, Graph g){ 
		thisViz=viz;
		thisGraph=g;
		
	}
	
	public void itemClicked(VisualItem v, MouseEvent e){

		//First, store the click type. (left click for delete, right click for edge)
		//1: left mouse button.   2: middle mouse button.  3: right mouse button.
		int button=e.getButton();
		

		//First case: left mouse button - delete an edge!  
		if(button==MouseEvent.BUTTON1){
			//The first selected node is only remembered to delete the connecting edge.
			
			if(delSelected==true){ //second node selected for edge delete.
				
				// Row numbers are passed to thisGraph as node rows, so visual rows must match the
				// graph's rows.
				int one=v.getRow();
				int two=oldDelItem.getRow();
				//Check to see if the edge exists.
				int edge=thisGraph.getEdge(one,two);
				//If it does not, try the reverse.
				if(edge==-1){
					// The edge may be stored in either direction; if neither lookup finds it, edge
					// is still -1.
					edge=thisGraph.getEdge(two, one);
				}
				//Once you've found the edge, destroy it.
				thisGraph.removeEdge(edge);
				// Only the delete state is reset; a pending right-click selection stays.
				delSelected=false; //once you've removed the edge, you're no longer selecting anything for edge-deleting.
				thisViz.repaint(); //So that you can see the difference on the screen w/o having to scroll the screen.
			}
			else{
			//If delSelected==false, then you have "just" selected. 
			delSelected=true; 
			oldDelItem=v;
			}

		}
		
		if(button==MouseEvent.BUTTON3){
			if(oneSelected==true){ //ONE has already been selected; now you are selecting TWO.
			int one=v.getRow();
			int two=oldItem.getRow();
			// Clicking the same node twice adds a self-loop, and repeating a pair adds another
			// edge between them.
			thisGraph.addEdge(one, two); 
			oneSelected=false; //Have finished adding two selected nodes; back to unselected state.
			thisViz.repaint();
			}
			else{ //Neither One nor Two has been selected. Selecting ONE.
			oneSelected=true;
			oldItem=v;
			}
		}
	}
}
