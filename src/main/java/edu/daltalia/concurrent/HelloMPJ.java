/*
 * Runs as one MPI process per rank. Rank 0 sends a greeting with tag 99 to every other rank and
 * then collects one reply from each rank in rank order. Every other rank receives the greeting
 * from rank 0 and answers it. Each receiver gets the real message length from the Status count, so
 * only the chars actually sent are printed.
 */
package edu.daltalia.concurrent;

import mpi.MPI;
import mpi.MPIException;
import mpi.Status;

public class HelloMPJ {
	public static void main(String args[]) throws MPIException {
		MPI.Init(args);
		int myrank = MPI.COMM_WORLD.Rank();
		int size = MPI.COMM_WORLD.Size();
		System.out.println("Running on node "+myrank+" of "+size+" total nodes");        

		if (myrank==0) {
			char[] message = ("Hello, from "+myrank+".").toCharArray();
			// send message to all
			for (int i=1; i<size; i++) {
				MPI.COMM_WORLD.Send(message, 0, message.length, MPI.CHAR, i, 99);
			}
			// receive acknowledge from all
			message=new char[30];
			for (int i=1; i<size; i++) {
				// Naming source i takes the replies in rank order whatever order they arrive in;
				// the 30-char buffer fits a reply such as "Hello back, from 3." (19 chars).
				Status stat=MPI.COMM_WORLD.Recv(message, 0, message.length, MPI.CHAR, i, 99);
				int count=stat.Get_count(MPI.CHAR);
				String msg=new String(message, 0, count);
				System.out.println("received '"+msg+"' at node "+myrank+", Status.count = "+count);
			}
		} else {
			// receive
			char[] message = new char[20];
			// The 20-char buffer fits the greeting "Hello, from 0." (14 chars).
			Status stat=MPI.COMM_WORLD.Recv(message, 0, message.length, MPI.CHAR, 0, 99);
			int count=stat.Get_count(MPI.CHAR);
			String msg = new String(message, 0, count);
			System.out.println("received '"+msg+"' at node "+myrank+", Status.count = "+count);

			// reply
			message = ("Hello back, from "+myrank+".").toCharArray();
			MPI.COMM_WORLD.Send(message, 0, message.length, MPI.CHAR, 0, 99);       
			System.out.println("done send at "+myrank);
		}

		MPI.Finalize();
	}
}
