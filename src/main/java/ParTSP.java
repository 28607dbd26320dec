public class ParTSP implements TSPInf {
    protected Graph graph;
    protected Point[] points;
    protected Path bestPath;

    protected BestStore best;

    protected int number=0;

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

        bestPath = PathArrayList.standardPath(graph);
        // With at most two points every tour has the same order, so the standard tour is returned
        // at once.
        if (bestPath.length() <= 2) return bestPath;

        // The standard tour seeds the shared best store.
        best = new BestStore(bestPath, 0, number);

        // The search starts from a path with no vertices visited.
        PathArrayList initial = PathArrayList.emptyPath(graph);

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
            myThreads[i] = new RunTSP(todo, best, time);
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
        return best.getPath();
    }
}
