/*
 * Runs the TSP programs and the single solvers on points from ParByteLocalTSPTest.circle, and
 * checks that each finds a tour through all points at the around-the-circle cost. sameBest parses
 * the printed "best ... = [ nodes | cost=... ]" lines. It requires exactly the given number of
 * such lines, all with one common cost.
 */
import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import algo.Graph;
import algo.Path;
import algo.PlaneGraph;
import algo.Point;

import static algo.ParByteLocalTSPTest.around;
import static algo.ParByteLocalTSPTest.circle;
import static org.junit.Assert.assertEquals;
import static testutil.Programs.out;

public class TSPTest {

    /** Each of the solvers reports a tour through all n points, all of the same cost. */
    static void sameBest(String out, int solvers, int n) {
        // Group 1 is the comma-separated node list and group 2 the cost. (?m) makes ^ match at
        // every line start.
        Matcher m = Pattern.compile("(?m)^best [a-z ]+ = \\[ ([0-9,]+) \\| cost=(\\S+) \\]").matcher(out);
        double cost = -1;
        for (int i = 0; i < solvers; i++) {
            assertEquals(out, true, m.find());
            // Counting distinct node names checks that the tour visits n different nodes.
            assertEquals(n, new HashSet<String>(Arrays.asList(m.group(1).split(","))).size());
            // The first solver's cost becomes the reference that the others must match within
            // 1e-9.
            if (i == 0) cost = Double.parseDouble(m.group(2));
            assertEquals(cost, Double.parseDouble(m.group(2)), 1e-9);
        }
        // No further best line may follow.
        assertEquals(false, m.find());
    }

    @Test(timeout = 60000)
    public void tspSolversAgree() throws Exception {
        sameBest(out(() -> TSP.main(new String[] {"8", "2"})), 4, 8);
    }

    @Test(timeout = 60000)
    public void tspAllSolversAgreeAndNoNumberKeepsDefault() throws Exception {
        // "x" is no number, and the program is expected to keep its default of 7 points.
        sameBest(out(() -> TSPall.main(new String[] {"x", "3"})), 8, 7);
    }

    @Test
    public void nextPathsOfAPathWithSpareRoomAddOneNode() {
        Graph g = new PlaneGraph(circle(4));
        // One path from each PathByteArray class, the default package's and algo's, each started
        // at node 0 of 4 points.
        Path[] starts = {PathByteArray.emptyPath(g).copyMax().nextPath(0),
            algo.PathByteArray.emptyPath(g).copyMax().nextPath(0)};
        for (Path start : starts) {
            Path[] next = start.nextPaths();
            // With 3 nodes left, 3 successor paths are expected. next[1] must be 0,2 with its cost
            // and 1,3 still unused.
            assertEquals(3, next.length);
            assertEquals("[ 0,2 | cost=" + g.distance(0, 2) + " | 1,3 ]", next[1].toString());
        }
    }

    @Test(timeout = 60000)
    public void everySolverGoesAroundTheCircle() throws Exception {
        // 2 points: the standard tour at once; 3 points: more workers than work
        for (int n : new int[] {2, 3, 8}) {
            Point[] st = circle(n);
            // The parallel solvers get 4 workers, more than there is work for at 2 or 3 points.
            TSPInf[] solvers = {new SeqTSP(st), new ParTSP(st, 4), new ParLocalTSP(st, 4),
                new SeqStackTSP(st), new SeqByteTSP(st), new ParByteTSP(st, 4),
                new ParByteLocalTSP(st, 4), new SeqByteStackTSP(st)};
            for (TSPInf solver : solvers) {
                Path[] best = new Path[1];
                // getBest runs inside out so its printing is captured. The one-element array lets
                // the lambda hand the result out.
                out(() -> best[0] = solver.getBest());
                assertEquals(n, best[0].length());
                assertEquals(solver.getClass() + " " + n, around(n), best[0].cost(), 1e-9);
            }
        }
    }
}
