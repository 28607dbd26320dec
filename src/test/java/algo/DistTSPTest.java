package algo;

import org.junit.Test;

import static algo.ParByteLocalTSPTest.around;
import static algo.ParByteLocalTSPTest.circle;
import static org.junit.Assert.assertEquals;
import static testutil.Programs.count;
import static testutil.Programs.out;
import static testutil.Programs.output;
import static testutil.Programs.start;

public class DistTSPTest {

    /** n DistRunner executors as processes; they connect to localhost:65000 until the master listens. */
    public static Process[] runners(int n) throws Exception {
        Process[] runners = new Process[n];
        // Runners start before the master and keep trying to connect until it listens.
        for (int i = 0; i < n; i++) runners[i] = start("", "java", "DistRunner");
        return runners;
    }

    /** Each executor ran one client, sent it back and ended on the Schluss that followed it. */
    public static void endedOnSchluss(Process[] runners) throws Exception {
        for (Process p : runners) {
            String out = output(p);
            // Exactly one Schluss per executor, and no exception printed.
            assertEquals(out, 1, count(out, "recieved comm.Schluss"));
            assertEquals(out, 0, count(out, "Exception"));
        }
    }

    @Test(timeout = 30000)
    public void clientEndsWhenItsHostCannotBeReached() throws Exception {
        // A .invalid name never resolves, so run must return on its own before the timeout.
        out(() -> new DistParClientTSP("nicht.erreichbar.invalid", 65000, circle(5)).run());
    }

    @Test(timeout = 60000)
    public void executorsFindTheTourAroundTheCircle() throws Exception {
        // 7 points: one client does all the work in its first path and must still report its best
        for (int n : new int[] {7, 9}) {
            // New runners every round, since each one ends after its Schluss.
            Process[] runners = runners(2);
            Path[] best = new Path[1];
            // Two runners were started above, matching the 2 passed here.
            out(() -> best[0] = DistTSP.getBest(circle(n), 2, Long.MAX_VALUE));
            assertEquals(n, best[0].length());
            assertEquals(around(n), best[0].cost(), 1e-9);
            endedOnSchluss(runners);
        }
    }
}
