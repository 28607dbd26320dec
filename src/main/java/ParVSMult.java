// paralleles Multiplizieren von Vektoren mit Threads
public class ParVSMult
							  implements VSMInf
{
int anzahl = 1;
public ParVSMult (int anzahl)
	{ this.anzahl = anzahl; }
public double multiply (double[] x, double[] y)
	{ // Threads starten
	  Thread[] threads = new Thread[anzahl];
	  System.out.print ("Starting "+anzahl+" threads ...");
	  // Each call makes a new DoubleStore starting at 0, shared by every VSpMult thread; each
	  // thread also gets x, y, its index i and the count anzahl.
	  DoubleStore store = new DoubleStore(0);
	  for (int i=0; i<anzahl; i++)
	      { threads[i] = new VSpMult (store,x,y,i,anzahl);
		threads[i].start(); }
	  System.out.print (" ... started ...");
	  // und wieder zurueckholen
	  for (int i=0; i<anzahl; i++)
	  	  { try { threads[i].join();
		    }
		catch (InterruptedException e)
		    {} }
	  System.out.println (" ... done");
	  // The store is read only after the loop has joined every thread; an interrupted join is
	  // silently passed over.
	  return store.get(); }
public double norm (double[] x)
	{ Thread[] threads = new Thread[anzahl];
	  System.out.print ("Starting "+anzahl+" threads ...");
	  // norm uses the same start-then-join pattern with VSpNorm threads over x alone and a fresh
	  // store at 0.
	  DoubleStore store = new DoubleStore(0);
	  for (int i=0; i<anzahl; i++)
	      { threads[i] = new VSpNorm (store,x,i,anzahl);
		threads[i].start(); }
	  System.out.print (" ... started ...");
	  for (int i=0; i<anzahl; i++)
	  	  { try { threads[i].join();
		    }
		catch (InterruptedException e)
		    {} }
	  System.out.println (" ... done");
	  // The square root of the stored value is returned, e.g. a stored 25.0 gives 5.0.
	  return Math.sqrt(store.get()); }
}
