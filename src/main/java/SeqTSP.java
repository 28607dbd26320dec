/*
 * Runs the same recursive search as SeqByteTSP, but standardPath and emptyPath now build
 * PathArrayList paths.
 */
import algo.Path;
import algo.Point;

/**
 * SeqByteTSP on PathArrayList paths.
 */
public class SeqTSP extends SeqByteTSP {

  public SeqTSP(Point[] points) {
    super(points);
  }

  protected Path standardPath() {
    return PathArrayList.standardPath(graph);
  }

  protected Path emptyPath() {
    return PathArrayList.emptyPath(graph);
  }
}
