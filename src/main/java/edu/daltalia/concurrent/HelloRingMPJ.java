/*
 * Passes one greeting around a ring of MPI ranks with tag 99. Rank 0 sends to rank 1 and then
 * waits for the message from the last rank. Each other rank waits for its left neighbour and then
 * sends to its right neighbour. This needs at least two ranks, since rank 0 always sends to rank
 * 1.
 */
package edu.daltalia.concurrent;

import mpi.MPI;
import mpi.MPIException;
import mpi.Status;

public class HelloRingMPJ {
	public static void main(String args[]) throws MPIException {
		MPI.Init(args);
		int myrank = MPI.COMM_WORLD.Rank();
		int size = MPI.COMM_WORLD.Size();
		System.out.println("Running on node "+myrank+" of "+size+" total nodes");        

		if (myrank==0) {
			char[] message = ("Hello, from "+myrank+".").toCharArray();
			MPI.COMM_WORLD.Send(message, 0, message.length, MPI.CHAR, 1, 99);
			message=new char[30];
			Status stat=MPI.COMM_WORLD.Recv(message, 0, message.length, MPI.CHAR, size-1, 99);
			int count=stat.Get_count(MPI.CHAR);
			String msg=new String(message, 0, count);
			System.out.println("received '"+msg+"' at node "+myrank+", Status.count = "+count);

		} else {
			// receive
			char[] message = new char[20];
			Status stat=MPI.COMM_WORLD.Recv(message, 0, message.length, MPI.CHAR, myrank-1, 99);
			int count=stat.Get_count(MPI.CHAR);
			String msg = new String(message, 0, count);
			System.out.println("received '"+msg+"' at node "+myrank+", Status.count = "+count);

			// send
			message = ("Hello back, from "+myrank+".").toCharArray();
			int i=myrank+1;
			// The last rank wraps to rank 0; with 4 ranks, rank 3 sends to 0 instead of 4.
			if (myrank==size-1) {i=0;}
			MPI.COMM_WORLD.Send(message, 0, message.length, MPI.CHAR, i, 99);       
			System.out.println("done send at "+myrank);
		}

		MPI.Finalize();
	}
}
