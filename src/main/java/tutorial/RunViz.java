package tutorial;

import javax.swing.JFrame;

public class RunViz {
	
	public static void main(String [] args){
		
		//Construct the graph & Visualization.
		BuildViz thisViz=new BuildViz();

		
		//Create the frame.
		final JFrame MyFrame= new JFrame("Testing");
		// Closing the frame exits the whole program.
		MyFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		MyFrame.add(thisViz.MyDisplay);
		
		// Starts the action registered as "layout" on this visualization.
		thisViz.MyViz.run("layout");
		
		
		//Listen for events.
		thisViz.MyDisplay.addControlListener(new VizControlListener(thisViz.MyViz, thisViz.MyGraph));
		thisViz.MyDisplay.addMouseListener(new VizMouseListener(thisViz.MyGraph, thisViz.MyViz));
		
		//Pack up and display.
		MyFrame.pack();
		MyFrame.setVisible(true);
		
        }
}
