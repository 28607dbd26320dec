/*
 * Runs the package's programs, capturing what they print either in this JVM through out or from a
 * separate java process, and checks the reported sums, products and thread results. sinSum
 * recomputes the expected per-thread sum so its text can be searched for exactly, and value parses
 * a number that follows a label. Each test carries a timeout.
 */
package edu.daltalia.ma.pv;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;
import static testutil.Programs.output;
import static testutil.Programs.start;

/** The programs of edu.daltalia.ma.pv. */
public class PvTest {

    /**
     * Adds sin(0) through sin(n-1) in increasing order; an exact string match with the printed sum
     * only holds if that sum was formed in the same order.
     */
    static double sinSum(int n) {
        double s = 0;
        for (int i = 0; i < n; i++)
            s += Math.sin(i);
        return s;
    }

    static double value(String out, String label) {
        // A missing label gives index -1, so parsing starts at label.length() - 1 and usually
        // throws; the number must end with a newline.
        int i = out.indexOf(label) + label.length();
        return Double.parseDouble(out.substring(i, out.indexOf('\n', i)));
    }

    /** MatrixMain checks each of its four products against another. */
    @Test(timeout = 120000)
    public void matrixMainFindsTheProductsEqual() throws Exception {
        String out = out(() -> MatrixMain.main(new String[0]));
        assertTrue(out, out.contains("C = A*B: true\nCp = Ap*B: true\nC = Cp: true\n"));
    }

    @Test(timeout = 30000)
    public void productsOfKnownMatrices() {
        // A*B by hand: 1*5+2*7=19, 1*6+2*8=22, 3*5+4*7=43, 3*6+4*8=50.
        Matrix D = new Matrix(new double[][] {{19, 22}, {43, 50}});
        Matrix a = new Matrix(new double[][] {{1, 2}, {3, 4}}), b = new Matrix(new double[][] {{5, 6}, {7, 8}});
        assertTrue(D.difference(a.multiply(b)).isNearlyZero());
        assertTrue(D.difference(new ParallelTransMatrix(a.val).multiply(b)).isNearlyZero());
        // B*A is {{23,34},{31,46}}, so order matters and the difference stays large.
        assertTrue(!D.difference(b.multiply(a)).isNearlyZero());
    }

    @Test(timeout = 30000)
    public void threadSums() throws Exception {
        String out = out(() -> Uebung1a.main(new String[0]));
        assertEquals(10, count(out, "beendet: s = " + sinSum(1000000)));
        assertEquals(10 * sinSum(1000000), value(out, "gesammte Summe = "), 1e-6);
        out = out(() -> Uebung2.main(new String[0]));
        // The trailing newline keeps a longer number that begins with the same digits from
        // counting.
        assertEquals(10000, count(out, "beendet: s = " + sinSum(1000) + "\n"));
        // The leading newline skips the synchronized line, whose label contains this one.
        assertEquals(10000 * sinSum(1000), value(out, "\ngesammte Summe = "), 1e-6);
        assertEquals(10000 * sinSum(1000), value(out, "synchronisierte gesammte Summe = "), 1e-6);
    }

    @Test(timeout = 30000)
    public void futures() throws Exception {
        String out = out(() -> Uebung4.main(new String[0]));
        for (int i = 0; i < 10; i++)
            assertTrue(out.contains("thread(" + i + ") = " + i + "\n"));
        // Task5C returns num + z: z is its own one of the 20 increments of the shared counter
        out = out(() -> Uebung5.main(new String[0]));
        // Index 0 stays unused; slots 1 to 20 mark increments already seen.
        boolean[] z = new boolean[21];
        for (int t = 0; t < 10; t++) {
            int v = (int) value(out, "thread(" + t + ") = ");
            assertTrue(out, v - t >= 1 && v - t <= 20 && !z[v - t]);
            z[v - t] = true;
        }
    }

    @Test(timeout = 60000)
    public void fadenSemaphoreAndQueueWorkersEnd() throws Exception {
        // Runs as its own process with empty input; output requires exit code 0 within 60 seconds.
        String out = output(start("", "java", "edu.daltalia.ma.pv.Uebung6"));
        assertEquals(10, count(out, "beendet: s = " + sinSum(1000000)));
        assertEquals(10, count(out, "Semaphore erhalten"));
        assertEquals(10, count(out, "terminated SemUebung3"));
        assertEquals(10, count(out, "received end"));
        for (int i = 0; i < 10; i++)
            assertTrue(out.contains("thread(" + i + ") = " + i + "\n"));
    }
}
