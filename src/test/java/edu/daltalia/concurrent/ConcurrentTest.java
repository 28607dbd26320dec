/*
 * Runs the programs of edu.daltalia.concurrent in this JVM and checks their printed sums,
 * semaphore states and consumed orders. It also tests Semaphore and the matrix variants directly.
 * Tests that set jomp.threads rely on the @After method to clear it again.
 */
package edu.daltalia.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

/** The starts of edu.daltalia.concurrent's workers. */
public class ConcurrentTest {

    @After
    public void defaultThreads() {
        System.clearProperty("jomp.threads");
    }

    @Test(timeout = 30000)
    public void runBspPartialSumsAddUpToWholeRange() throws Exception {
        String out = out(() -> Beispiel2.main(new String[0]));
        double whole = 0;
        // The reference is the plain sum of cos(i) for i from 0 to 999999, in index order.
        for (int i = 0; i < 1000000; i++) whole += Math.cos(i);
        List<Double> parts = new ArrayList<Double>();
        // Each part line holds one thread's sum of 250000 terms, a quarter of the range.
        Matcher m = Pattern.compile("Thread\\[\\d\\], anzahl = 250000, summe = ([^,\\n]+)").matcher(out);
        while (m.find()) parts.add(Double.parseDouble(m.group(1)));
        // 16 lines are expected, read in print order as four groups of four consecutive quarters.
        assertEquals(16, parts.size());
        for (int v = 0; v < 4; v++)
            assertEquals(whole, parts.get(4 * v) + parts.get(4 * v + 1) + parts.get(4 * v + 2) + parts.get(4 * v + 3), 1e-9);
        // Three programs also print a total, and each is compared with the same reference.
        for (String total : new String[] {"RunBsp1a: summe = ", "RunBsp2: globaleSumme = ", "RunBsp2a: erg = "}) {
            Matcher t = Pattern.compile(Pattern.quote(total) + "(\\S+)").matcher(out);
            assertTrue(total, t.find());
            assertEquals(total, whole, Double.parseDouble(t.group(1)), 1e-9);
        }
    }

    @Test(timeout = 30000)
    public void threadBsp4HoldsAtMostTwoPermits() throws Exception {
        String out = out(() -> Beispiel4.main(new String[0]));
        assertEquals(5, count(out, " started"));
        assertEquals(5, count(out, "Semaphore aquired in Thread"));
        assertEquals(5, count(out, "Semaphore released in Thread"));
        // after aquire the count left is 1 or 0, never below
        assertEquals(out, 5, count(out.replaceAll("aquired in Thread \\d: Semaphore\\([01],", "#"), "#"));
        // At the end both permits are back and no thread is waiting.
        assertTrue(out, out.contains("Ende: Semaphore(2,w=0)"));
    }

    @Test(timeout = 30000)
    public void semaphoreNeverLetsMoreThanItsCountIn() throws Exception {
        Semaphore sem = new Semaphore(2);
        // inside counts the threads between aquire and release, and most keeps the highest value
        // seen.
        AtomicInteger inside = new AtomicInteger(), most = new AtomicInteger();
        Thread[] th = new Thread[8];
        for (int i = 0; i < th.length; i++) {
            th[i] = new Thread(() -> {
                for (int k = 0; k < 20; k++) {
                    sem.aquire();
                    most.accumulateAndGet(inside.incrementAndGet(), Math::max);
                    // yield gives other threads a chance to enter while this one is inside.
                    Thread.yield();
                    inside.decrementAndGet();
                    sem.release();
                }
            });
            th[i].start();
        }
        for (Thread t : th) t.join();
        // Across 8 threads with 20 entries each, the highest count must be exactly 2, never 3.
        assertEquals(2, most.get());
        assertEquals("Semaphore(2,w=0)", sem.toString());
    }

    private static void everyAuftragConsumedOnce(String out) {
        // The expected numbers are p*100 + j for three blocks of 20: 0–19, 100–119 and 200–219.
        // Each must appear exactly once.
        assertEquals(60, count(out, "x = Auftrag("));
        for (int p = 0; p < 3; p++)
            for (int j = 0; j < 20; j++)
                assertEquals(1, count(out, "x = Auftrag(" + (p * 100 + j) + ")\n"));
    }

    @Test(timeout = 30000)
    public void ueb5ConsumersTakeEveryAuftragAndEndOnEnde() throws Exception {
        String out = out(() -> Uebung5.main(new String[0]));
        everyAuftragConsumedOnce(out);
        assertTrue(out.endsWith("alle Verbraucher beendet\n"));
    }

    @Test(timeout = 30000)
    public void ueb6ConsumersInPoolTakeEveryAuftragAndEndOnEnde() throws Exception {
        String out = out(() -> Uebung6.main(new String[0]));
        everyAuftragConsumedOnce(out);
        assertTrue(out.endsWith("Verbraucher 0 beendet\nVerbraucher 1 beendet\n"));
    }

    @Test(timeout = 30000)
    public void allMatrixVariantsGiveTheSameProduct() throws Exception {
        System.setProperty("jomp.threads", "3");
        // 7 by 5 on 3 threads, and five lines must report equality.
        String out = out(() -> MatrixMain.main(new String[] {"7", "5"}));
        assertEquals(out, 5, count(out, "gleich = true"));
    }

    @Test(timeout = 30000)
    public void everyVariantMultipliesNonSquareMatrices() {
        System.setProperty("jomp.threads", "2");
        // 2x3 times 3x2. For example, the top-left entry is 1*7 + 2*9 + 3*11 = 58.
        double[][] a = {{1, 2, 3}, {4, 5, 6}};
        Matrix b = new Matrix(new double[][] {{7, 8}, {9, 10}, {11, 12}});
        double[][] c = {{58, 64}, {139, 154}};
        // Each variant wraps the same array a and multiplies by b. The result's val array is
        // compared entry by entry.
        for (Matrix v : new Matrix[] {new Matrix(a), new MatrixTrans(a), new MatrixParallel(a),
                new MatrixParallelTrans(a), new MatrixOMPTrans(a)})
            assertArrayEquals(v.getClass().getSimpleName(), c, v.mult(b).val);
    }
}
