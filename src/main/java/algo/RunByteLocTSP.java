package algo;

import java.util.ArrayList;

import thread.Deque;

/**
 * ParTSP worker class of the current running algorithm.
 * This class is a parallel branch and bound TSP approach.
 *
 */

class RunByteLocTSP extends Thread {

    /* the best upper bound so far. */
    private BestByteLocStore best;

    /** global stack shared by the workers for finding the currently best paths. */
    private Deque globalStack;
    private long maxiter;
    private long iter;
    private long pushes;

    private ArrayList stack;
    // a path is pushed to the global stack only when the local stack
    // holds more than COUNT paths.
    public final int COUNT;

    /**
     * Shared-memory worker. It works from a local stack and draws from, or feeds, the deque shared
     * with the other workers.
     */
    public RunByteLocTSP(Deque globstack, BestByteLocStore best, long maxiter) {
        this.globalStack = globstack;
        this.best = best;
        // Example: 12 nodes give COUNT = 17.
        COUNT = best.getPath().maxsize() + 5;
        this.maxiter = maxiter;
        stack = new ArrayList(500);
    }

    public void run() {
        iter = 0;
        pushes = 0;
        boolean go = true;
        while (go) {
            Object part = null;
            if (stack.isEmpty()) {
                try {
                    // Under the deque's lock no thread finds all idle while another has
                    // popped and still counts as idle; pop's wait lets the lock go.
                    synchronized (globalStack) {
                        best.incIdle();
                        if (globalStack.empty()) {
                            // The last worker to go idle on an empty deque pushes threads - 1 nulls so
                            // the others stop, then leaves the loop itself.
                            if (best.allIdle()) {
                                // everything done!
                                for (int i = 0; i < best.threads - 1; i++)
                                    globalStack.push(null);
                                best.decIdle();
                                break;
                            }
                        }
                        part = globalStack.pop();
                        best.decIdle();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    go = false;
                }
            }
            else {
                part = stack.remove(stack.size() - 1);
            }
            if (part != null)
                getBest((Path) part);
            else break;
        }
        System.out.println("iterations = " + iter + " pushes " + pushes);
    }

    public void getBest(Path start) {
        Path[] candidates = start.nextPaths();

        iter += candidates.length;
        double b = best.getPath().cost();
        if (start.length() + 1 == start.maxsize()) {
            // locally last paths to find!
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i].cost() < b) {
                    synchronized (best) {
                        if (candidates[i].cost() < best.getPath().cost()) {
                            b = candidates[i].cost();
                            // Stored without a clone, because every candidate from nextPaths owns
                            // its array.
                            best.setPath(candidates[i]);
                            System.out.println("par best = " + candidates[i]);
                        }
                    }
                }
            }
        }
        else {
            // branching to next path steps!
            if (iter >= maxiter) return;
            if (start.length() + 5 >= start.maxsize()) {
                for (int i = 0; i < candidates.length; i++) {
                    if (candidates[i].cost() < b)
                        getBestRec(candidates[i].copyMax(), start.length() + 1);
                }
            } else {
                // add promising paths to the local stack; share one path
                // through the global stack if it is empty.
                for (int i = 0; i < candidates.length; i++) {
                    if (candidates[i].cost() < b)
                        stack.add(candidates[i]);
                }
                // A path is shared only from shallow levels (length at most 3) and only while the
                // global deque is empty. The oldest local path is given away.
                if ((stack.size() > COUNT) && (start.length() <= 3) && globalStack.empty()) {
	                Object p = stack.remove(0);
	                pushes ++;
	                try {
	                    globalStack.push(p);
	                } catch (InterruptedException e) {
		                e.printStackTrace();
	                }
                }
            }
        }
    }

    /**
     * Recursive branch and bound algorithm with branching to all sub
     * nodes.
     *
     * @param start the start node.
     */
    public void getBestRec(Path start, int startLen) {
        double b = best.getPath().cost();
        for (int i = 0; i < start.maxsize() - startLen; i++) {
            Path act = start.nextPath(i);
            iter++;
            if (((startLen + 1) == start.maxsize()) && (act.cost() < b)) {
                synchronized (best) {
                    if (act.cost() < best.getPath().cost()) {
                        b = act.cost();
                        // Cloned because act shares its buffer with its siblings, which later
                        // nextPath calls overwrite.
                        best.setPath((Path) act.clone());
                        System.out.println("par best rec = " + act);
                    }
                }
            }
            if (iter >= maxiter) return;
            if (act.cost() < b)
                getBestRec(act, startLen + 1);
        }
    }

    public long getIterations() {
        return iter;
    }

    public long getMaxIterations() {
        return maxiter;
    }

    public long setMaxIterations(long maxiter) {
        long old = this.maxiter;
        this.maxiter = maxiter;
        return old;
    }

}
