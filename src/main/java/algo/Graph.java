package algo;

import java.io.Serializable;

/**
 * A graph with n vertices 0..n-1 and weighted directed edges; distance(i, j) is the weight of
 * the edge from i to j.
 */
public class Graph implements Serializable {

    protected final double[][] edges;

    public Graph(int n) {
        // All weights start at 0: unconnected pairs and i == j have distance 0.
        edges = new double[n][n];
    }

    public void connect(int i, int j, double d) {
        edges[i][j] = d;
    }

    public int size() {
        return edges.length;
    }

    public double distance(int i, int j) {
        return edges[i][j];
    }
}
