/*
 * Stores a best Path and an idle-thread count in package algo; allIdle is true once idlers equals
 * the fixed threads value.
 */
package algo;

public class BestByteLocStore {
  
  private Path path;

  private int idlers;
  
  public final int threads;

  public BestByteLocStore(Path path, int idle, int threads) {
    this.path = path;
    this.idlers = idle;
    this.threads = threads;
  }

  public Path getPath() {
    return this.path;
  }

  public void setPath(Path path) {
    this.path = path;
  }

  /**
   * Synchronized, so concurrent increments are not lost.
   */
  public synchronized void incIdle() {
    idlers++;
  }
  
  public synchronized void decIdle() {
    idlers--;
  }
  
  public synchronized boolean allIdle() {
    return idlers == threads;
  }
}
