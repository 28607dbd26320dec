// paralleles Multiplizieren mit anzahl Threads, jeder rechnet ein Band von Zeilen
public class ParMultCore
							  implements MatrixMult
{
int anzahl = 1;
public ParMultCore (int anzahl)
	{ this.anzahl = anzahl; }
public void multiply (double[][] result, double[][] a, double[][] b)
	{ Thread[] threads = new Thread[anzahl];
	  System.out.print ("Starting "+anzahl+" threads ...");
	  for (int i=0; i<anzahl; i++)
	      { threads[i] = row (result,a,b,i);
		threads[i].start(); }
	  System.out.print (" started ...");
	  // All threads start before any join, so they run together; multiply returns after the last
	  // join.
	  for (int i=0; i<anzahl; i++)
	      { try { threads[i].join();
		    }
		catch (InterruptedException e)
		    {} }
	  System.out.println (" done "+getClass().getName()); }
// Thread fuer das Band i; die Unterklassen nehmen ihre RowMult-Schleife
Thread row (double[][] result, double[][] a, double[][] b, int i)
	{ return new RowMultCore (result,a,b,i,anzahl); }
}
