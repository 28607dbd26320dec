/**
 * Holds a double that several threads can read and add to; both operations synchronize on the
 * instance.
 */
class DoubleStore {
    protected double d = 0.0;
    
    public DoubleStore(double d) {
        this.d = d;
    }
           
    public synchronized double get() {
        return d;
    }
    
    public synchronized void add(double summand) {
        d += summand;
    }
}
