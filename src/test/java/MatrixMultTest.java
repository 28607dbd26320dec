/*
 * Checks the matrix programs through their printed output, and each MatrixMult variant against a
 * product computed here from the fixed 7x5 and 5x6 factors. Variants that take the second factor
 * transposed get Bt, and RowMultDist bands run one after another on the test thread.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.out;

/** The matrix programs and the multiplications they run. */
public class MatrixMultTest {

    // 7x5 times 5x6: rows do not split evenly on 3 threads, nor into blocks of 2
    static final double[][] A = new double[7][5], B = new double[5][6];
    static {
        // Entries are exact small values, e.g. A[1][2] = 1 - 4 + 0.5 = -2.5 and B[2][3] = 6 - 3 +
        // 0.75 = 3.75.
        for (int i = 0; i < 7; i++)
            for (int k = 0; k < 5; k++) A[i][k] = i - 2 * k + 0.5;
        for (int k = 0; k < 5; k++)
            for (int j = 0; j < 6; j++) B[k][j] = k * j - 3 + 0.25 * j;
    }

    static void assertProduct(double[][] C) {
        assertEquals(7, C.length);
        for (int i = 0; i < 7; i++) {
            double[] row = new double[6];
            // The reference sums k in ascending order; the 1e-12 tolerance allows variants that
            // add in another order.
            for (int j = 0; j < 6; j++)
                for (int k = 0; k < 5; k++) row[j] += A[i][k] * B[k][j];
            assertArrayEquals(row, C[i], 1e-12);
        }
    }

    @Test(timeout = 30000)
    public void matrixMainSmallRunsEveryVariant() throws Exception {
        String out = out(() -> MatrixMain.main(new String[] {"7", "5"}));
        assertEquals(7, count(out, "...done "));
        // 'Bt = ' shows the transpose was printed, and 'D is zero = true' shows that the compared
        // products matched.
        assertTrue(out, out.contains("Bt = ") && out.contains("D is zero = true"));
    }

    @Test(timeout = 120000)
    public void multiMain() throws Exception {
        String out = out(() -> MultiMain.main(new String[0]));
        // The padding spaces in the expected line must match the program's output exactly.
        assertTrue(out, out.contains("Ergebnis C-D == 0                 true"));
    }

    @Test(timeout = 120000)
    public void multiMainOld() throws Exception {
        String out = out(() -> MultiMainOld.main(new String[0]));
        assertTrue(out, out.contains("Ergebnis C-D == 0                 true"));
    }

    @Test(timeout = 30000)
    public void everyMultiplicationGivesTheProduct() {
        double[][] Bt = new double[6][5];
        // Bt, the 6x5 transpose of B, is filled once and shared by all transposed variants.
        new SeqMult().transpose(Bt, B);
        MatrixMult[] plain = {new SeqMult(), new SeqMultBlock(2), new ParMult(), new ParMultCore(3),
                new ParMultCoreBlock(3, 2)};
        MatrixMult[] trans = {new SeqMultBlockTrans(2), new ParMultCoreBlockTrans(3, 2),
                new ParMultProcTrans(3), new ParMultProcBlockTrans(3, 2)};
        for (MatrixMult m : plain) {
            // Each variant writes into a fresh zeroed C, so a cell it misses stays 0 and fails the
            // check.
            double[][] C = new double[7][6];
            m.multiply(C, A, B);
            assertProduct(C);
        }
        for (MatrixMult m : trans) {
            double[][] C = new double[7][6];
            m.multiply(C, A, Bt);
            assertProduct(C);
        }
    }

    @Test(timeout = 30000)
    public void rowMultDistWithAShortLastBand() {
        // 7 rows on 3 workers: bands of 3 rows, the last band holds one
        double[][] C = new double[7][6];
        // Run in turn, the bands must together fill every row, without depending on thread timing.
        for (int i = 0; i < 3; i++)
            new RowMultDist(C, A, B, i, 3).run();
        assertProduct(C);
    }

    @Test(timeout = 30000)
    public void multiMainThreadMatchesTheSequentialValues() throws Exception {
        String out = out(() -> MultiMainThread.main(new String[0]));
        assertEquals(out, 5, count(out, "true"));
    }

    @Test(timeout = 30000)
    public void vectorsOnMoreThreadsThanParts() {
        ParVSMult v = new ParVSMult(3);
        // Seven parts on three threads: 1+2+3+4+5+6+7*2 = 35, and the norm of 1..7 is sqrt(140).
        assertEquals(35.0, v.multiply(new double[] {1, 2, 3, 4, 5, 6, 7}, new double[] {1, 1, 1, 1, 1, 1, 2}), 0);
        assertEquals(Math.sqrt(140), v.norm(new double[] {1, 2, 3, 4, 5, 6, 7}), 1e-12);
        // With more threads than values, the norm of (3, 4) must still be 5.
        assertEquals(5.0, new ParVSMult(4).norm(new double[] {3, 4}), 0);
    }
}
