package algo;

import java.io.Serializable;

/**
 * The best path of a distributed client. Serializable, since the client travels to its
 * executor and back.
 */
public class DistParBestStore implements Serializable {

  /**
   * The Path implementation must be Serializable too, or sending the store fails.
   */
  private Path path;

  public DistParBestStore(Path path) {
    this.path = path;
  }

  public Path getPath() {
    return this.path;
  }

  public void setPath(Path path) {
    this.path = path;
  }
}
