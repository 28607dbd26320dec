package edu.daltalia.concurrent;

import jomp.runtime.BusyTask;
import jomp.runtime.LoopData;
import jomp.runtime.OMP;

public class HelloWorldOMP {

	public static void main(String args[]) {
		// OMP: Declare a task for the solver threads (an instance of
		// an extended abstract class from the jomp.runtime package).
		HelloTask task = new HelloTask();
		// Passed into the task so the parallel region can see the arguments.
		task.args = args;
		// OMP: Execute the parallel region
		// Note that we do not have to explicit create threads, this
		// is done by the OMP.doParallel call.
		try {
			OMP.doParallel(task);
		} catch (Throwable exception) {
			System.err.println("OMP Warning: Illegal thread exception ignored!");
			System.err.println(exception);
		}
		// OMP: retrieve any final values
		args = task.args;
	}

	// OMP: define a new task
	private static class HelloTask extends BusyTask{
		String[] args;

		// OMP: Define the task go method (which becomes the
		//threads body in the parallel region)
		public void go(int threadId) throws Throwable {
			boolean amLast=false;
			// Hand-written form of a statically scheduled parallel for over i in 0..19.
			LoopData wholeData = new LoopData();
			LoopData chunkData = new LoopData();
			wholeData.start=0;
			wholeData.stop=20;
			wholeData.step=1;
			// Static chunking: each thread gets its share of the iterations up front.
			OMP.setChunkStatic(wholeData);
			while (!(chunkData.isLast)&&
					(OMP.getLoopStatic(threadId, wholeData, chunkData))) {
				while (true) {
					if (wholeData.step > 0) {
						// Clamps the last chunk so it never runs past the loop end.
						if (chunkData.stop > wholeData.stop) {
							chunkData.stop = wholeData.stop;
						}
						// Nothing left for this thread once its chunk starts at or after the end.
						if (!(chunkData.start < wholeData.stop)) {
							break;
						}
					} else {
						if (chunkData.stop < wholeData.stop) {
							chunkData.stop = wholeData.stop;
						}
						if (chunkData.start > wholeData.stop) {
							break;
						}
					}
					// Inside one chunk, i still advances by the loop step.
					for (int i = (int)chunkData.start;i < chunkData.stop;i += chunkData.step) {
						int myid = OMP.getThreadNum();
						System.out.println("Hallo Welt von "+myid+", i = "+i);
						// Marks the thread that ran the final iteration.
						if (i == wholeData.stop-1) {amLast = true;}
					}
					// A startStep of 0 means a single chunk; otherwise jump to this thread's next
					// chunk.
					if (chunkData.startStep == 0) {
						break;
					} else {
						chunkData.start += chunkData.startStep;
						chunkData.stop += chunkData.startStep;
					}
				}

			}
			// All threads wait here before the parallel region ends.
			OMP.doBarrier(threadId);
			OMP.getThreadNum(threadId);
			OMP.getThreadNum(threadId);
		}
	}
}
