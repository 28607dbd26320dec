/*
 * Callable that prints a start line, sleeps 0 to 9 ms at random, prints an end line and returns
 * its number as a Long.
 */
package edu.daltalia.ma.pv;

import java.util.concurrent.Callable;

class Task4C implements Callable<Long>
{
    int num ;
    public Task4C(int n) { num = n ; }
    public String toString() { return "Task4C(" + num + ")" ; }
    public Long call()
    {
        System.out.println("Thread " + this + " started") ;
        try {
            // (int)(Math.random()*10) gives a whole number from 0 to 9.
            Thread.sleep((int)(Math.random()*10));
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        System.out.println("Thread " + this + " ended") ;
        return new Long(num) ;
    }
}
