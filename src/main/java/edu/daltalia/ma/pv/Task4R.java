/*
 * Runnable counterpart of Task4C: it prints a start line, sleeps a random 0 to 9 ms, prints an end
 * line and returns nothing.
 */
package edu.daltalia.ma.pv;

class Task4R implements Runnable
{
    int num ;
    public Task4R(int n) { num = n ; }
    public String toString() { return "Task4R(" + num + ")" ; }
    public void run()
    {
        System.out.println("Thread " + this + " started") ;
        try {
            Thread.sleep((int)(Math.random()*10));
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        System.out.println("Thread " + this + " ended") ;
    }
}
