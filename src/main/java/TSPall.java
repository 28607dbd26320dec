/*
 * Builds n random points and runs eight TSPInf solvers on the same array in turn, four labelled
 * list and four labelled byte in the output. For each it prints the best Path returned and its
 * wall-clock time in milliseconds.
 */
import java.util.Random;

import algo.Path;
import algo.Point;

public class TSPall {
	public static void main(String[] args) {
		int n = 7; // Anzahl der Stedte
		int max = Integer.MAX_VALUE;
		int maxThreads = 4;
		
		// The three arguments set point count, thread count and the getBest limit, in that order;
		// any missing or non-numeric one is caught and ignored, keeping its default, so arguments
		// 12 and abc give n = 12 and maxThreads = 4.
		try {
			n = Integer.parseInt(args[0]);
		} catch (Exception e) {
		}

		try {
			maxThreads = Integer.parseInt(args[1]);
		} catch (Exception e) {
		}

		try {
			max = Integer.parseInt(args[2]);
		} catch (Exception e) {
		}

		// erzeuge Array mit n Punkten im R x R -Feld
		Point[] st = new Point[n];
		// r goes to Point.random for every point, together with the point's index and the one
		// shared generator.
		double r = 100;

		Random rand = new Random();
		for (int i = 0; i < n; i++) st[i] = Point.random(i, rand, r);
		
		//starte Konkurrenz-Berechnung
		TSPInf seqTSP = new SeqTSP(st);
		TSPInf parTSP = new ParTSP(st, maxThreads);
		TSPInf parLocal = new ParLocalTSP(st, maxThreads);
		TSPInf seqStack = new SeqStackTSP(st);
		TSPInf seqByte = new SeqByteTSP(st);
		TSPInf parByte = new ParByteTSP(st, maxThreads);
		TSPInf byteLocal = new ParByteLocalTSP(st, maxThreads);
		TSPInf seqByteStack = new SeqByteStackTSP(st);
		
			// The solvers are timed strictly in sequence with the same max, so each measurement
			// covers only one solver's getBest call, and all eight work on identical points.
			long time = System.currentTimeMillis();
			Path b = seqTSP.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest list seq = "+b+"");
			System.out.println(time + "ms\n");
			
			time = System.currentTimeMillis();
			b = parTSP.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest list par = "+b+"");
			System.out.println(time + "ms\n");

			time = System.currentTimeMillis();
			b = parLocal.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest list par local = "+b+"");
			System.out.println(time + "ms\n");

			time = System.currentTimeMillis();
			b = seqStack.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest list seq stack = "+b+"");
			System.out.println(time + "ms\n");
			
			time = System.currentTimeMillis();
			b = seqByte.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest byte seq = "+b+"");
			System.out.println(time + "ms\n");

			time = System.currentTimeMillis();
			b = parByte.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest byte par = "+b+"");
			System.out.println(time + "ms\n");

			time = System.currentTimeMillis();
			b = byteLocal.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest byte par local = "+b+"");
			System.out.println(time + "ms\n");

			time = System.currentTimeMillis();
			b = seqByteStack.getBest(max);
			time = System.currentTimeMillis() - time;
			System.out.println("\nbest byte seq stack = "+b+"");
			System.out.println(time + "ms\n");
			
	}
}
