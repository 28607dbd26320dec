/*
 * Changes only the path type: standardPath and emptyPath build PathArrayList paths, while the
 * search itself comes from SeqByteStackTSP.
 */
import algo.Path;
import algo.Point;

/**
 * SeqByteStackTSP on PathArrayList paths.
 */
public class SeqStackTSP extends SeqByteStackTSP {

  public SeqStackTSP(Point[] points) {
    super(points);
  }

  protected Path standardPath() {
    return PathArrayList.standardPath(graph);
  }

  protected Path emptyPath() {
    return PathArrayList.emptyPath(graph);
  }
}
