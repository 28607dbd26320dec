import algo.Path;
import algo.Point;
import thread.Deque;

/**
 * ParTSP with RunLocTSP workers, which keep a local stack and share the deque less often.
 */
public class ParLocalTSP extends ParTSP {
    protected BestLocStore local;

    public ParLocalTSP(Point[] points, int number) {
        super(points, number);
    }

    protected void seed(Path path) {
        // Idle count starts at 0 for number workers; worker hands local to each RunLocTSP, so seed
        // must run first.
        local = new BestLocStore(path, 0, number);
    }

    protected Thread worker(Deque todo, long time) {
        return new RunLocTSP(todo, local, time);
    }

    protected Path result() {
        return local.getPath();
    }
}
