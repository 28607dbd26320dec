/*
 * Finds a cheapest tour over plane points by depth-first branch and bound with an explicit
 * ArrayList stack. getBest(maxiter) first takes a standard path's cost as the bound, pushes an
 * empty path, then keeps popping the newest path and expanding it. A child is pushed only if it
 * costs less than the bound, and full tours that beat it replace the best. The iteration limit
 * stops further pushing, so the stack drains and the best so far is returned.
 */
import java.util.ArrayList;

import algo.Graph;
import algo.Path;
import algo.PathByteArray;
import algo.PlaneGraph;
import algo.Point;

public class SeqByteStackTSP implements TSPInf {
  protected Graph         graph;
  protected Point[]       points;
  protected double        best;
  protected Path          bestPath;
  protected long          iter;
  protected long          maxiter;
  protected ArrayList<Path>     stack;

  public SeqByteStackTSP(Point[] points) {
    this.points = points;
    this.graph = new PlaneGraph(points);
    this.stack = new ArrayList<Path>(this.graph.size() * this.graph.size());
  }

  @Override
  public Path actualBest() {
    return bestPath;
  }

  @Override
  public void setBest(Path bestPath) {
	  // A null is ignored, and the first non-null path is always taken.
	  if(bestPath == null) return;
	  if(this.bestPath == null) {
		  this.bestPath = bestPath;
		  best = bestPath.cost();
		  return;
	  }
	  if(bestPath.cost() < best) {
		  this.bestPath = bestPath;
		  best = bestPath.cost();
	  }
  }

  @Override
  public Path getBest() {
    return getBest(Long.MAX_VALUE);
  }

  @Override
  public Path getBest(long maxiter) {
    iter = 0;
    this.maxiter = maxiter;

    bestPath = standardPath();
    best = bestPath.cost();

    // With at most two points, every tour has the same cost.
    if (bestPath.length() <= 2) {
      return bestPath;
    }

    Path path = emptyPath();
    stack.add(path);
    
    while (stack.size() > 0) {
    	// Taking from the end makes the order last in, first out, giving depth-first search.
    	getBest(stack.remove(stack.size() - 1));
    }
    System.out.println("iterations = " + iter);
    return bestPath;
  }

  // the kind of path searched: PathByteArray here
  protected Path standardPath() {
    return PathByteArray.standardPath(graph);
  }

  protected Path emptyPath() {
    return PathByteArray.emptyPath(graph);
  }
  
  public void getBest(Path path) {
    Path[] paths = path.nextPaths();
    iter += paths.length;
    
    // at the end: make sure that best will be reported
    if (path.length() + 1 == path.maxsize()) {
      for (int i = 0; i < paths.length; i++) {
	if (paths[i].cost() < best) {
	  best = paths[i].cost();
	  bestPath = paths[i];
	  System.out.println("seq best = " + bestPath);
	}
      }
      return;
    } 

    // Past the limit, children are dropped, so the loop in getBest(long) ends.
    if (iter >= maxiter) return;

    // for dfs
    for (int i = 0; i < paths.length; i++) {
      if (paths[i].cost() < best) {
	    stack.add(paths[i]);
      }
    }
  }
}
