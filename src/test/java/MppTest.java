/*
 * Starts Pi and MatrixMultMPP as separate JVM processes, one per rank, with the rank and size
 * passed as the mpp.rank and mpp.size system properties. Only rank 0 gets input on stdin. The
 * output of every rank is read, and the checks run on rank 0's output.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.output;
import static testutil.Programs.start;

/** Pi and MatrixMultMPP on two processes, as the README starts them. */
public class MppTest {

    @Test(timeout = 60000)
    public void piOnTwoProcessesEndsOnEmptyLine() throws Exception {
        // Rank 1 is started first, with empty input. Its output is read only after rank 0's.
        Process one = start("", "java", "-Dmpp.rank=1", "-Dmpp.size=2", "Pi");
        // Rank 0 gets 1000 and then an empty line, and the run is expected to end on that empty
        // line.
        String out = output(start("1000\n\n", "java", "-Dmpp.rank=0", "-Dmpp.size=2", "Pi"));
        output(one);
        // The regex keeps the first non-space token after "error is". (?s) lets .* cross line
        // breaks.
        double error = Double.parseDouble(out.replaceAll("(?s).*error is (\\S+)\\s.*", "$1"));
        assertTrue(out, error < 1e-7);
    }

    @Test(timeout = 60000)
    public void matrixMultOnTwoProcesses() throws Exception {
        Process one = start("", "java", "-Dmpp.rank=1", "-Dmpp.size=2", "MatrixMultMPP", "12", "12");
        String out = output(start("", "java", "-Dmpp.rank=0", "-Dmpp.size=2", "MatrixMultMPP", "12", "12"));
        assertTrue(output(one).contains("MatrixMultMPP on 1 of 2"));
        assertTrue(out, out.contains("D is zero = true"));
    }

    @Test(timeout = 60000)
    public void reduceAddsTheRanksPartsForThreeProcesses() throws Exception {
        Process[] ranks = new Process[3];
        // The ranks start in reverse order, so rank 0 starts last. Only rank 0 gets input: 7, then
        // 0.
        for (int r = 2; r >= 0; r--)
            ranks[r] = start(r == 0 ? "7\n0\n" : "", "java", "-Dmpp.rank=" + r, "-Dmpp.size=3", "Pi");
        String out = output(ranks[0]);
        // Ranks 1 and 2 must print nothing at all.
        assertEquals("", output(ranks[1]) + output(ranks[2]));
        double pi = Double.parseDouble(out.replaceAll("(?s).*approximately (\\S+),.*", "$1"));
        // This is the midpoint rule for 4/(1+x^2) on [0,1] with h = 1/7, so the first midpoint is
        // 0.5/7 ≈ 0.0714. The three ranks' parts must add up to this sum within 1e-12.
        double h = 1.0 / 7, sum = 0;
        for (int i = 1; i <= 7; i++)
            sum += 4.0 / (1.0 + (h * (i - 0.5)) * (h * (i - 0.5)));
        assertEquals(sum * h, pi, 1e-12);
    }
}
