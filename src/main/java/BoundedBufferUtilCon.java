import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Diese Klasse dient als Puffer fuer Ueberweisungsobjekte.
 * Sie erweitert BoundedBuffer<T>.
 * Der Puffer ueber/unterlaeuft nicht. 
 * Die Kapazitaet des Puffers wird dem 'Konstruktor' uebergeben.
 *
 * empty.acquire() acquires a permit from this semaphore, blocking until one is available, 
 * or the thread is interrupted.
 * Acquires a permit, if one is available and returns immediately, reducing the number of available permits
 * If no permit is available then the current thread becomes disabled for thread scheduling purposes and lies dormant 
 * until one of two things happens:
 *
 * The number of available permits increases because some other thread called release()
 * 
 * Some other thread interrupts the current thread
 */
public class BoundedBufferUtilCon<T> extends BoundedBuffer<T> {
    /**
     * These fields hide the parent's fields of the same names; the superclass arrays and
     * semaphores are created but unused by these methods.
     */
    private T[] buffer;
    private Semaphore empty;
    private Semaphore full;
    private int size;
    private int front;
    private int rear;
    private ReentrantLock getMutex;
    private ReentrantLock putMutex;

    /**
     * Erzeugt einen BoundedBuffer mit der uebergebenen Puffergroesse.
     * @param maxsize Puffergroesse
     */
    public BoundedBufferUtilCon(int maxsize){
        this(maxsize,false);
    }

    /**
     * Erzeugt einen BoundedBuffer mit der uebergebenen Puffergroesse.
     * @param maxsize Puffergroesse
     * @param fair faire Vergabe von Semaphoren und Locks
     */
    public BoundedBufferUtilCon(int maxsize, boolean fair){
        // super(maxsize) still allocates a second buffer and semaphores of the same size.
        super(maxsize);
        size = maxsize;
        buffer = (T[]) new Object[size];
        front = 0;
        rear = 0;
        // fair gives FIFO order to waiting threads on semaphores and locks.
        empty = new Semaphore(size, fair);
        full = new Semaphore(0,fair);
        putMutex = new ReentrantLock(fair);
        getMutex = new ReentrantLock(fair);
    }

    /**
     * True wenn der Puffer leer ist.
     * @return Der Zustand des Puffers
     */
    @Override
    public boolean isEmpty(){
        // Reads the indices without a lock; front==rear also holds when full, so the result is
        // only a snapshot.
        return front == rear;
    }

    /**
     * Einfuegen eines Objects.
     * Wenn der Puffer voll ist warten bis Platz frei wird.
     * Anfuegen der Ueberweisung am Ende manipuliert den Schreibindex 'rear'.
     * @throws InterruptedException wenn der Thread beim Warten unterbrochen wird 
     */
    @Override
    public void put(T e) throws InterruptedException{
        // Acquire before locking, so a thread waiting for space never blocks other writers.
        empty.acquire(); 
        putMutex.lock();
        try  { 
             // Reset at the next put when rear reached size; capacity 3 writes slots 0,1,2,0.
             if (rear>=size){
                 rear=0;
             }
             buffer[rear] = e;
             rear++;    
        } finally {
            putMutex.unlock();
        }
        // Release only after the slot is written, so a reader never sees an unwritten slot.
        full.release(); // gibt einen wartenden Leser frei
    }

    /**
     * Lesen eines Objects.
     * Wenn der Puffer leer ist warten bis Gegenstand vorhanden ist.
     * Das Objekt wird vorn aus dem Puffer gelesen.
     * Dies manipuliert den Lese-Index 'front'.
     * @return das gelesene Objekt
     * @throws InterruptedException wenn der Thread beim Warten unterbrochen wird 
     */      
    @Override
    public T get() throws InterruptedException{          
        // Wait outside the lock; waiting inside would stall other readers.
        full.acquire(); // wartet auf einen Eintrag
        Object o;
        getMutex.lock();
        try {                  
             // Same lazy wrap as put for the read index.
             if (front>=size){
                 front=0;                            
             }    
             o = buffer[front];
             front++;
        } finally {
            getMutex.unlock();
        }
        // Free the slot only after reading, so a writer cannot overwrite an unread entry.
        empty.release(); // gibt einen wartenden Schreiber frei
        return (T) o;          
    }
}
