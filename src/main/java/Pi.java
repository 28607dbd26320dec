/*
 * Estimates pi in parallel with the midpoint rule for the integral of 4/(1+x^2) from 0 to 1. Rank
 * 0 reads the interval count and broadcasts it. Each rank sums its share of the intervals, and a
 * sum reduction to rank 0 gives the estimate, which rank 0 prints with its error and elapsed time.
 * The loop repeats until the count is 0.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import mpp.BlockCommunicator;
import mpp.Communicator;
import mpp.Reductions;

/**
 * Parallel computation of pi.
 */

public class Pi {
    public static void main (String [] args) throws IOException {
	
	Communicator comm = new BlockCommunicator();
	BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
	int size = comm.size();
	int rank = comm.rank();
	
	while (true) {
	    int [] switchbuf = new int[1];
	    if (rank == 0) {
		System.out.print("Enter the number of intervals: (0 quits) ");
		String myInput = stdin.readLine();
		// The appended " 0" makes an empty line read as 0, which quits; so do the end of the input
		// and a line that is no number, which leave switchbuf at 0.
		myInput = myInput + " 0";
		String[] temparray;
		temparray = myInput.trim().split(" ");
		try {
		    switchbuf[0] = Integer.parseInt(temparray[0]);
		} catch (NumberFormatException e) {
		}
	    }
	    
	    long t0 = System.currentTimeMillis();
	    comm.bcast(switchbuf, 0);
	    
	    // Every rank sees the same broadcast value, so all ranks leave the loop in the same round.
	    if (switchbuf[0] == 0) break;
	    
	    double [] sumbuf = compPi(size,rank,switchbuf[0]);
	    double [] resultbuf = new double[1];
	    comm.reduce(sumbuf, resultbuf, Reductions.sum(), 0);
	    long time = System.currentTimeMillis()-t0;
	    
	    if (rank == 0) {
		System.out.println( "pi is approximately " + resultbuf[0]
				    + ", error is " + Math.abs(resultbuf[0] - Math.PI) );
		System.out.println( "time is " + time / 1000.0 + " seconds" );
	    }
	}
	comm.close();
    }
	
    private static double [] compPi (int size, int rank, int n) {
        double sum =0.0;
        double h=1.0/(double)n;

        // Intervals are dealt round robin: with n=4 and 2 ranks, rank 0 takes 1 and 3 and rank 1
        // takes 2 and 4, each evaluated at its midpoint (i-0.5)h.
        for (int i=rank+1; i<=n; i=i+size) {
            double x=h*((double)i-0.5);
            sum += 4.0/(1.0+x*x);
        }
        double res = sum * h;
        return new double[] {res};
    }
}
