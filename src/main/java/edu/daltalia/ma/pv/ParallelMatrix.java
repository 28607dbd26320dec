/*
 * Multiplies by starting one MultThread per row of this matrix, each filling its own row of a
 * shared result array. It joins every thread before returning C.
 */
package edu.daltalia.ma.pv;

/** Parallele Matrixmultiplikation */

public class ParallelMatrix extends Matrix
{
    /**Konstruktor **/
    public ParallelMatrix(double[][] d)
    {
        super(d) ;
    }
    
    @Override
    public Matrix multiply(Matrix B)
    {
        // Each thread writes only res[i][*] for its own i, so the rows do not overlap and need no
        // lock.
        double[][] res = new double[val.length][val[0].length] ;
        Matrix C = new Matrix(res) ;
        Thread[] threads = new Thread[val.length] ;
        for (int i = 0 ; i < val.length ; i++)
        {
            threads[i] = new MultThread(C,this,B,i) ;
            threads[i].start();
        }
        
        // join makes every row's writes visible before C is returned; an interrupted join is only
        // printed, and the loop moves on.
        for (int i = 0 ; i < val.length ; i++)
        {
            try {
                threads[i].join() ;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return C ;
    }

}
