/*
 * Multiplies two random 1000x1000 matrices in four ways: plain Matrix.multiply, ParallelMatrix,
 * MultTransposeMatrix and ParallelTransMatrix. Each multiply call is timed in milliseconds. The
 * results are then compared pairwise through difference and isNearlyZero, and the checks and times
 * are printed.
 */
package edu.daltalia.ma.pv;

public class MatrixMain {
    public static void main(String[] args) {
        int n = 1000 ;
        int m = n ;
        Matrix A = Matrix.genRandom(n,m) ;
        Matrix B = Matrix.genRandom(n,m) ;
        
        long ts = System.currentTimeMillis();
        Matrix C = A.multiply(B) ;
        ts = System.currentTimeMillis() - ts ;
        
        // Wraps A.val, so the parallel product uses A's entries as its left factor.
        ParallelMatrix Ap = new ParallelMatrix(A.val);
        long tp = System.currentTimeMillis();
        Matrix Cp = Ap.multiply(B);
        tp = System.currentTimeMillis() - tp ;
        
        // The two transposed variants give the products that C and Cp are checked against.
        MultTransposeMatrix At = new MultTransposeMatrix(A.val) ;
        long tt = System.currentTimeMillis() ;
        Matrix Ct = At.multiply(B) ;
        tt = System.currentTimeMillis() - tt ;

        ParallelTransMatrix Apt = new ParallelTransMatrix(A.val);
        long tpt = System.currentTimeMillis();
        Matrix Cpt = Apt.multiply(B);
        tpt = System.currentTimeMillis() - tpt ;

        // D checks sequential against transposed sequential, Dp parallel against transposed
        // parallel, and S sequential against parallel; together they link all four results.
        Matrix D = C.difference(Ct);
        Matrix Dp = Cp.difference(Cpt);
        Matrix S = C.difference(Cp);

        

        System.out.println("C = A*B: " + D.isNearlyZero()) ;
        System.out.println("Cp = Ap*B: " + Dp.isNearlyZero()) ;
        System.out.println("C = Cp: " + S.isNearlyZero()) ;
        
        // Each time covers only its multiply call, not building the wrapper or checking.
        System.out.println("ts  = " + ts) ;
        System.out.println("tp  = " + tp) ;
        System.out.println("tt  = " + tt) ;
        System.out.println("tpt = " + tpt) ;
    }
}
