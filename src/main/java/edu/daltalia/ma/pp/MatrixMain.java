/*
 * Benchmark on 800x800 matrices: squares the identity sequentially, with the transposed sequential
 * variant and with three parallel classes, and times each call. It then checks the sequential
 * result against one parallel result.
 */
package edu.daltalia.ma.pp;

public class MatrixMain {
    public static void main(String[] args) {
    	int d = 800;
    	Matrix a = Matrix.generateOne(d, d);
		Matrix b = Matrix.generateZero(d, d);
		Matrix c = a.multiply(a);
		Matrix m1 = Matrix.generateRandom(d, d);
		Matrix m = m1.multiply(a);

		ParMultMatrix pa = new ParMultMatrix(a.A);
		ParMultMatrix pb = new ParMultMatrix(b.A);

		// Wall-clock milliseconds around a single call, so the figures vary from run to run.
		long t1 = System.currentTimeMillis();
		Matrix c1 = a.multiply(a);
		long t2 = System.currentTimeMillis();
		long et1 = t2-t1;

		long tt1 = System.currentTimeMillis();
		Matrix ct2 = a.multiplyTrans(a);
		long tt2 = System.currentTimeMillis();
		long ett2 = tt2-tt1;

		long t3 = System.currentTimeMillis();
		Matrix c3 = pa.multiply(pa);
		long t4 = System.currentTimeMillis();
		long et3 = t4-t3;

        ParMultTransponiertMatrix ptb = new ParMultTransponiertMatrix(a.A);
        long nt1 = System.currentTimeMillis();
        Matrix c5 = ptb.multiply(ptb);
        long nt2 = System.currentTimeMillis();
        long en4 = nt2-nt1;

        // This variant runs one Callable per row on a cached thread pool.
        ParMultTransMatrixCon tcb = new ParMultTransMatrixCon(a.A);
        long nt3 = System.currentTimeMillis();
        Matrix c6 = tcb.multiply(tcb);
        long nt4 = System.currentTimeMillis();
        long en5 = nt4-nt3;

		// Squaring the identity gives the identity, so every entry of the difference must stay
		// within EPS; only c5 is compared.
		m = c1.difference(c5);
		System.out.println("cs == ptc: " + m.isNearlyZero());
		if (!m.isNearlyZero()) {
		    System.out.println("diff\n"+m);
		    System.out.println("sc\n"+c1);
		    System.out.println("ptc\n"+c5);
		}
		System.out.println("t sequentiell            = " + et1);
		System.out.println("t sequentiell trans      = " + ett2);
		System.out.println("t parallel               = " + et3);
		System.out.println("t parallel transpose     = " + en4);
        System.out.println("t parallel transpose u.c = " + en5);
    }
}
