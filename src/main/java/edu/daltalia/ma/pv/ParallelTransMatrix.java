/*
 * Like ParallelMatrix, but B is transposed first, so each MultTransThread reads both factors
 * row-wise when it fills its row of C.
 */
package edu.daltalia.ma.pv;

/** TransponierteParallele Matrixmultiplikation */

public class ParallelTransMatrix extends Matrix
{
    /**Konstruktor **/
    public ParallelTransMatrix(double[][] d)
    {
        super(d) ;
    }
    
    @Override
    public Matrix multiply(Matrix B)
    {
        double[][] res = new double[val.length][val[0].length] ;
        Matrix C = new Matrix(res) ;
        // Transposed once here and only read by all threads, which index Bt[j][k], the same value
        // as B[k][j].
        Matrix Bt = B.transpose() ;
        Thread[] threads = new Thread[val.length] ;
        for (int i = 0 ; i < val.length ; i++)
        {
            threads[i] = new MultTransThread(C,this,Bt,i) ;
            threads[i].start();
        }
        
        // C is complete only after every row thread has been joined.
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
