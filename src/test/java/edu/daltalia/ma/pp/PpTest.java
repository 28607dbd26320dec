/*
 * Tests the programs and matrix classes of edu.daltalia.ma.pp. It checks the parallel products
 * against the sequential one and non-square products against hand-worked results. It also covers
 * thread output and sums, a semaphore with failing threads, Machers sharing a count, and the queue
 * programs run as processes.
 */
package edu.daltalia.ma.pp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;
import static testutil.Programs.output;
import static testutil.Programs.start;

/** The programs of edu.daltalia.ma.pp. */
public class PpTest {

    /** MatrixMain's parallel products, on a smaller d than its 800 and not only on the identity. */
    @Test(timeout = 30000)
    public void parallelProductsEqualTheSequentialOne() {
        // Random 30x30 matrices. The product's difference with each parallel version must be
        // nearly zero.
        Matrix a = Matrix.generateRandom(30, 30), b = Matrix.generateRandom(30, 30);
        Matrix c = a.multiply(b);
        assertTrue(c.difference(new ParMultMatrix(a.A).multiply(b)).isNearlyZero());
        assertTrue(c.difference(new ParMultTransponiertMatrix(a.A).multiply(b)).isNearlyZero());
        assertTrue(c.difference(new ParMultTransMatrixCon(a.A).multiply(b)).isNearlyZero());
        // b times a differs from a times b, so a swapped argument order would show up.
        assertTrue(!c.difference(b.multiply(a)).isNearlyZero());
    }

    /** 2x3 times 3x2 and 3x2 times 2x3, against products worked out by hand. */
    @Test(timeout = 30000)
    public void nonSquareProducts() {
        Matrix a = new Matrix(new double[][] {{1, 2, 3}, {4, 5, 6}});
        Matrix b = new Matrix(new double[][] {{7, 8}, {9, 10}, {11, 12}});
        // The transpose of the 2x3 matrix is 3x2, with rows turned into columns.
        assertTrue(new Matrix(new double[][] {{1, 4}, {2, 5}, {3, 6}}).difference(a.transpose()).isNearlyZero());
        // Each case is left, right and expected. For b times a, the top left is 7*1 + 8*4 = 39.
        Matrix[][] cases = {{a, b, new Matrix(new double[][] {{58, 64}, {139, 154}})},
            {b, a, new Matrix(new double[][] {{39, 54, 69}, {49, 68, 87}, {59, 82, 105}})}};
        for (Matrix[] c : cases)
            for (Matrix p : new Matrix[] {c[0].multiply(c[1]), c[0].multiplyTrans(c[1]),
                    new ParMultMatrix(c[0].A).multiply(c[1]), new ParMultTransponiertMatrix(c[0].A).multiply(c[1]),
                    new ParMultTransMatrixCon(c[0].A).multiply(c[1])}) {
                // The column count must match too, not only the entries that difference compares.
                assertEquals(c[2].A[0].length, p.A[0].length);
                assertTrue(c[2].difference(p).isNearlyZero());
            }
    }

    @Test(timeout = 30000)
    public void threadsAndSum() throws Exception {
        String out = out(() -> Uebung_I.main(new String[0]));
        assertEquals(10, count(out, "Hallo vom Faden "));
        assertTrue(out.endsWith("terminated\n"));
        out = out(() -> Uebung_II.main(new String[0]));
        double s = 0;
        // The reference is 1000 times the sum of sin(j) for j = 0..22.
        for (int j = 0; j < 23; j++)
            s += Math.sin(j);
        // 16 is the length of "Gesamtsumme ist ", so i is where the number starts. The number runs
        // up to the line break.
        int i = out.indexOf("Gesamtsumme ist ") + 16;
        assertEquals(1000 * s, Double.parseDouble(out.substring(i, out.indexOf('\n', i))), 1e-9);
    }

    /** The threads 17, 117, ... fail holding the semaphore; main's releases let the others on. */
    @Test(timeout = 30000)
    public void semaphoreSurvivesFailingThreads() throws Exception {
        String out = out(() -> Uebung_III.main(new String[0]));
        // All 1000 threads print aquire, but the ten threads 17, 117, …, 917 never print end, so
        // 990 end lines remain.
        assertEquals(1000, count(out, "aquire("));
        assertEquals(990, count(out, "end("));
        // This checks the first and the last of the ten failing threads.
        assertEquals(0, count(out, "end(17)") + count(out, "end(917)"));
    }

    /** Uebung_IV and Uebung_V with fewer steps: the Machers share them out and all end. */
    @Test(timeout = 30000)
    public void machersShareTheCount() throws Exception {
        // 3 Machers share a count of 30, and 5 Macher_V share a latch of 30.
        AtomicInteger anz = new AtomicInteger(30);
        CountDownLatch latch = new CountDownLatch(30);
        String out = out(() -> {
            ExecutorService pool = Executors.newCachedThreadPool();
            for (int i = 0; i < 3; i++)
                pool.submit(new Macher(anz));
            for (int i = 0; i < 5; i++)
                pool.submit(new Macher_V(latch));
            // Only the Macher_V tasks hold the latch, so await returns after their 30 countDowns.
            // shutdown still lets running tasks finish.
            latch.await();
            pool.shutdown();
            // If the pool has not terminated within 20 seconds, the test fails.
            assertTrue(pool.awaitTermination(20, TimeUnit.SECONDS));
        });
        assertEquals(8, count(out, "Ende Macher"));
        int j = 0;
        // The j values on the "Ende Macher   -" lines must add up to 30.
        for (String l : out.split("\n"))
            if (l.startsWith("Ende Macher   -"))
                j += Integer.parseInt(l.substring(l.indexOf("j = ") + 4));
        assertEquals(30, j);
    }

    @Test(timeout = 60000)
    public void queuesEnd() throws Exception {
        // Each program runs as a process, and its whole output is read.
        String out = output(start("", "java", "edu.daltalia.ma.pp.Uebung_VI"));
        assertEquals(5, count(out, "Ende Generator"));
        assertEquals(5, count(out, "Ende Macher"));
        out = output(start("", "java", "edu.daltalia.ma.pp.Uebung_VII"));
        assertEquals(5, count(out, "Ende Generator"));
        assertEquals(10, count(out, "Ende Macher"));
        // 50 Arbeit2 items are expected, not counting the Arbeit2(-1) lines.
        assertEquals(50, count(out, "o = Arbeit2(") - count(out, "o = Arbeit2(-1)"));
    }
}
