/*
 * Each test launches the program afresh and waits for its output, then looks for the messages that
 * show which ranks exchanged data.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.count;
import static testutil.Programs.output;
import static testutil.Programs.start;

/** The MPJ Express programs on 3 ranks through bin/mpjrun. */
public class MpiTest {

    private static String mpjrun(String... args) throws Exception {
        // Puts the launcher and the rank count before the class and its arguments, e.g.
        // MatrixMultMPI 3 3 true runs as bin/mpjrun 3 MatrixMultMPI 3 3 true.
        String[] cmd = new String[args.length + 2];
        cmd[0] = "bin/mpjrun";
        cmd[1] = "3";
        System.arraycopy(args, 0, cmd, 2, args.length);
        return output(start("", cmd));
    }

    @Test(timeout = 60000)
    public void helloEveryRankAnswers() throws Exception {
        String out = mpjrun("edu.daltalia.concurrent.HelloMPJ");
        assertTrue(out.contains("received 'Hello, from 0.' at node 1"));
        assertTrue(out.contains("received 'Hello, from 0.' at node 2"));
        // Besides receiving from rank 0, ranks 1 and 2 must each answer back to rank 0.
        assertTrue(out.contains("received 'Hello back, from 1.' at node 0"));
        assertTrue(out.contains("received 'Hello back, from 2.' at node 0"));
    }

    @Test(timeout = 60000)
    public void ringClosesAtRankZero() throws Exception {
        String out = mpjrun("edu.daltalia.concurrent.HelloRingMPJ");
        assertTrue(out.contains("received 'Hello, from 0.' at node 1"));
        // Each rank passes on to the next, and rank 2's answer reaches rank 0.
        assertTrue(out.contains("received 'Hello back, from 1.' at node 2"));
        assertTrue(out.contains("received 'Hello back, from 2.' at node 0"));
    }

    @Test(timeout = 60000)
    public void ppHelloReachesEveryRank() throws Exception {
        String out = mpjrun("edu.daltalia.ma.pp.HelloMPJ");
        assertEquals(out, 2, count(out, "received 'Hello, from MPJ'"));
    }

    @Test(timeout = 60000)
    public void matrixMultOnThreeRanksTakesItsSizes() throws Exception {
        String out = mpjrun("MatrixMultMPI", "3", "3", "true");
        // A is printed as the 3x3 identity, and the program's check must report D as zero.
        assertTrue(out, out.contains("A = \n1.0 0.0 0.0 \n0.0 1.0 0.0 \n0.0 0.0 1.0 \n"));
        assertTrue(out, out.contains("D is zero = true"));
    }
}
