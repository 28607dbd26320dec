// paralleler Schleifen-Tausch mit Prozessen und Block
public class ParMultProcBlockTrans
							  implements MatrixMult
{
int anzahl = 1;
int blocksize = 1;
public ParMultProcBlockTrans (int anzahl, int blocksize)
	{ this.anzahl = anzahl;
	  this.blocksize = blocksize; }
public void multiply (double[][] result, double[][] a, double[][] b)
	{ Thread[] threads = new Thread[anzahl];
	  System.out.print ("Starting "+anzahl+" threads");
	  // The printed bs is a.length/anzahl by integer division, e.g. 10 rows over 3 threads prints
	  // 3; blocksize is printed under the label na.
	  System.out.print (", bs = "+ (a.length/anzahl)+" ...");
	  System.out.print (", na = "+blocksize+" ...");
	  // Each RowMultProcBlockTrans thread gets the shared arrays, its own index i, the thread
	  // count and blocksize.
	  for (int i=0; i<anzahl; i++)
	      { threads[i] = new RowMultProcBlockTrans (result,a,b,i,anzahl,blocksize);
		threads[i].start(); }
	  System.out.print (" started ...");
	  // All threads are started before the first join, so they run together; an interrupted join
	  // is ignored and waiting moves on.
	  for (int i=0; i<anzahl; i++)
	      { try { threads[i].join();
		    }
		catch (InterruptedException e)
		    {} }
	  System.out.println (" done ParMultProcBlockTrans"); }
}
