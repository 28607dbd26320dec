// paralleler Schleifen-Tausch mit Prozessen
public class ParMultProcTrans
							  implements MatrixMult
{
int anzahl = 1;
public ParMultProcTrans (int anzahl)
	{ this.anzahl = anzahl; }
public void multiply (double[][] result, double[][] a, double[][] b)
	{ Thread[] threads = new Thread[anzahl];
	  System.out.print ("Starting "+anzahl+" threads ...");
	  // One RowMultProcTrans thread per index i, each given the shared arrays, i and the count
	  // anzahl; every thread is started before any join.
	  for (int i=0; i<anzahl; i++)
	      { threads[i] = new RowMultProcTrans (result,a,b,i,anzahl);
		threads[i].start(); }
	  System.out.print (" started ...");
	  // Joins run in index order; an InterruptedException is swallowed and the loop goes on to the
	  // next thread.
	  for (int i=0; i<anzahl; i++)
	      { try { threads[i].join();
		    }
		catch (InterruptedException e)
		    {} }
	  System.out.println (" done ParMultProcTrans"); }
}
