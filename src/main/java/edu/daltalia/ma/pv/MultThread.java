package edu.daltalia.ma.pv;

/** Führt ein Partialprodukt durch. Outputmatrix beschreibt das
 * Ergebnis, Matrix A ist 1. Faktor,Matrix B ist 2. Faktor, und i zeigt an, welche Reihen
 * betroffen sind.
 * Mathematisch: A_i * B* = C_i*  
 */
class MultThread extends Thread
{
    /** Input: A_i*, Ausgabe: C_i* */
    Matrix A,B,C ;
    
    /** Position */
    int i ;
    
    /** Konstruktor mit Ergebnismatrix, beiden Faktoren und Zeilenindex */
    public MultThread(Matrix C, Matrix A, Matrix B, int i) 
    { 
        this.i = i ;
        this.A = A ;
        this.B = B ;
        this.C = C ;
    }
    
    /** Execute thread */
    public void run()
    {
        // Assumes square factors: columns of A give the result width and columns of B the
        // summation length.
        double[][] val = A.val ;
        double[][] Bval = B.val ;
        double[][] res = C.val ;
        
        for (int j = 0 ; j < val[0].length ; j++)
        {
            double s = 0 ;
            for(int k = 0 ; k < Bval[0].length ; k++)
            {
                s += val[i][k] * Bval[k][j]  ;
            }
            // Each thread writes only row i, so concurrent threads never touch the same element.
            res[i][j] = s ;
        }
    }
}
