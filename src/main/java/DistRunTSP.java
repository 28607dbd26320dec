/*
 * Serves one remote worker over its socket channel on behalf of the host. For each request for
 * work it takes a path from the shared deque and sends the current best and that path. It then
 * takes back sub-paths the worker hands off, plus the worker's best result. All server threads
 * share the deque and the best store. An empty deque while every thread is idle ends the search,
 * and null entries pushed on the deque tell the remaining threads to stop and pass that null on to
 * their workers.
 */
import java.io.IOException;
import java.util.ArrayList;

import algo.BestByteLocStore;
import algo.Path;
import comm.SocketChannel;
import thread.Deque;
import util.Logger;

class DistRunTSP extends Thread {
    /**
     * Shared with the other server threads; holds the global best path, the idle count and the
     * thread count used to hand out end markers.
     */
    private BestByteLocStore best;
    /**
     * Shared deque of paths still to expand; a null entry is an end marker rather than work.
     */
    private Deque globalStack;
    private long maxiter;
    /**
     * Counts every message read at the top of the request loop; printed at the end as the request
     * count.
     */
    private long iter;
    /**
     * Number of handed-off paths that handlePart pushed onto the shared deque.
     */
    private long pushes; 
    
    private ArrayList stack;
    private SocketChannel sc;
    
    private static Logger logger = new Logger(2);
    
    public DistRunTSP(Deque globalStack, BestByteLocStore best, 
            long maxiter, SocketChannel sc) {
        this.globalStack = globalStack;
        this.best = best;        
        this.maxiter = maxiter;
        
        stack = new ArrayList(500);
        this.sc = sc;
    }

    public void run() {
        iter = 0L;
        pushes = 0L;
        Object o = null;        
        
        // Each pass reads one request; after a "get" the inner exchange consumes the worker's
        // whole reply, so the next pass starts at the worker's next request.
        while (true) {
            try {
                o = sc.receive();
                iter++;
                logger.debug("requested work " + o);
            }
            catch(IOException e) {
                e.printStackTrace();
                break;
            }
            catch(ClassNotFoundException e) {
                e.printStackTrace();
                break;
            }
                        
            // A null or non-string message ends the serving loop.
            if (!(o instanceof String))
                break;
           
            if ("get".equals(o)) {
                try {
                    // This thread counts as idle while it looks for work, so the end test of other
                    // threads sees it as waiting.
                    best.incIdle();
                    // Under the deque's lock no thread finds all idle while another has
                    // popped and still counts as idle; pop's wait lets the lock go.
                    boolean ende;
                    synchronized (globalStack) {
                        ende = globalStack.empty() && best.allIdle();
                    }
                    
                    // With three threads, the last one to find the deque empty and all three idle
                    // pushes two nulls; each of the other two pops one and leaves.
                    if (ende) {
                        // Arbeit beendet: die anderen Threads ebenfalls beenden
                        for (int i=0; i<best.threads-1; i++)
                            globalStack.push(null);
                        // Removes this thread's own idle count before it leaves.
                        best.decIdle();
                        
                        break;
                    }
                    else {               
                        Object part;
                        synchronized (globalStack) {
                            // decIdle runs under the same lock as the pop, so once this thread
                            // holds a path it no longer counts as idle in another thread's end
                            // test.
                            part = globalStack.pop();
                            best.decIdle();
                        }
                        
                        // An end marker is passed on to the worker, whose loop stops on null; this
                        // thread then leaves through the break after the try.
                        if (part == null) {
                            sc.send(part);
                        }
                        else {
                            // send best Path
                            sc.send(best.getPath());
                            logger.debug("send best = " + best.getPath());
                            
                            // send Pfad
                            Path path = (Path) part;
                            // The worker reads the best path first and the work path second, so
                            // the order of these two sends must match.
                            sc.send(path);
                            logger.debug("send work = " + path);
                            
                            // receive next
                            o = sc.receive(); 
                            logger.debug("received = " + o);
                            
                            if (o == null)
                                break;
                                                        
                            // While expanding the path, the worker may send any number of "part"
                            // messages, each followed by a path for the shared deque; the loop
                            // stops at the first reply that is not a string.
                            while (o instanceof String) {
                                if ("part".equals(o)) {
                                    if (handlePart()) {
                                        o = sc.receive();
                                        logger.debug("received = " + o);
                                        
                                        if (o == null)
                                            break;  
                                        else
                                            continue;
                                    }
                                    else
                                        break;
                                }
                                else
                                    break;
                            }
                            
                            // The final reply is the worker's best path; it replaces the shared
                            // best only if strictly cheaper, and the check runs under the store's
                            // lock.
                            if (o instanceof Path) {
                                Path path_best = (Path) o;
                                
                                synchronized (best) {
	                                if (path_best.cost() < best.getPath().cost()) {
	                                    best.setPath(path_best);
	                                }
                                }
                                
                                // Returns to reading this worker's next "get".
                                continue;
                            }                            
                        }                       
                    }                   
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                catch(IOException e) {
                    e.printStackTrace();
                    break;
                }
                catch(ClassNotFoundException e) {
                    e.printStackTrace();
                    break;
                }
                
                // Reached after an end marker, a failed hand-off, or a reply that is neither a
                // string nor a path.
                break;
            }
            else if ("part".equals(o)) {
                // A hand-off can also arrive as a request of its own; if it fails, the thread
                // ends.
                if (handlePart())
                    continue;
                else
                    break;
            }
            else {
                logger.warn("invalid request = " + o);
                break;
            }            
        }
        
        System.out.println("requests = " + iter + " pushes = " + pushes);
        sc.close();
    }

    /**
     * Reads the path that follows a "part" message and pushes it on the shared deque; returns
     * false on null, on a non-path object or on any exception, which makes the caller stop
     * serving.
     */
    protected boolean handlePart() {
        try {
            Object part = sc.receive();
            logger.debug("received part = " + part);
            
            if (part == null)
                return false;
            
            if (!(part instanceof Path))                
                return false;
            
            Path p = (Path) part;        
            pushes++;
            globalStack.push(p);
            return true;
        }
        catch(InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        catch(IOException e) {
            e.printStackTrace();
            return false;
        }
        catch(ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
