/*
 * Callable that sleeps a random 0 to 9 ms, then increments the shared AtomicLong and returns num
 * plus the new count.
 */
package edu.daltalia.ma.pv;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

class Task5C implements Callable<Long>
{
    
    int num ;
    AtomicLong zahl ;
    public Task5C( int num, AtomicLong zahl) { this.num = num ; this.zahl = zahl ; }
    /**
     * Reads zahl at the moment of printing, so the start and end lines can show different counts.
     */
    public String toString() { return "Task5C(" + num + ",zahl=" + zahl +")" ; }
    public Long call()
    {
        System.out.println("Thread " + this + " started") ;
        try {
            Thread.sleep((int)(Math.random()*10));
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        // Atomic increment; for example, num 3 with z 7 returns 10.
        long z = zahl.incrementAndGet();
        System.out.println("Thread " + this + " ended, with z = " + z) ;
        return new Long(num + z);
    }
}
