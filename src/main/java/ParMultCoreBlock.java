// paralleles Multiplizieren mit anzahl Threads und Bloecken der Groesse blocksize
public class ParMultCoreBlock extends ParMultCore
{
int blocksize = 1;
public ParMultCoreBlock (int anzahl, int blocksize)
	{ super(anzahl);
	  this.blocksize = blocksize; }
/**
 * Same bands as ParMultCore, but each thread works in blocks of blocksize.
 */
Thread row (double[][] result, double[][] a, double[][] b, int i)
	{ return new RowMultProcBlock (result,a,b,i,anzahl,blocksize); }
}
