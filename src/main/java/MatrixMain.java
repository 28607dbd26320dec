/**
 * Benchmarks several sequential and parallel MatrixMult implementations on the same operands and
 * checks that they agree. main reads the sizes and builds A (m x l), B (l x m), Bt (m x l, for B's
 * transpose) and the m x m result matrices. It then runs each implementation through
 * benchMultiply, which times a single multiply call. Sequential runs write into C and parallel
 * runs into Cs, so each run overwrites the one before it. The final check therefore compares only
 * the last result of each group.
 */
public class MatrixMain {
    public static void main(String []args) {
        // Parse command line arguments
        int l = 800;
        int m = 800;
        // A missing or non-numeric argument throws, and the exception is swallowed, so l keeps its
        // default of 800; m on the next line follows the same rule.
        try {l = Integer.parseInt(args[0]);} catch (Exception e) {}
        try {m = Integer.parseInt(args[1]);} catch (Exception e) {}

        // Multiply C=A*B to compare mutliplication algorithms
        boolean verbose = (m < 10 && l < 10);
        MultiMain matrix = new MultiMain();
        double [][]A = matrix.matgen(m,l);
        double [][]B = matrix.matgen(l,m);
        double [][]Bt = matrix.matgen0(m,l);
        double [][]C = matrix.matgen0(m,m);
        double [][]Cs = matrix.matgen0(m,m);
        double [][]D = matrix.matgen0(m,m);
        if (verbose) {
            System.out.println("A = ");
            matrix.matprint(A);
            System.out.println("");
        }
        if (verbose) {
            System.out.println("B = ");
            matrix.matprint(B);
            System.out.println("");
        }

        SeqMult seqMult = new SeqMult();
        long seqMultTime = benchMultiply(seqMult, C, A, B);

        SeqMultBlock seqMultBlock = new SeqMultBlock(40);
        long seqMultBlockTime = benchMultiply(seqMultBlock, C, A, B);

        // This must run before both benchmarks that take Bt as their second operand; without it
        // they would get a matrix that is not B's transpose.
        seqMult.transpose(Bt, B);
        SeqMultBlockTrans seqMultBlockTrans = new SeqMultBlockTrans(40);
        long seqMultBlockTransTime = benchMultiply(seqMultBlockTrans, C, A, Bt);

        // Run all parallel matrix multiplies and measure the runtime
        ParMult parMult = new ParMult();
        long parMultTime = benchMultiply(parMult, Cs, A, B);

        ParMultCore parCoreMult = new ParMultCore(20);
        long parCoreMultTime = benchMultiply(parCoreMult, Cs, A, B);

        ParMultCoreBlock parMultCoreBlock = new ParMultCoreBlock(20,40);
        long parMultCoreBlockTime = benchMultiply(parMultCoreBlock, Cs, A, B);

        ParMultProcBlockTrans parMultProcBlockTrans = new ParMultProcBlockTrans(20,40);
        long parMultProcBlockTransTime = benchMultiply(parMultProcBlockTrans, Cs, A, Bt);

        if (verbose) {
            System.out.println("Bt = ");
            matrix.matprint(Bt);
            System.out.println("");
        }
        if (verbose) {
            System.out.println("Cs = ");
            matrix.matprint(Cs);
            System.out.println("");
        }
        if (verbose) {
            System.out.println("C = ");
            matrix.matprint(C);
            System.out.println("");
        }

        // Test to ensure that the parallel multiplication was correct
        matrix.diff(D, Cs, C);
        if (verbose) {
            System.out.println("D = ");
            matrix.matprint(D);
            System.out.println("");
        }
        System.out.println("D is zero = " + matrix.matcheck0(D));

        // print time for each matrix multiplication algorithm
        System.out.println("SeqMult:               " + seqMultTime);
        System.out.println("SeqMultBlock:          " + seqMultBlockTime);
        System.out.println("SeqMultBlockTrans:     " + seqMultBlockTransTime);
        System.out.println("ParMult:               " + parMultTime);
        System.out.println("ParCoreMult:           " + parCoreMultTime);
        System.out.println("ParMultCoreBlock:      " + parMultCoreBlockTime);
        System.out.println("ParMultProcBlockTrans: " + parMultProcBlockTransTime);
    }

    /**
     * The label is printed before the clock starts, so only the multiply call is timed, in
     * wall-clock milliseconds.
     */
    static long benchMultiply(MatrixMult matrix, double[][] C, double[][] A, double[][] B) {
        System.out.println("running " + matrix);
        long startMillis = System.currentTimeMillis();
        matrix.multiply(C, A, B);
        long delta = System.currentTimeMillis() - startMillis;
        System.out.println("...done " + matrix + " in " + delta + " milliseconds");
        return delta;
    }
}
