import java.io.Serializable;

/**
 * Objekt, das eine RuntimeException wirft
 */
class Feierabend implements Runnable, Serializable {
    /**
     * A runner executing this object gets an exception instead of a normal return.
     */
    public void run() {
        throw new RuntimeException("Feierabend");
    }    
}
