/**
 * Counting semaphore whose negative start value becomes zero: P waits while the count is at most
 * zero and then takes one, and V adds one and wakes a single waiter only when del shows someone is
 * waiting.
 */
public class Sema {
  private int s;
  private int init;
  private int del;

  public Sema() {
    this(0);
  }
  
  public Sema(int s) {
    if (s < 0) {
      this.init = 0;
    } else {
      this.init = s;
    }
    this.s = this.init;  
    this.del = 0;  
  }

  protected void finalize() throws Throwable {  
    if (this.init != this.s) {
      int difference = this.s - this.init;
      System.out.println("sema: " + difference + " pending operations.");    
    }
    super.finalize();
  }

  public synchronized void P() {
    // Rechecked after each wake, since interrupts are swallowed.
    while (s <= 0) {
      del++;
      try {
	wait();
      } catch (InterruptedException e) {      
      }
      del--;
    }
    s--;
  }
  
  public synchronized void V() {
    s++;
    if (del > 0) notify();
  }

  public boolean isPositive() {
    return (s > 0);
  }
}
