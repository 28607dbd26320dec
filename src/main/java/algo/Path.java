/*
 * Operations a partial tour offers for extension, copying and cost.
 */
package algo;

public interface Path 
{
	Path copyMax ();
	
	Path[] nextPaths ();
	
	Path nextPath (int pos);
	
	String toString ();
	
	int length ();
	
	int maxsize ();
	
	double cost ();
	
	Object clone ();
}
