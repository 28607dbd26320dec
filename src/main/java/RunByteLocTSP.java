import java.util.ArrayList;

import algo.BestByteLocStore;
import algo.Path;
import thread.Deque;

//TSP using a local stack instead of a queue and using the local method getBestRec when path is at the end
// this is more CPU local
class RunByteLocTSP extends Thread {
    private BestByteLocStore best;
    private Deque globalStack;
    private long maxiter, iter, pushes;
    private ArrayList stack;
    public final int COUNT;   // when to push onto global stack

    public RunByteLocTSP(Deque globalStack, BestByteLocStore best, long maxiter) {
        this.globalStack = globalStack;
        this.best = best;
        // COUNT is the local stack size above which a path may be handed off, maxsize plus 5.
        this.COUNT = best.getPath().maxsize() + 5;
        this.maxiter = maxiter;
        stack = new ArrayList(500);
    }

    public void run() {
        iter = 0;
        pushes = 0;
        boolean gettingpaths = true;
        while (gettingpaths) {
            Object p = null;
            if (stack.isEmpty()) {  // search global stack if no more paths
                try {  // wait for next entry on global stack, stop all threads when everyone is idle
                    // Marked idle before checking, so allIdle counts this thread too while it
                    // waits on pop.
                    // Under the deque's lock no thread finds all idle while another has
                    // popped and still counts as idle; pop's wait lets the lock go.
                    synchronized (globalStack) {
                        best.incIdle();
                        if (globalStack.empty() && best.allIdle()) {
                            // One null per other thread: each pops a null and leaves its loop, ending
                            // the search.
                            for (int i = 0; i < best.threads - 1; i++) globalStack.push(null);
                            best.decIdle();
                            break;
                        }
                        p = globalStack.pop();
                        best.decIdle();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    gettingpaths = false;
                }
            } else {
                // Local paths are taken from the end, so the search runs depth first.
                p = stack.remove(stack.size() - 1);
            }
            if (p == null) break;
            getBest((Path) p);
        }
        System.out.println("iterations = " + iter + " pushes " + pushes);
    }

    public void getBest(Path p) {
        Path[] list = p.nextPaths();
        iter += list.length;
        // Snapshot of the best cost for pruning; a cheaper leaf found here lowers it locally.
        double cost = best.getPath().cost();
        if (p.length() + 1 == p.maxsize()) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].cost() < cost) {
                    // Recheck under the lock because another thread may have stored a cheaper path
                    // since the snapshot.
                    synchronized (best) {
                        if (list[i].cost() < best.getPath().cost()) {
                            cost = list[i].cost();
                            best.setPath(list[i]);
                            System.out.println("par best = " + list[i]);
                        }
                    }
                }
            }
            return;
        }
        // The iteration limit is checked only after leaf children have been scored.
        if (iter >= maxiter) return;
        // near the end of the path: continue depth first without the stack
        if (p.length() + 5 >= p.maxsize()) {
            for (int i = 0; i < list.length; i++) {
                // Recursion starts from a copyMax copy, at depth one past p.
                if (list[i].cost() < cost) getBestRec(list[i].copyMax(), p.length() + 1);
            }
            return;
        }
        for (int i = 0; i < list.length; i++) {
            if (list[i].cost() < cost) stack.add(list[i]);
        }
        // hand the oldest local path to the other threads when the global stack is empty
        if (stack.size() > COUNT && p.length() <= 3 && globalStack.empty()) {
            Object o = stack.remove(0);
            pushes++;
            try {
                globalStack.push(o);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void getBestRec(Path p, int depth) {
        double cost = best.getPath().cost();
        for (int i = 0; i < p.maxsize() - depth; i++) {
            Path next = p.nextPath(i);
            iter++;
            if (depth + 1 == p.maxsize() && next.cost() < cost) {
                synchronized (best) {
                    if (next.cost() < best.getPath().cost()) {
                        cost = next.cost();
                        // best is given a clone of next rather than next itself.
                        best.setPath((Path) next.clone());
                        System.out.println("par best rec = " + next);
                    }
                }
            }
            if (iter >= maxiter) return;
            // Pruning uses the local cost, which only drops when this thread finds a better leaf.
            if (next.cost() < cost) getBestRec(next, depth + 1);
        }
    }
}
