/*
 * Runnable that sleeps a random 0 to 9 ms, then increments the AtomicLong it shares with other
 * tasks and prints the new value.
 */
package edu.daltalia.ma.pv;

import java.util.concurrent.atomic.AtomicLong;

class Task5R implements Runnable
{
    
    int num ;
    AtomicLong zahl ;
    public Task5R(int num, AtomicLong zahl ) { this.num = num ; this.zahl = zahl ; }
    /**
     * zahl is read when toString runs, so the start and end lines may show different counts.
     */
    public String toString() { return "Task5R(" + num + ",zahl=" + zahl + ")" ; }
    public void run()
    {
        System.out.println("Thread " + this + " started");
        try {
            Thread.sleep((int)(Math.random()*10));
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        long z= zahl.incrementAndGet() ;
        System.out.println("Thread " + this + " ended, with z = " + z) ;
    }
}
