/*
 * Its run always throws, ending a server loop that runs it.
 */
package comm;

import java.io.Serializable;

public class Schluss implements Serializable, Runnable {
  public void run() {
    throw new RuntimeException("Schluss");
  }
}
