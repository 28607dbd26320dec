/*
 * Holds a tour that may be partial: used lists the placed vertices in order and unused those still
 * open, both as Integer vertex numbers, with the cost so far. emptyPath opens every vertex at
 * infinite cost, and standardPath visits 0 to n-1 as a closed round trip. nextPath and nextPaths
 * add one open vertex to copies of both lists, leaving the parent as it was.
 */
import java.util.ArrayList;

import algo.Graph;
import algo.Path;

public final class PathArrayList implements Path
{
	// ##### repraesentation
	protected final Graph graph;
	protected final ArrayList used, unused;
	public final double cost;
	/**
	 * maxsize is the graph size, set in the one constructor that assigns fields; length is how
	 * many entries of used belong to the path.
	 */
	public final int maxsize, length;
	
	// ===== konstruktor
	public PathArrayList (Graph g, ArrayList u, ArrayList uu, double c) {
		this(g,u,u.size(),uu,c);
	}
	public PathArrayList (Graph g, ArrayList u, int l, ArrayList uu, double c) {
		graph = g;
		used = u;
		unused = uu;
		cost = c;
		length = l;
		maxsize = graph.size();
	}
	
	public double cost () { return cost; }
	public int length () { return length; }
	public int maxsize () { return maxsize; }
	
	// ===== initialisiere
	public static PathArrayList emptyPath (Graph graph) {
		ArrayList u = new ArrayList(graph.size());
		ArrayList uu = new ArrayList(graph.size());
		for (int i=0; i<graph.size(); i++)
			uu.add(i,new Integer(i));
		// Positive infinity marks a path with no vertex yet; nextPath counts from 0 when it sees
		// it.
		return new PathArrayList(graph,u,uu,Double.POSITIVE_INFINITY);
	}

	public static PathArrayList standardPath (Graph graph) {
		ArrayList u = new ArrayList(graph.size());
		ArrayList uu = new ArrayList();
		double cost = 0;
		u.add(0,new Integer(0));
		for (int i=1; i<graph.size(); i++) {
			u.add(i,new Integer((i)));
			cost += cost(graph.distance(i-1,i));
		}
		// The closing edge back to vertex 0 is added, so 3 vertices give cost(d(0,1)) +
		// cost(d(1,2)) + cost(d(2,0)).
		cost += cost(graph.distance(graph.size()-1,0));
		PathArrayList result = new PathArrayList(graph,u,uu,cost);
		System.out.println("initial  = "+result);
		return result;
	}
	// ===== zugriff auf Elemente der Repraesentation
	public Path copyMax () {
		ArrayList u = (ArrayList) used.clone();
		// length is carried over as given, not taken from the size of the copied list.
		return new PathArrayList(graph,u,length,unused,cost);
	}
	
	// A copy of used, as copyMax makes it; unused is shared.
	public Object clone () {
		return copyMax();
	}
	
	public Path nextPath (int pos) {
		System.out.println(" pos = "+pos +" this = " + this);
		// pos indexes the unused list, not a vertex number.
		ArrayList uu = (ArrayList) unused.clone();
		Object p = uu.remove(pos);
		int v = (Integer) p;
		ArrayList u = (ArrayList) used.clone();
		u.add(p);
		double c = 0;
		if (cost<Double.POSITIVE_INFINITY)
			c = cost;
		// Example: used=[0,2], unused=[1], maxsize 3; nextPath(0) adds cost(d(2,1)) and, since
		// length+1 equals maxsize, cost(d(1,0)) to close the tour.
		if (length>0) {
			int q = (Integer) used.get(length-1);
			c += cost(graph.distance(q,v));
		}
		if (length+1 == maxsize) {
			int q = (Integer) used.get(0);
			c += cost(graph.distance(v,q));
		}
		return new PathArrayList(graph,u,length+1,uu,c);
	}

	/**
	 * One child per open vertex in the order of unused, with the same cost rule as nextPath and no
	 * printing; each child's length is its list size.
	 */
	public Path[] nextPaths () {
		PathArrayList[] result = new PathArrayList[unused.size()];
		for (int i=0; i<unused.size(); i++) {
			ArrayList uu = (ArrayList) unused.clone();
			Object p = uu.remove(i);
			int v = (Integer) p;
			ArrayList u = (ArrayList) used.clone();
			u.add(p);
			double c = 0;
			if (cost<Double.POSITIVE_INFINITY)
				c = cost;
			if (length>0) {
				int q = (Integer) used.get(length-1);
				c += cost(graph.distance(q,v));
			}
			if (length+1 == maxsize) {
				int q = (Integer) used.get(0);
				c += cost(graph.distance(v,q));
			}
			result[i] = new PathArrayList(graph,u,uu,c);
		}
		return result;
	}
	
	public String toString () {
		StringBuffer s = new StringBuffer();
		s.append("[ ");
		// Only the first length entries of used are printed.
		for (int i=0; i<length; i++) {
			s.append(used.get(i));
			if (i+1<length)
				s.append(",");
		}
		s.append(" | cost="+cost+" ]");
		return s.toString();
	}
	
	// funktion fuer die kosten eines pfades. Exponentielles wachstum.
	protected static double cost (double x) {
		// Non-negative distances pass through unchanged; only negative input reaches the loops.
		if (x>=0) return x;
		double y = Math.log(x);
		for (int i=0; i<100; i++)
			y*=x;
		y /= 2;
		for (int i=0; i<100; i++)
			y/=x;
		return Math.exp(y/2);
	}
}
