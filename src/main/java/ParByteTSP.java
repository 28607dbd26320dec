/*
 * Specializes ParTSP to PathByteArray paths: seed creates a BestByteStore for number workers, each
 * RunByteTSP worker shares that store, and result reads the best path from it, so seed must run
 * before worker.
 */
import algo.Path;
import algo.PathByteArray;
import algo.Point;
import thread.Deque;

/**
 * ParTSP on PathByteArray paths, with RunByteTSP workers.
 */
public class ParByteTSP extends ParTSP {
    protected BestByteStore store;

    public ParByteTSP(Point[] points, int number) {
        super(points, number);
    }

    protected Path standardPath() {
        return PathByteArray.standardPath(graph);
    }

    protected Path emptyPath() {
        return PathByteArray.emptyPath(graph);
    }

    protected void seed(Path path) {
        store = new BestByteStore(path, 0, number);
    }

    protected Thread worker(Deque todo, long time) {
        return new RunByteTSP(todo, store, time);
    }

    protected Path result() {
        return store.getPath();
    }
}
