package thread;

import java.util.LinkedList;

/** Beschraenkter blockierender Stapel; null ist als Endemarke erlaubt */
public class Deque {
    /**
     * The head is the top: push and pop work there (LIFO), while put adds at the tail, which comes
     * out last.
     */
    private final LinkedList<Object> list = new LinkedList<Object>();
    private final int capacity;

    /** Konstruktor 
     * @param capacity hoechste Anzahl Elemente */
    public Deque(int capacity) {
        // With capacity <= 0, push and put wait forever.
        this.capacity = capacity;
    }

    /** legt o oben auf, wartet solange voll */
    public synchronized void push(Object o) throws InterruptedException {
        while (list.size() >= capacity) wait();
        // The wait is in a loop, so a woken thread rechecks fullness before adding. LinkedList
        // accepts null, so null can be stored.
        list.addFirst(o);
        // notifyAll, since pushers and poppers wait on the same monitor and notify could wake the
        // wrong kind.
        notifyAll();
    }

    /** legt o unten an, wartet solange voll */
    public synchronized void put(Object o) throws InterruptedException {
        while (list.size() >= capacity) wait();
        list.addLast(o);
        notifyAll();
    }

    /** nimmt oben weg, wartet solange leer */
    public synchronized Object pop() throws InterruptedException {
        while (list.isEmpty()) wait();
        Object o = list.removeFirst();
        notifyAll();
        return o;
    }

    /** wie pop() */
    public Object get() throws InterruptedException {
        return pop();
    }

    public synchronized boolean empty() {
        return list.isEmpty();
    }

    public synchronized int size() {
        return list.size();
    }
}
