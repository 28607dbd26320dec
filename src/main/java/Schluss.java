import java.io.Serializable;

class Schluss implements Serializable, Runnable {
  public void run() {
    throw new RuntimeException("Schluss");
  }
}
