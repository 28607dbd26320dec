/*
 * Models a partial or full tour through a graph's nodes as two byte arrays: the visited nodes in
 * order and the nodes still open, plus the running tour cost. Traversal starts from emptyPath. Its
 * children come from nextPaths, which gives each child fresh arrays, or from nextPath on a copyMax
 * copy, which appends into the parent's own array. Each step adds the edge from the last node, and
 * the step that fills the tour also adds the edge back to the first node.
 */
import java.io.Serializable;

import algo.Graph;
import algo.Path;

/**
 * Class for modelling paths through a graph with records keeping track of path.
 */
public final class PathByteArray implements Path, Serializable {
    protected final Graph graph;

    /* unused knoten nach gewaehlt und ungewaehlt unterteilen, compact design */
    protected final byte[] used;
    /**
     * Node numbers not yet visited; each child path gets a new array without the chosen node.
     */
    protected final byte[] unused;

    /**
     * Sum of the edge costs so far; positive infinity for a path with no edges yet.
     */
    public final double cost;
    public final int length;
    /**
     * Node count of the graph; a path whose length reaches it is a closed tour.
     */
    public final int maxsize;

    public PathByteArray(Graph graph, byte[] used, byte[] unused, double cost) {
        this(graph, used, used.length, unused, cost);
    }

    /**
     * The arrays are stored as given, so callers and this path see the same storage.
     */
    public PathByteArray(Graph graph, byte[] used, int length, byte[] unused, double cost) {
        this.graph = graph;
        this.used = used;
        this.unused = unused;
        this.cost = cost;
        this.length = length;

        this.maxsize = this.graph.size();

    }

    public Object clone() {
        // Copies only the first length entries, so the clone's used array is exactly full; the
        // unused array is passed on as is.
        byte[] used1 = new byte[length];
        System.arraycopy(used, 0, used1, 0, length);
        return new PathByteArray(graph, used1, length, unused, cost);
    }

    public double cost() {
        return cost;
    }

    public int length() {
        return length;
    }

    public int maxsize() {
        return maxsize;
    }

    /** Generate an "empty path" for tree traversal */
    public static PathByteArray emptyPath(Graph graph) {
        byte[] used = new byte[0];
        byte[] unused = new byte[graph.size()];
        // Every node starts open: for 4 nodes unused is 0,1,2,3 and used is empty.
        for (byte i = 0; i < graph.size(); i++) {
            unused[i] = i;
        }
        return new PathByteArray(graph, used, unused, Double.POSITIVE_INFINITY);
    }

    /** Generate an initial path */
    public static PathByteArray standardPath(Graph graph) {
        byte[] used = new byte[graph.size()];
        byte[] unused = new byte[0];
        double c = 0;
        used[0] = 0;
        // Builds the tour 0,1,...,n-1; for 3 nodes the cost is d(0,1)+d(1,2) from this loop plus
        // d(2,0) from the closing edge below.
        for (byte i = 1; i < graph.size(); i++) {
            used[i] = i;
            c += cost(graph.distance(i - 1, i));
        }
        c += cost(graph.distance(graph.size() - 1, 0));
        PathByteArray p_standard = new PathByteArray(graph, used, unused, c);
        System.out.println("initial  = " + p_standard);
        return p_standard;
    }



    public Path copyMax() {

        // Room for maxsize entries lets nextPath write the next node at position length without
        // running past the array.
        byte[] used1 = new byte[maxsize];
        System.arraycopy(used, 0, used1, 0, length);
        return new PathByteArray(graph, used1, length, unused, cost);
    }

    public Path nextPath(int index) {
        byte[] newUnused = new byte[unused.length - 1];
		byte j = 0, ptr = -1;
		// Takes unused[index] out as the next node and keeps the others, in their order, in
		// newUnused.
		for (byte i = 0; i < unused.length; i++) {
			if (i == index) {
				ptr = unused[i];
			} else {
				newUnused[j] = unused[i];
				j++;
			}
		}
		// neuer Pfad wird von all. kreiirt
		used[length] = ptr;
        // Infinity means no edges yet, so the sum restarts at zero.
        double tempCost = 0.0;
        if (cost < Double.POSITIVE_INFINITY) {
            tempCost = cost;
        }
        if (length > 0) {
            byte old = used[length - 1];
            tempCost += cost(graph.distance(old, ptr));
        }
		// When this step fills the tour, the edge back to the first node closes it: for 3 nodes,
		// adding node 2 to 0,1 adds d(1,2) and d(2,0).
		if (length + 1 == maxsize) {
            byte old = used[0];
            tempCost += cost(graph.distance(ptr, old));
        }
        // The child shares this path's used array, so a later call on the same array overwrites
        // position length.
        return new PathByteArray(graph, used, length + 1, newUnused, tempCost);
    }

	/**
	 * Returns one child per unused node, in unused order. Each child gets its own used array, one
	 * longer than this path.
	 */
	public Path[] nextPaths() {
        PathByteArray[] p_nextall = new PathByteArray[unused.length];
		byte k = 0;
		for (byte zaehler = 0; zaehler < unused.length; zaehler++) {
		    byte[] newUnused = new byte[unused.length - 1];
			byte j = 0, ptr = -1;
			for (byte i = 0; i < unused.length; i++) {
				if (i == zaehler) {
					ptr = unused[i];
				} else {
					newUnused[j] = unused[i];
					j++;
				}
			}
			// neuer Pfad wird von all. kreiirt
            byte[] new_used = new byte[length + 1];
            System.arraycopy(used, 0, new_used, 0, length);
			new_used[length] = ptr;
		
            double tempCost=0.0;
            // Same cost rule as in nextPath: infinity counts as zero, then the new edge, then the
            // closing edge on a full tour.
            if (cost<Double.POSITIVE_INFINITY) {tempCost = cost;}
            if (length>0){
            byte old=used[length-1];
            tempCost+=cost(graph.distance(old,ptr));
            }
            if (length+1==maxsize){
                byte old=used[0];
                tempCost+=cost(graph.distance(ptr,old));
            }
            PathByteArray p_next = new PathByteArray(graph, new_used, newUnused, tempCost);
			p_nextall[k] = p_next;
			k++;
        }
        return p_nextall;
    }

    public String toString() {
        // Prints the visited nodes, the cost, then the open nodes, e.g. [ 0,1 | cost=3.0 | 2,3 ];
        // the open part is left out when none remain.
        StringBuffer b = new StringBuffer();
        b.append("[ ");
        for (int i = 0; i < length; i++) {
            b.append(used[i]);
            if (i + 1 < length) {
                b.append(",");
            }
        }
        b.append(" | cost=" + cost);
        if (unused.length > 0) {
            b.append(" | ");
            for (int i = 0; i < unused.length; i++) {
                b.append(unused[i]);
                if (i + 1 < unused.length) {
                    b.append(",");
                }
            }
        }
        b.append(" ]");
        return b.toString();
    }

    protected static double cost(double myCost) {
        if (myCost < 0.0) {
            double myCost1 = Math.log(myCost);
            for (int i = 0; i < 100; i++) {
                myCost1 = myCost1 * myCost;
            }
            myCost1 = myCost1 / 2.0;
            for (int i = 0; i < 100; i++) {
                myCost1 = myCost1 / myCost;
            }
            myCost1 = myCost1 / 2.0;
            return Math.exp(myCost1);
        }
        // Distances of zero or more are used unchanged.
        return myCost;
    }
}
