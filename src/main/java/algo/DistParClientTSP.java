package algo;

import comm.RemoteExecutable;

import java.util.ArrayList;

import util.Logger;

/**
 * Parallel branch and bound TSP main algorithm class.
 */
class DistParClientTSP implements RemoteExecutable {

    /* hostname of master server. */
    protected String host;
    /* port of master server. */
    protected int port;

    /* the tsp graph. */
    protected Graph graph;
    /* the point set of the graph. */
    protected Point[] points;
    /* the best upper bound so far. */
    protected DistParBestStore best;

    /* the tasks for processing. */
    protected int number = 0;
    /* stack for parallel processing. */
    protected ArrayList stack;

    /* work is handed to the server when the stack holds more than count
       paths and the path length is at most depth. */
    protected int count;
    protected int depth;

    /* iterations of this distributed virtual machine thread. */
    protected long iter;
    /* max iterations of distributed client. */
    protected long maxIter;
    /* number of items in global work stack. */
    protected long globalWork;

    protected int pushes;
    protected int runs;

    protected DistParRemoteCommTSP communi;

    /* logger for output. */
    private static Logger logger = null;

    /**
     * Only stores the connection data. Graph, best store and stack are built in run(), so setBest
     * ignores calls that arrive before then.
     */
    public DistParClientTSP(String host, int port, Point[] points) {
        this.host = host;
        this.port = port;
        this.points = points;
        iter = 0;
        // Starts with no iteration limit; every message from the server replaces it with the
        // server's value.
        maxIter = Long.MAX_VALUE;
        pushes = 0;
        runs = 0;
        globalWork = 0;
    }

    /**
     * Determines the best solution found so far.
     *
     * @return actual upper bound.
     */
    public Path actualBest() {
        return best.getPath();
    }

    /**
     * Sets new best solution found yet. Is called from server.
     *
     * @param b actual upper bound.
     */
    public void setBest(Path b) {
        if (b == null) return;
        if (best == null) return;
        synchronized (best) {
            if (b.cost() < best.getPath().cost()) {
                best.setPath(b);
            }
        }
    }

    public void run() {
        logger = new Logger(2);
        graph = new PlaneGraph(points);
        Path standard = PathByteArray.standardPath(graph);
        best = new DistParBestStore(standard);
        int graphSize = standard.maxsize();
        // Example: 15 nodes give count = 19 and depth = 5. With 12 nodes depth would be 2, so it
        // is raised to 3.
        count = graphSize + 4;
        depth = graphSize - 10;
        if (depth < 3) {
            depth = 3;
        }
        stack = new ArrayList(500);
        globalWork = 0;

        // The communication thread is started only after best and stack exist, because its
        // messages call setBest and putWork on this object.
        communi = new DistParRemoteCommTSP(host, port, this);
        // the host cannot be reached: no work will come
        if (communi.comm == null) return;
        communi.start();

        logger.info("DistParClientTSP: host = " + host + " port = " + port
                + " best = " + actualBest());
        try {
            getParBest();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        logger.info("dist client runs = " + runs + " iterations = " + iter);
        communi.terminate();
    }

    /**
     * Processes of worker algorithm.
     */
    public void getParBest() throws InterruptedException {
        // Takes the newest path first, so the search runs depth first. A null entry is the end
        // mark. On an empty stack it asks the server for work and waits until putWork or
        // addEndMark notifies.
        while (true) {
            if (stack.size() > 0) {
                Object part;
                synchronized (stack) {
                    part = stack.remove(stack.size() - 1);
                }
                if (part != null) {
                    getBest((Path) part);
                }
                else {
                    // end mark found: no more work.
                    // worker can terminate!
                    break;
                }
            } else {
                if (communi != null) {
                    // the best found so far reaches the server before the last request ends it
                    communi.sendPutWork();
                    communi.sendGetWork();
                    synchronized (stack){
                        // Checked again under the lock so work that arrived since the size test is
                        // not slept through.
                        if (stack.size() == 0) {
                            stack.wait();
                        }
                    }
                } else {
                    break;
                }
            }
        }
        logger.debug("getParBest terminated");
    }

    /**
     * Adds an end mark to the work stack. Is called from remote communication
     * class for ending the work.
     */
    public void addEndMark() {
        synchronized (stack) {
            stack.add(null);
            stack.notify();
        }
    }

    /**
     * Puts some arriving work to the working stack. Is called from
     * remote communication class getting some work from server.
     *
     * @param p arriving work.
     */
    public void putWork(Path p) {
        if (p == null) return;
        synchronized (stack) {
            runs++;
            stack.add(p);
            // wakeup worker thread if it is waiting for work.
            stack.notify();
        }
    }

    /**
     * Gets work from stack for distributed processing. Is called from
     * remote communication class for sending work to server.
     *
     * @return possible work.
     */
    public Path getWork() {
        Path p = null;
        // Hands out the oldest path, which is no longer than any path pushed after it. This
        // happens only when more than count paths are stacked and the server reports at most 5
        // global items.
        if (stack.size() > count && globalWork <= 5) {
            Object p1 = null;
            synchronized (stack) {
                // Checked again under the lock because the worker thread may have emptied the
                // stack after the unlocked test.
                if (stack.size() > 0) {
                    p1 = stack.remove(0);
                }
            }
            if (p1 != null) {
                p = (Path) p1;
                pushes++;
            }
        }
        return p;
    }

    /**
     * Sends work to the server if the local stack is large enough.
     *
     * @param len length of the paths just produced.
     * @return true if work was sent.
     */
    public boolean isWorkAvailable(int len) {
        if (stack.size() > count && len <= depth && globalWork <= 5) {
            communi.sendPutWork();
            return true;
        }
        return false;
    }

    public void getBest(Path start) {
        Path[] candidates = start.nextPaths();

        iter += candidates.length;
        double b = best.getPath().cost();
        // Only one node is left, so every candidate is a full tour whose cost already includes the
        // closing edge.
        if (start.length() + 1 == start.maxsize()) {
            // locally last paths to find!
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i].cost() < b) {
                    synchronized (best) {
                        // b is only a local snapshot. The stored best is compared again under the
                        // lock before it is replaced.
                        if (candidates[i].cost() < best.getPath().cost()) {
                            b = candidates[i].cost();
                            best.setPath((Path)candidates[i].clone());
                            logger.info("dist par best = " + candidates[i]);
                        }
                    }
                }
            }
        }
        else {
            // branching to next path steps!
            if (iter >= maxIter) return;
            // With at most 5 nodes left, the subtree is finished recursively in a copyMax buffer
            // instead of being stacked.
            if (start.length() + 5 >= start.maxsize()) {
                for (int i = 0; i < candidates.length; i++) {
                    if (candidates[i].cost() < b)
                        getBestRec(candidates[i].copyMax(), start.length() + 1);
                }
            } else {
                // add promising paths to the stack and offer work to the server.
                for (int i = 0; i < candidates.length; i++) {
                    if (candidates[i].cost() < b) {
                        synchronized (stack) {
                            stack.add(candidates[i]);
                        }
                    }
                }
                // All candidates have the same length, so the first one's length stands for this
                // level.
                if (candidates.length > 0)
                    isWorkAvailable(candidates[0].length());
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
        // One step per remaining unused node. Example: 10 nodes and startLen 7 give 3 children.
        for (int i = 0; i < start.maxsize() - startLen; i++) {
            Path act = start.nextPath(i);
            iter++;
            // Only a full-length path has the closing edge in its cost, so only then can it become
            // the best.
            if (((startLen + 1) == start.maxsize()) && (act.cost() < b)) {
                synchronized (best) {
                    if (act.cost() < best.getPath().cost()) {
                        b = act.cost();
                        best.setPath((Path)act.clone());
                        logger.info("dist par best = " + act);
                    }
                }
            }
            if (iter >= maxIter) return;
            // Children are expanded only below the current bound, which an improvement in this
            // loop lowers.
            if (act.cost() < b) {
                getBestRec(act, startLen + 1);
            }
        }
    }

    public long getIterations() {
        return iter;
    }

    public long getMaxIterations() {
        return maxIter;
    }

    /**
     * Returns the previous limit.
     */
    public long setMaxIterations(long maxIter) {
        long old = this.maxIter;
        this.maxIter = maxIter;
        return old;
    }

    public void setGlobalWork(long globalWork) {
        this.globalWork = globalWork;
    }

}
