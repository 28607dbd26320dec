/*
 * Multiplies matrices in parallel with the JOMP runtime. mult transposes B so that each product
 * entry reads a row of both operands, puts the arrays into a MultTask, and OMP.doParallel runs the
 * task's go method on the team threads. Each thread asks the static scheduler for chunks of row
 * indices of this matrix and fills those rows of c, so threads write disjoint rows and need no
 * lock. The barrier at the end of go holds every thread until all rows are written.
 */
package edu.daltalia.concurrent;

import jomp.runtime.BusyTask;
import jomp.runtime.LoopData;
import jomp.runtime.OMP;

public class MatrixOMPTrans extends Matrix {
	public MatrixOMPTrans(double[][] v) {
		super(v);
	}
	@Override
	public Matrix mult(Matrix B) {
		// Bval muss zuerst transponiert werden
		double[][] Bval = B.transpose().val;

		// Zielmatrix
		double[][] c = new double[val.length][Bval.length];

		MultTask task = new MultTask();
		task.c = c;
		task.Bval = Bval;
		task.B = B;
		try {
			OMP.doParallel(task);
		} catch (Throwable exception) {
			// An exception from a thread ends mult, so no incomplete c is returned.
			throw new RuntimeException(exception);
		}
		c = task.c;
		Bval = task.Bval;
		B = task.B;

		return(new Matrix(c));

	}
	private class MultTask extends BusyTask {
		double[][] c;
		double[][] Bval;
		Matrix B;

		// Task go method
		public void go(int threadId) throws Throwable {
			boolean amLast=false;
			LoopData wholeData = new LoopData();
			LoopData chunkData = new LoopData();
			wholeData.start=0;
			// The iteration space is the row indices 0 to rows-1 of this matrix, with step 1.
			wholeData.stop=MatrixOMPTrans.this.val.length;
			wholeData.step=1;
			OMP.setChunkStatic(wholeData);
			while (!(chunkData.isLast)&&
					(OMP.getLoopStatic(threadId, wholeData, chunkData))) {
				while (true) {
					if (wholeData.step > 0) {
						// The chunk end is clamped to the last row, and a chunk that starts at or
						// past the end holds no rows, which ends this thread's chunk loop.
						if (chunkData.stop > wholeData.stop) {
							chunkData.stop = wholeData.stop;
						}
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
					for(int i = (int)chunkData.start;i < chunkData.stop;i += chunkData.step) {
						for (int j=0; j<Bval.length; j++) {
							double s=0;
							for (int k=0; k<MatrixOMPTrans.this.val[0].length; k++) {
								// Bval[j] holds column j of B, so both operands are read row by
								// row.
								s+=MatrixOMPTrans.this.val[i][k]*Bval[j][k];
							}
							c[i][j]=s;
						}
						if (i==wholeData.stop-1) {amLast=true;}
					}
					// A zero startStep ends the chunk loop; otherwise both bounds move on by
					// startStep to this thread's next chunk.
					if (chunkData.startStep == 0) {
						break;
					} else {
						chunkData.start += chunkData.startStep;
						chunkData.stop += chunkData.startStep;
					}
				}

			}
			OMP.doBarrier(threadId);
			OMP.getThreadNum(threadId);
			OMP.getThreadNum(threadId);
		}
	}
}
