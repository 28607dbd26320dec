// paralleles Multiplizieren, ein Thread je Zeile
public class ParMult extends ParMultCore
{
public ParMult ()
	{ super(1); }
public void multiply (double[][] result, double[][] a, double[][] b)
	{ anzahl = a.length;
	  super.multiply(result,a,b); }
Thread row (double[][] result, double[][] a, double[][] b, int i)
	{ return new RowMult (result,a,b,i); }
}
