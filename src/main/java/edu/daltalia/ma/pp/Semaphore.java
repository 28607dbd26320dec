/*
 * Counting semaphore on the object monitor: s holds the free permits and wartend the threads
 * waiting in aquire. release wakes all waiters, and each rechecks s in its loop, so only as many
 * proceed as there are permits.
 */
package edu.daltalia.ma.pp;

public class Semaphore {
	private int s;
	private int wartend;

    public Semaphore(int start) {
	// A negative start is clamped to 0 permits.
	if (start>=0)
	    s = start;
	else
	    s = 0;
	wartend = 0;
    }

    public synchronized void aquire() {
	while (s <= 0) {
	    wartend++;
	    try {
			wait();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	    wartend--;
	}
	s--;
    }

    public synchronized void release() {
	s++;
	if (wartend > 0)
	    notifyAll();
    }
    
    public String toString() {
    	return "Semaphore(s=" + s + ")";
    }
}
