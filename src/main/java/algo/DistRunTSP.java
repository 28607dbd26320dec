package algo;

import comm.SocketChannel;

import java.io.IOException;
import java.util.ArrayList;

import thread.Deque;

import util.Logger;

/**
 * Class for serving the distributed Client stubs.
 * Each of these classes is given a separate remote communication
 * channel and work stack.
 * All instances of this class share a global work stack
 * for tasks.
 *
 */

class DistRunTSP extends Thread {

    /* global deque containing all paths to be considered in level steps. */
    private Deque globalStack;
    /* shared best upper bound. */
    private BestByteLocStore best;

    /* max number of iterations. */
    private long maxIter;
    /* actual iterations this thread has done. Might not be summed up. */
    private long iter;
    /* pushes of current worker thread. Is not really summed up. */
    private long pushes;
    /* requests this channel has got. */
    private long requests;

    /* number of items in the remote client's work stack. */
    private long localWork;
    private ArrayList stack;

    // the remote communication channel
    private SocketChannel comm;

    /* logger for output. */
    private static Logger logger = new Logger(2);

    /**
     * Serves one client connection. Received work goes to the global deque shared by all server
     * threads, and received best paths are merged into the shared best store.
     */
    public DistRunTSP(Deque globStack, BestByteLocStore best, long maxIter,
                      SocketChannel comm) {
        this.globalStack = globStack;
        this.best = best;
        this.maxIter = maxIter;
        stack = new ArrayList(500);
        this.comm = comm;
    }

    public void run() {
        requests = 0;
        pushes = 0;
        Path itbest = null;
        Path itarr = null;
        Object inputObject = null;
        Object part = null;
        TransportMessage m = null;
        while (true) {
            inputObject = null;
            try {
                inputObject = comm.receive();
                requests++;
                logger.debug("DistRunTSP receive " + comm + " request " + inputObject);
            } catch (IOException e) {
                // the client has reset the connection!
                // or there is some other error! exit (the not action)
                // process and let the other threads overtake the new tasks.
                e.printStackTrace();
                break;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                // error in received object stream!
                break;
            }
            if (inputObject instanceof TransportMessage) {
                m = (TransportMessage) inputObject;
                // A get-work request is itself a TransportMessage, so it is told apart here before
                // its fields are read as a report.
                if (!(m instanceof TransportMessageGetWork)) {
                    itbest = m.best;
                    itarr = m.work;
                    iter = m.iter;
                    // Remembers the client's last reported iteration and stack size.
                    localWork = m.items;
                    // now processing received information ... save new values!
                    // put received work to the global stack.
                    if (itarr != null) {
                        logger.debug(" put Part to global Stack " + itarr);
                        try {
                            // The client's surplus path becomes available to every server thread.
                            globalStack.put(itarr);
                            pushes++;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    // merge to global best instance.
                    if (itbest != null) {
                        synchronized (best) {
                            // Replaced only by a strictly cheaper path, compared under the lock.
                            if (itbest.cost() < best.getPath().cost()) {
                                best.setPath(itbest);
                            }
                        }
                    }
                } else {
                    // remote is asking for new work.
                    part = null;
                    try {
                        // This thread counts as idle while it waits for global work. If the deque
                        // is empty and all threads are idle, no work can appear again, so one null
                        // per thread is pushed as an end mark.
                        // Under the deque's lock no thread finds all idle while another has
                        // popped and still counts as idle; pop's wait lets the lock go.
                        synchronized (globalStack) {
                            best.incIdle();
                            if (globalStack.empty()) {
                                if (best.allIdle()) {
                                    // everything done!
                                    logger.debug("pushing nulls");
                                    for (int i = 0; i < best.threads; i++) {
                                        globalStack.push(null);
                                    }
                                }
                            }
                            part = globalStack.get();
                            best.decIdle();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                    logger.debug("work of " + globalStack.size() + " found @ " + this + " = " + part);
                    // now sending best path and work, or the end mark.
                    try {
                        if (part != null) {
                            Path p = (Path) part;
                            // The reply sends maxIter as the client's iteration limit and the
                            // deque size as its global work count. The client shares work only
                            // while that count is at most 5.
                            m = new TransportMessage(best.getPath(), p, maxIter, globalStack.size());
                            comm.send(m);
                            logger.debug("response sendWork = " + m);
                        } else {
                            // A null message tells the client to stop, and this thread ends as
                            // well.
                            comm.send(null);
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            } else {
                // Any object that is not a TransportMessage ends the session.
                break;
            }
        }
        logger.info("requests = " + requests + " iterations = " + iter + " pushes = " + pushes);

        comm.close();
    }

    /**
     * Also pushes the current best and limit to the client. Returns the iteration count the client
     * last reported.
     */
    public long getIterations() {
        if (comm == null) {
            return iter;
        }

        try {
            comm.send(new TransportMessage(best.getPath(), null, maxIter, globalStack.size()));
        } catch (IOException e) {
            if (logger.isDebugEnabled()) e.printStackTrace();
        }
        return iter;
    }

    public long getMaxIterations() {
        if (comm == null) {
            return maxIter;
        }

        try {
            comm.send(new TransportMessage(best.getPath(), null, maxIter, globalStack.size()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return maxIter;
    }

    /**
     * The new limit is sent to the client so that its own maxIter follows it.
     */
    public long setMaxIterations(long maxIter) {
        long old = this.maxIter;
        this.maxIter = maxIter;
        if (comm == null) {
            return old;
        }

        // send back the new maximum number of iterations to the remote side.
        try {
            comm.send(new TransportMessage(best.getPath(), null, this.maxIter, globalStack.size()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return old;
    }

}
