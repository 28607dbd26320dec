package algo;

import java.io.Serializable;

/**
 * TSP graph path class. Builds up a list of unsorted nodes.
 */
final public class PathByteArray implements Path, Serializable {

    /* the graph. */
    public final Graph graph;
    /* indices of used nodes. */
    public final byte[] used;
    /* cost of this path. */
    public final double cost;
    /* the indices of those nodes which are still unused. */
    public final byte[] unused;
    /* number of nodes of the graph. */
    public final int maxsize;
    /* length of first part of used list which is actually used.
       0 <= len <= maxsize. */
    public final int length;

    /**
     * Path length is taken from the array size, so every entry of used counts.
     */
    public PathByteArray(final Graph g, final byte[] used, final byte[] unused, final double cost) {
        this(g, used, used.length, unused, cost);
    }

    /**
     * creates a path with length len which is a part of another path.
     *
     * @param len path length
     */
    public PathByteArray(final Graph g, final byte[] used, final int len, final byte[] unused, final double cost) {
        this.graph = g;
        this.used = used;
        this.unused = unused;
        this.cost = cost;
        // len may be smaller than used.length; only the first len entries of used belong to the
        // path.
        this.length = len;
        this.maxsize = graph.size();
    }

    public Object clone() {
        // Copies only the used prefix; the unused array is shared with this path.
        byte[] bu = new byte[length];
        System.arraycopy(used, 0, bu, 0, length);
        return new PathByteArray(graph, bu, length, unused, cost);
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

    /**
     * calculates the empty path!
     *
     * @return empty path
     */
    public static PathByteArray emptyPath(final Graph g) {
        byte[] u = new byte[0];
        byte[] un = new byte[g.size()];
        // Node indices are bytes, so graphs are limited to 127 nodes.
        for (byte i = 0; i < g.size(); i++) {
            un[i] = i;
        }
        // Infinite cost marks a path without edges; nextPath counts it as 0.
        return new PathByteArray(g, u, un, Double.POSITIVE_INFINITY);
    }

    /**
     * calculates the path 0:
     *
     * @return path with only the first node.
     */
    public static PathByteArray onePath(final Graph g) {
        byte[] u = new byte[1];
        u[0] = 0;
        byte[] un = new byte[g.size() - 1];
        for (byte i = 0; i < g.size() - 1; i++) {
            un[i] = (byte) (i + 1);
        }
        return new PathByteArray(g, u, un, Double.POSITIVE_INFINITY);
    }

    /**
     * standard path 0:1:2:...:n is very likely a bad path.
     *
     * @param g
     * @return ordered path with all points and normal final cost.
     */
    public static PathByteArray standardPath(final Graph g) {
        // Example with 3 nodes: cost = d(0,1) + d(1,2) + d(2,0).
        byte[] std = new byte[g.size()];
        byte[] un = new byte[0];
        double cost = 0;
        std[0] = 0;
        for (byte i = 1; i < g.size(); i++) {
            std[i] = i;
            cost += cost(g.distance(i - 1, i));
        }
        cost += cost(g.distance(g.size() - 1, 0));
        PathByteArray p = new PathByteArray(g, std, un, cost);
        System.out.println("initial  = " + p);
        return p;
    }

    /**
     * @return copy with a used array of full graph size
     */
    public Path copyMax() {
        // Gives a used buffer of full capacity, which nextPath needs to append into.
        byte[] u = new byte[maxsize];
        System.arraycopy(used, 0, u, 0, length);
        return new PathByteArray(graph, u, length, unused, cost);
    }

    /**
     * calculates the next path from this one by appending the node
     * with the given index of the unused node list.
     *
     * @param k index of the unused node list.
     * @return next path with appended note.
     */
    public Path nextPath(int k) {
        // Writes the chosen node into this path's own used array at index length and returns a
        // path sharing it. Siblings from the same parent overwrite that slot, so each result holds
        // only until the next call. used must have room beyond length.
        byte[] ru = new byte[unused.length - 1];
        byte r = -1;
        byte m = 0;
        for (byte t = 0; t < unused.length; t++) {
            if (t == k) {
                r = unused[t];
            } else {
                ru[m] = unused[t];
                m++;
            }
        }
        used[length] = r;
        double cos = 0;
        if (cost < Double.POSITIVE_INFINITY) {
            cos = cost;
        }
        if (length > 0) {
            byte x = used[length - 1];
            cos += cost(graph.distance(x, r));
        }

        // The path becomes complete, so the edge back to the first node is added.
        if (length + 1 == maxsize) {
            byte y = used[0];
            cos += cost(graph.distance(r, y));
        }

        return new PathByteArray(graph, used, length + 1, ru, cos);
    }

    /**
     * builds up all next paths to go.
     *
     * @return all paths from this one
     */
    public Path[] nextPaths() {
        PathByteArray[] sub = new PathByteArray[unused.length];
        for (byte k = 0; k < unused.length; k++) {
            byte[] ru = new byte[unused.length - 1];
            byte r = -1;
            byte m = 0;
            for (byte t = 0; t < unused.length; t++) {
                if (t == k) {
                    r = unused[t];
                } else {
                    ru[m] = unused[t];
                    m++;
                }
            }
            // Unlike nextPath, each child gets its own copied array, so the children stay
            // independent.
            byte[] u = new byte[length + 1];
            System.arraycopy(used, 0, u, 0, length);
            u[length] = r;
            double cos = 0;
            if (cost < Double.POSITIVE_INFINITY) {
                cos = cost;
            }
            if (length > 0) {
                byte x = used[length - 1];
                cos += cost(graph.distance(x, r));
            }

            if (length + 1 == maxsize) {
                byte y = used[0];
                cos += cost(graph.distance(r, y));
            }

            sub[k] = new PathByteArray(graph, u, ru, cos);
        }
        return sub;
    }

    /**
     * Converts TSP path into its string representation.
     *
     * @return String representation.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[ ");
        for (int i = 0; i < length; i++) {
            buffer.append(used[i]);
            if (i + 1 < length) buffer.append(",");
        }
        buffer.append(" | cost=" + cost);
        if (unused.length > 0) {
            buffer.append(" | ");
            for (int i = 0; i < unused.length; i++) {
                buffer.append(unused[i]);
                if (i + 1 < unused.length) buffer.append(",");
            }
        }
        buffer.append(" ]");
        return buffer.toString();
    }

    /**
     * Cost of a distance: non-negative distances are returned unchanged,
     * negative ones are transformed.
     *
     * @param d distance.
     * @return cost of the distance
     */
    protected static double cost(double d) {
        if (d >= 0) {
            return d;
        }
        double c = Math.log(d);
        for (int i = 0; i < 100; i++) c *= d;
        c = c / 2;
        for (int i = 0; i < 100; i++) c = c / d;
        return Math.exp(c / 2);
    }

}
