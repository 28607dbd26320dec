package algo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static testutil.Programs.out;

public class ParByteLocalTSPTest {

    /** n points on a circle of radius 100, numbered in steps of 5 around it (a star, not the best tour). */
    public static Point[] circle(int n) {
        Point[] points = new Point[n];
        for (int i = 0; i < n; i++) {
            // Index i sits at step 5i mod n. For n = 9, point 1 is at step 5 and point 2 at step
            // 1. n must share no factor with 5, or points coincide: for n = 5 they all land on
            // step 0.
            double a = 2 * Math.PI * (5 * i % n) / n;
            points[i] = new Point(i, 100 * Math.cos(a), 100 * Math.sin(a));
        }
        return points;
    }

    /** The best tour on circle(n): around the circle. */
    public static double around(int n) {
        // Perimeter of the regular n-gon of radius 100. n = 4 gives 800·sin(π/4) ≈ 565.69, and n =
        // 2 gives 400, there and back.
        return 2 * n * 100 * Math.sin(Math.PI / n);
    }

    @Test(timeout = 30000)
    public void findsTheTourAroundTheCircle() throws Exception {
        Path[] best = new Path[1];
        out(() -> best[0] = new ParByteLocalTSP(circle(9), 3).getBest(Long.MAX_VALUE));
        assertEquals(9, best[0].length());
        assertEquals(around(9), best[0].cost(), 1e-9);
    }
}
