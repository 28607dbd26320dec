package algo;

import java.io.Serializable;
import java.util.Random;

/**
 * This is the 2D point class.
 */
public class Point implements Serializable {

    public final int n;
    public final double x, y;

    public Point(int n, double x, double y) {
        this.n = n;
        this.x = x;
        this.y = y;
    }

    public String toString() {
        return "[" + n + "](" + x + "," + y + ")";
    }

    /**
     * Calculates a random point depending on size.
     * @param i the index of this point.
     * @param rand the randomizer.
     * @param size the edge length of the surrounding box.
     * @return new random point.
     */
    public static Point random(int i, Random rand, double size) {
        // Example: size -10 gives coordinates in [0, 10), because abs is applied to each product.
        return new Point(i,
                Math.abs(rand.nextDouble() * size),
                Math.abs(rand.nextDouble() * size));
    }

    /**
     * Scales the point by the given size.
     * @param point point to convert
     * @param size edge length of the surrounding square box.
     * @return a new point scaled to given size.
     */
    public static Point scaleTo(Point point, double size) {
        // Keeps the index n; the result is a new point.
        return new Point(point.n,
                point.x * size, point.y * size);
    }
}
