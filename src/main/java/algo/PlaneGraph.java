/*
 * Builds a complete graph over points in the plane, joining each pair with an edge in both
 * directions weighted by their Euclidean distance.
 */
package algo;

import java.io.Serializable;

public class PlaneGraph extends Graph implements Serializable {


    public PlaneGraph(Point[] points) {
        super(points.length);

        for(int i = 0; i < points.length; i++) {
            for(int j = i + 1; j < points.length; j++) {
                // For the points (0,0) and (3,4) the weight is 5.
                double kante = Math.sqrt(sqr(points[i].x - points[j].x) + sqr(points[i].y - points[j].y));
                this.connect(i, j, kante);
                this.connect(j, i, kante);
            }
        }

    }



    final double sqr(double x) { return x*x; }
}
