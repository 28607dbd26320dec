/*
 * Counting semaphore guarded by the object's monitor: aquire waits while s is 0 or less and then
 * decrements it; release increments s and wakes all waiters if any are counted.
 */
package edu.daltalia.ma.pv;

/** Zählende Semaphore **/
public class Semaphore
{
    private int s,wartend,init ;
    
    /**
     * A negative start is clamped to 0; init keeps the start value for toString.
     */
    public Semaphore(int i) { if (i >= 0) init = i ; else init = 0 ; s = init ;}
    
    synchronized public void aquire()throws InterruptedException
    {
        // Rechecks s after each wakeup, since notifyAll wakes every waiter but only some can take
        // a unit.
        while (s <= 0)
        {
            wartend++ ;
            wait();
            wartend-- ;
            
        }
        s-- ;
    }
    
    synchronized public void release()
    {
        s++ ;
        if (wartend > 0) notifyAll() ;
        
    }
    
    public String toString()
    {
        return "Semaphore(" + s + "/" + init + ",w=" + wartend + ")" ;
    }
    
    
    
    
    
}
