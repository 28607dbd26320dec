import algo.Path;
import thread.Deque;

class RunByteTSP extends Thread {
    private BestByteStore best;
    private Deque stack;
    private Path bestPath;
    private long maxiter, iter;


    public RunByteTSP(Deque stack, BestByteStore best, long maxiter) {
        this.stack = stack;
        this.best = best;
        this.bestPath = best.getPath();
        this.maxiter = maxiter;
    }

    public void run() {
        iter = 0;
        boolean gettingpaths = true;
        while (gettingpaths) {
            Object p = null;
            try {  // wait for next entry on global stack, stop all threads when everyone is idle
                // The idle count includes this thread before the check; the last idle thread
                // pushes threads-1 nulls so every other thread pops one and stops.
                // Under the deque's lock no thread finds all idle while another has
                // popped and still counts as idle; pop's wait lets the lock go.
                synchronized (stack) {
                    best.incIdle();
                    if (stack.empty() && best.allIdle()) {
                        for (int i = 0; i < best.threads - 1; i++) stack.push(null);
                        best.decIdle();
                        break;
                    }
                    p = stack.pop();
                    best.decIdle();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                gettingpaths = false;
            }
            if (p == null) break;
            getBest((Path) p);
        }
        System.out.println("iterations = " + iter);
    }
    // parallel best search


    public void getBest(Path p) {
        Path[] list = p.nextPaths();
        iter += list.length;
        // Children of p are complete tours; each is compared and stored under the lock on best.
        if (p.length() + 1 == p.maxsize())
            for (int i = 0; i < list.length; i++) // parallel DFS
            {
                synchronized (best) {
                    if (list[i].cost() < best.getPath().cost()) {
                        bestPath = list[i];
                        best.setPath(bestPath);
                        System.out.println("par best = " + bestPath);
                    }
                }
            }
        else {
            if (iter >= maxiter) return;
            for (int i = 0; i < list.length; i++) // parallel DFS
            {
                // Cost is read without the lock, so pruning may use an older bound; complete tours
                // are still checked under the lock.
                if (list[i].cost() < best.getPath().cost())
                    try {
                        stack.push(list[i]);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
            }
        }
    }
}
