/*
 * Keeps a best Path together with an idle counter that starts at the given value and moves by one
 * per incIdle or decIdle call.
 */
import algo.Path;

class BestStore {
  
  private Path path;

  private int idlers;
  
  public final int threads;

  public BestStore(Path path, int idle, int threads) {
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
