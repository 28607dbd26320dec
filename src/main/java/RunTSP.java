import algo.Path;
import thread.Deque;

/**
 * Worker that takes every path from the shared deque and pushes the surviving children back onto
 * it.
 */
class RunTSP extends Thread {
  private BestStore best;
  private Deque stack;
  private Path  bestPath;
  private long  maxiter;
  private long  iter;

  public RunTSP(Deque stack, BestStore best, long maxiter) {
    this.stack = stack;
    this.best = best;
    this.bestPath = best.getPath();
    this.maxiter = maxiter;
  }

  public void run() {
    this.iter = 0;
    boolean ok = true;

    while (ok) {
      Path path = null;
      try {
	// Under the deque's lock no thread finds all idle while another has
	// popped and still counts as idle; pop's wait lets the lock go.
	synchronized (stack) {
	  best.incIdle();
	  if (stack.empty()  &&
	      best.allIdle()) {
	    // One null for each other thread, so each pops null and returns.
	    for (int i = 0; i < best.threads - 1; i++) {
	      stack.push(null);	
	    }
	    best.decIdle();
	    System.out.println("iterations = " + iter);
	    return;
	  }
	  path = (Path) stack.pop();	  
	  best.decIdle();
	}
      } catch (InterruptedException e) {
	e.printStackTrace();
	ok = false;
      }
      if (path == null) {
	System.out.println("iterations = " + iter);
	return;
      }
      getBest(path);
    }
    System.out.println("iterations = " + iter);
  }
  
  public void getBest(Path path) {
    Path[] paths = path.nextPaths();
    this.iter += paths.length;
    
    // at the end: make sure that best will be reported
    if (path.length() + 1 == path.maxsize()) {
      for (int i = 0; i < paths.length; i++) {
	synchronized(best) {
	  // Compare and store under the lock so that two finishing threads cannot overwrite a cheaper
	  // path with a dearer one.
	  if (paths[i].cost() < best.getPath().cost()) {
	    bestPath = paths[i];	    
	    best.setPath(bestPath);
	    System.out.println("par best = " + bestPath);
	  }
	}
      }
      return;
    } 

    if (this.iter >= maxiter) return;

    // for dfs
    for (int i = 0; i < paths.length; i++) {
      // Reads the shared best on every child, so pruning sees improvements made by other threads.
      if (paths[i].cost() < best.getPath().cost()) {
	try {
	  stack.push(paths[i]);
	} catch (InterruptedException e) {
	  e.printStackTrace();
	}
      }
    }
  }
}
