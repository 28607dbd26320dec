/*
 * MPJ hello world: every process prints its rank and the total. Rank 0 sends one char message to
 * each other rank in turn. Each other rank receives it and prints only the characters that
 * actually arrived.
 */
package edu.daltalia.ma.pp;

import mpi.MPI;
import mpi.MPIException;
import mpi.Status;

public class HelloMPJ {
    public static void main(String[] args) throws MPIException {

		MPI.Init(args);
        int myrank = MPI.COMM_WORLD.Rank();
        int size = MPI.COMM_WORLD.Size();

        System.out.println("Running on node " + myrank + " of " + size + " total nodes");

        int tag = 99;
		if(myrank==0){
			char[] message="Hello, from MPJ".toCharArray();
			for(int dest=1; dest<size; dest++){
				// Ssend returns only after the matching Recv has started, so the ranks are served
				// one at a time, in order.
				MPI.COMM_WORLD.Ssend(message, 0, message.length, MPI.CHAR, dest, tag);
		    }
			System.out.println("all messages send");
		}else{
			// The 20-char buffer holds the 15-char message, and s.count limits the string to the
			// chars received.
			char[] rbuf = new char[20]; 
			Status s = MPI.COMM_WORLD.Recv(rbuf, 0, rbuf.length, MPI.CHAR, 0, tag);
			String m=new String(rbuf, 0, s.count);
			System.out.println("received '" + m + "' at node " + myrank +", Status = "+s.count);
		}
		MPI.Finalize();
	}
}
