/*
 * Extends Display, but its main method only throws an Error with a fixed message. Running this
 * class always ends with that error.
 */
package tutorial;

import prefuse.Display;

public class DataStructureDeadEnd extends Display{

	public static void main(String [] args){
		
		throw new Error("Unresolved compilation problem: \n\tThe method TupleManager(Table, Graph, TupleSet) is undefined for the type DataStructureDeadEnd\n");
	
	}

}
