import algo.Graph;
import algo.Path;
import algo.PlaneGraph;
import algo.Point;
import thread.Deque;

public class ParTSP implements TSPInf {
    protected Graph graph;
    protected Point[] points;
    protected Path bestPath;

    protected BestStore best;

    protected int number=0;
    protected long time = Long.MAX_VALUE;

    public ParTSP(Point[] points, int number) {
        this.points = points;
        this.graph = new PlaneGraph(points);

        this.number=number;
    }

    public Path getBest() {
        // The largest long is passed as the time value.
        return getBest(Long.MAX_VALUE);
    }

    public Path getBest(long time) {

        bestPath = standardPath();
        // With at most two points every tour has the same order, so the standard tour is returned
        // at once.
        if (bestPath.length() <= 2) return bestPath;

        this.time = time;
        // The search starts from a path with no vertices visited.
        getBest(emptyPath());
        return bestPath;
    }

    /**
     * The workers search the tours below initial; bestPath bounds them and then holds the best.
     */
    public void getBest(Path initial) {
        // The best tour so far seeds the shared best store.
        seed(bestPath);

        Deque todo = new Deque(10000);

        try {
            // Push declares InterruptedException, so it may wait.
            todo.push(initial);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // starte, warte, komme zurueck

         Thread[] myThreads = new Thread[number];
        for (int i=0; i<number; i++){
            // All workers share the same queue and the same best store.
            myThreads[i] = worker(todo, time);
            myThreads[i].start();
        }
        try {
            for (int i=0; i<number; i++){
                myThreads[i].join();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }



        // Read only after all workers have been joined.
        bestPath = result();
    }

    public Path actualBest() {
        return bestPath;
    }

    public void setBest(Path path) {
        if (path != null && (bestPath == null || path.cost() < bestPath.cost())) bestPath = path;
    }

    // what the subclasses change: the kind of path, the store and the worker on it
    protected Path standardPath() {
        return PathArrayList.standardPath(graph);
    }

    protected Path emptyPath() {
        return PathArrayList.emptyPath(graph);
    }

    protected void seed(Path path) {
        best = new BestStore(path, 0, number);
    }

    protected Thread worker(Deque todo, long time) {
        return new RunTSP(todo, best, time);
    }

    protected Path result() {
        return best.getPath();
    }
}
