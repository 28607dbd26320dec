import java.util.ArrayList;

import algo.Path;
import thread.Deque;

/**
 * Worker that expands paths on its own local stack and falls back to the shared deque only when
 * that stack is empty.
 */
class RunLocTSP extends Thread {
  private BestLocStore best;
  private Deque globalStack;
  private long maxiter;
  private long iter;
  private long pushes;
  private ArrayList stack;
  public  final int COUNT;

  public RunLocTSP(Deque stack, BestLocStore best, long maxiter) {
    this.globalStack = stack;
    this.best = best;
    // A local stack must grow past the path size plus 5 before this thread gives any entry away.
    this.COUNT = best.getPath().maxsize() + 5;
    this.maxiter = maxiter;
    this.stack = new ArrayList(500);
  }

  public void run() {
    this.iter = 0;
    this.pushes = 0;
    boolean ok = true;

    while (ok) {
      Path path = null;

      if (this.stack.isEmpty()) {
	try {
	  // Under the deque's lock no thread finds all idle while another has
	  // popped and still counts as idle; pop's wait lets the lock go.
	  synchronized (globalStack) {
	    best.incIdle();
	    if (globalStack.empty()  &&
	        best.allIdle()) {
	      // Pushes one null per other thread so each of them pops null and leaves its loop. This
	      // thread leaves by the break.
	      for (int i = 0; i < best.threads - 1; i++) {
	        globalStack.push(null);	
	      }
	      best.decIdle();
	      break;
	    }
	    path = (Path) globalStack.pop();	  
	    best.decIdle();
	  }
	} catch (InterruptedException e) {
	  e.printStackTrace();
	  ok = false;
	}
      } else {
	path = (Path) this.stack.remove(this.stack.size() - 1);
      }
      if (path == null) {
	break;
      }
      getBest(path);
    }
    System.out.println("iterations = " + iter + 
		       " pushes " + pushes);
  }
  
  public void getBest(Path path) {
    Path[] paths = path.nextPaths();
    this.iter += paths.length;
    // Snapshot of the shared cost, used for pruning below. It can lag behind improvements from
    // other threads.
    double best = this.best.getPath().cost();
    
    // at the end: make sure that best will be reported
    if (path.length() + 1 == path.maxsize()) {
      for (int i = 0; i < paths.length; i++) {
	if (paths[i].cost() < best) {
	  synchronized (this.best) {
	    // Re-checked under the lock because another thread may have stored a cheaper path since
	    // the unlocked test.
	    if (paths[i].cost() < this.best.getPath().cost()) {
	      best = paths[i].cost();
	      this.best.setPath(paths[i]);
	      System.out.println("par best = " + paths[i]);
	    }
	  }
	}
      }
      return;
    } 

    if (this.iter >= this.maxiter) return;

    // for dfs
    for (int i = 0; i < paths.length; i++) {
      if (paths[i].cost() < best) {
	this.stack.add(paths[i]);
      }
    }
      // share work with idle threads when the global stack has run dry
      if (this.stack.size() > COUNT &&
	  path.length() + 6 <= path.maxsize() &&
	  this.globalStack.empty()) {
	// Shares the most recently added child.
	Object k = this.stack.remove(this.stack.size() - 1);
	pushes ++;
	try {
	  this.globalStack.push(k);
	} catch (InterruptedException e) {
	  e.printStackTrace();
	}
    }
    
  }
}
