package algo;

import thread.Deque;

/**
 * Starts RunByteLocTSP workers as ParTSP starts RunTSP: they share a deque, which first holds
 * the empty path, and a BestByteLocStore seeded with the standard tour.
 */
public class ParByteLocalTSP {
    protected Graph graph;
    protected Path bestPath;
    protected int number;
    protected long time = Long.MAX_VALUE;

    public ParByteLocalTSP(Point[] points, int number) {
        this.graph = new PlaneGraph(points);
        this.number = number;
    }

    public Path getBest() {
        return getBest(Long.MAX_VALUE);
    }

    /**
     * @param time the most iterations a worker makes
     */
    public Path getBest(long time) {
        bestPath = PathByteArray.standardPath(graph);
        // With length 2 or less the standard path is returned without a search.
        if (bestPath.length() <= 2) return bestPath;
        // time bounds each worker's iterations; getBest() passes Long.MAX_VALUE.
        this.time = time;
        getBest(PathByteArray.emptyPath(graph));
        return bestPath;
    }

    /**
     * The workers search the tours below initial; bestPath bounds them and then holds the best.
     */
    public void getBest(Path initial) {
        // bestPath seeds the store as the bound; the idle count starts at 0 for number workers.
        BestByteLocStore best = new BestByteLocStore(bestPath, 0, number);
        Deque todo = new Deque(10000);
        Thread[] workers = new Thread[number];
        try {
            // The deque starts with initial alone; the workers split the work from there.
            todo.push(initial);
            for (int i = 0; i < number; i++) {
                workers[i] = new RunByteLocTSP(todo, best, time);
                workers[i].start();
            }
            for (int i = 0; i < number; i++) workers[i].join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Also reached after an interrupt; bestPath then takes whatever the store holds.
        bestPath = best.getPath();
    }

    public Path actualBest() {
        return bestPath;
    }

    public void setBest(Path path) {
        // Only a strictly cheaper path replaces bestPath; null is ignored.
        if (path != null && (bestPath == null || path.cost() < bestPath.cost())) bestPath = path;
    }
}
