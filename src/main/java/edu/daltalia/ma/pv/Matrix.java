/*
 * Holds a dense matrix as rows of doubles, with the sequential product, transpose, element-wise
 * difference and a near-zero test. Difference followed by isNearlyZero compares two results within
 * EPS, since products summed in another order can differ in the last bits.
 */
package edu.daltalia.ma.pv;

/** Matrix mit sequentieller Multiplikation */

public class Matrix
{
    /** Werte, zeilenweise */
    double[][] val ;
    
    static final double EPS = 1.0e-10 ;
    
    /**Konstruktor **/
    public Matrix(double[][] d)
    {
        val = d ;
    }
    
    /** Zufallsmatrix mit n Zeilen und m Spalten */
    public static Matrix genRandom(int n, int m)
    {
        double[][] d = new double[n][m] ;
        for (int i = 0 ; i < n ; i++)
            for (int j = 0 ; j < m ; j++)
                d[i][j] = Math.random() ;
        return new Matrix(d) ;
    }
    
    /** Sequentielle Multiplikation this * B */
    public Matrix multiply(Matrix B)
    {
        double[][] Bval = B.val ;
        // New double arrays start at zero, so each entry can be summed with += directly.
        double[][] res = new double[val.length][Bval[0].length] ;
        // k runs over the rows of B, which must equal the columns of this; e.g. 2x3 times 3x4
        // gives 2x4 with three terms per entry.
        for (int i = 0 ; i < val.length ; i++)
            for (int j = 0 ; j < Bval[0].length ; j++)
                for (int k = 0 ; k < Bval.length ; k++)
                    res[i][j] += val[i][k] * Bval[k][j] ;
        return new Matrix(res) ;
    }
    
    public Matrix transpose()
    {
        double[][] t = new double[val[0].length][val.length] ;
        for (int i = 0 ; i < val.length ; i++)
            for (int j = 0 ; j < val[0].length ; j++)
                t[j][i] = val[i][j] ;
        return new Matrix(t) ;
    }
    
    /** this - B */
    public Matrix difference(Matrix B)
    {
        double[][] d = new double[val.length][val[0].length] ;
        for (int i = 0 ; i < val.length ; i++)
            for (int j = 0 ; j < val[0].length ; j++)
                d[i][j] = val[i][j] - B.val[i][j] ;
        return new Matrix(d) ;
    }
    
    /** alle Werte kleiner als EPS */
    public boolean isNearlyZero()
    {
        // A value of exactly EPS still counts as zero; the first strictly larger one ends the
        // check, and a matrix without rows gives true.
        for (int i = 0 ; i < val.length ; i++)
            for (int j = 0 ; j < val[0].length ; j++)
                if (Math.abs(val[i][j]) > EPS) return false ;
        return true ;
    }
}
