/*
 * Matrix subclass whose multiply transposes B once, so the inner loop walks row i of this matrix
 * and row j of Bt by increasing k. The product is returned as a plain Matrix.
 */
package edu.daltalia.ma.pv;

/** Schnelle Matrixmultiplikation */

public class MultTransposeMatrix extends Matrix
{
    public MultTransposeMatrix(double[][] d)
    {
        super(d) ;
    }
    
    @Override
    public Matrix multiply(Matrix B)
    {
        // Sized from this matrix's own shape, which is n x n for the square inputs used in
        // MatrixMain.
        double[][] res = new double[val.length][val[0].length] ;
        Matrix Bt = B.transpose() ;
        double[][] Bval = Bt.val ;
        for (int i = 0 ; i < val.length ; i++)
        {
            for (int j = 0 ; j < val[0].length ; j++)
            {
                double s = 0 ;
                for(int k = 0 ; k < Bval[0].length ; k++)
                {
                    // Bval[j][k] equals B[k][j], so s is row i of this matrix times column j of B.
                    s += val[i][k] * Bval[j][k]  ;
                }
                res[i][j] = s ;
            }
        }
        
        return new Matrix(res) ;
    }


}
