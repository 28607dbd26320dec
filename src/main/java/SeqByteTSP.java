import algo.Path;
import algo.Point;

/**
 * Sequential search by recursion: each path pushed by the step of SeqByteStackTSP is followed
 * at once, and only while it is still cheaper than the best tour found.
 */
public class SeqByteTSP extends SeqByteStackTSP {

  public SeqByteTSP(Point[] points) {
    super(points);
  }

  public void getBest(Path path) {
    // Stack height before this step; only paths pushed by this step are taken back.
    int top = stack.size();
    super.getBest(path);
    while (stack.size() > top) {
      Path next = stack.remove(stack.size() - 1);
      // Paths not cheaper than best are dropped with all their extensions.
      if (next.cost() < best) getBest(next);
    }
  }
}
