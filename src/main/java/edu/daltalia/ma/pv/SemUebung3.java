package edu.daltalia.ma.pv;

class SemUebung3 implements Runnable
{
    Semaphore sem ;
    int mynumber ;
    
    /** Konstruktor.
     * @param i Nummer des Threads
     * @param s gemeinsame Semaphore **/ 
    public SemUebung3(int i, Semaphore s) { sem = s ; mynumber = i ; }
    
    /** Ausführung des Threads: Semaphore holen, kurz warten, wieder freigeben **/
    public void run()
    {
        System.out.println("started " + this);
        try {
            sem.aquire();
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        System.out.println("Semaphore erhalten");
        try {
            // Holds the permit for a random 0 to 99 ms before returning it.
            Thread.sleep((int)(Math.random()*100));
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        // Returning the permit wakes the threads blocked in aquire, if there are any.
        sem.release();
        System.out.println("terminated " + this);
    }
    /** toString **/
    public String toString() { return "SemUebung3(" + mynumber + "," + sem + ")" ; }
    
    
    
}
