package algo;

import comm.ChannelFactory;
import comm.ExecutableChannels;

import java.util.Random;

import thread.Deque;

/**
 * Master of the distributed search, as DistTSP of the default package: ships a DistParClientTSP
 * to each executor (DistRunner) named by the host file, then serves the clients with DistRunTSP
 * threads sharing a deque, which first holds the empty path.
 */
public class DistTSP {

    public static Path getBest(Point[] points, int number, long maxIter) throws Exception {
        // Reads the host file maschines; its first line names the master.
        ExecutableChannels exc = new ExecutableChannels("maschines");
        // Blocks until number executors have connected; each then gets one client.
        exc.open(number);
        for (int i = 0; i < number; i++) {
            exc.send(i, new DistParClientTSP(exc.getMasterHost(), exc.getMasterPort(), points));
        }
        // Returns at once; background threads send Schluss and wait for each executor's answer.
        exc.close();

        Graph graph = new PlaneGraph(points);
        BestByteLocStore best = new BestByteLocStore(PathByteArray.standardPath(graph), 0, number);
        Deque todo = new Deque(10000);
        todo.push(PathByteArray.emptyPath(graph));
        // Same port as getMasterPort; open stopped listening there, so the clients connect here.
        ChannelFactory cf = new ChannelFactory(exc.getMasterPort());
        Thread[] servers = new Thread[number];
        for (int i = 0; i < number; i++) {
            // One server thread per client; getChannel waits for the next client to connect.
            servers[i] = new DistRunTSP(todo, best, maxIter, cf.getChannel());
            servers[i].start();
        }
        for (int i = 0; i < number; i++) servers[i].join();
        cf.terminate();
        return best.getPath();
    }

    /**
     * @param args [points [executors]]; start the executors (DistRunner) first
     */
    public static void main(String[] args) throws Exception {
        int n = 8;
        int number = 2;
        try {
            // Missing or bad arguments keep the defaults of 8 points and 2 executors.
            n = Integer.parseInt(args[0]);
        } catch (Exception e) {
        }
        try {
            number = Integer.parseInt(args[1]);
        } catch (Exception e) {
        }
        Point[] points = new Point[n];
        Random rand = new Random();
        for (int i = 0; i < n; i++) points[i] = Point.random(i, rand, 100);
        // The local parallel search runs first on the same points for comparison.
        System.out.println("\nbest par = " + new ParByteLocalTSP(points, number).getBest() + "\n");
        System.out.println("\nbest dist = " + getBest(points, number, Long.MAX_VALUE) + "\n");
    }
}
