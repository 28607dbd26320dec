package edu.daltalia.ma.pv;

/** Führt ein Partialprodukt durch. Outputmatrix beschreibt das
 * Ergebnis, Matrix A ist 1. Faktor,Matrix B ist 2. Faktor, und i zeigt an, welche Reihen
 * betroffen sind.
 * 2. Faktor ist transponiert 
 * Mathematisch: A_i * B^T* = C_i*  
 */
class MultTransThread extends Thread
{
    /** Input: A_i*, Ausgabe: C_i* */
    Matrix A,B,C ;
    
    /** Position */
    int i ;
    
    /** Konstruktor mit Ergebnismatrix, beiden Faktoren und Zeilenindex */
    public MultTransThread(Matrix C, Matrix A, Matrix B, int i) 
    { 
        this.i = i ;
        this.A = A ;
        this.B = B ;
        this.C = C ;
    }
    
    /** Execute thread */
    public void run()
    {
        double[][] val = A.val ;
        // B is expected already transposed, so Bval[j][k] walks row j contiguously like val[i][k].
        double[][] Bval = B.val ;
        double[][] res = C.val ;
        
        for (int j = 0 ; j < val[0].length ; j++)
        {
            double s = 0 ;
            for(int k = 0 ; k < Bval[0].length ; k++)
            {
                s += val[i][k] * Bval[j][k]  ;
            }
            // Only row i is written, the other rows belong to other threads. Same square-size
            // assumption as MultThread.
            res[i][j] = s ;
        }
    }
    
}
