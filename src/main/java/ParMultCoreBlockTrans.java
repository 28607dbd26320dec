// paralleles Multiplizieren mit Threads und Bloecken, b kommt transponiert
public class ParMultCoreBlockTrans extends ParMultCoreBlock
{
public ParMultCoreBlockTrans (int anzahl, int blocksize)
	{ super(anzahl,blocksize); }
Thread row (double[][] result, double[][] a, double[][] b, int i)
	{ return new RowMultCoreBlockTrans (result,a,b,i,blocksize,anzahl); }
}
