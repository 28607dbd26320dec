import mpi.MPI;
import mpi.MPIException;

//
// Timing of MatrixMultMPI_j
//
// Multiplication of matrixes A and B
public class MatrixMultMPI {

    // -----------------------------------------------------------------------------
    // ----- Multiply methods
    // -----------------------------------------------------------------------------

    //
    // Matrix multiplication (Sequential version)
    // C = A * B
    // A: m x n, B: n x l, C: m x l
    //
    public void seqmult(double[][] C, double[][] A, double[][] B) {  //Compute C = A.B
        // The inner dimension is taken from B.length, so A's rows must be at least that long.
        for (int i = 0; i < A.length; i++)          //for each row of A
            for (int j = 0; j < B[0].length; j++)  //for each column of B
            {
                double s = 0;                  //sum
                for (int k = 0; k < B.length; k++)   //k over all i and row of B
                    s += A[i][k] * B[k][j];
                C[i][j] = s;
            }
    }

    //
    // Matrix multiplication (Parallel version)
    // C = A * B
    // A: m x n, B: n x l, C: m x l
    //
    public void parmult(double[][] C, double[][] A, double[][] B) throws MPIException {
        boolean debug = false;

        int me = MPI.COMM_WORLD.Rank();  //Current process number
        int ntasks = MPI.COMM_WORLD.Size(); //Total number of processes

        if (debug) System.out.println("ExVecMPI on " + me + " of " + ntasks + " ");

        //
        // Assignment of work.
        // Evenly, based on rows of A
        //
        int m = A.length;
        // Rows go to processes round-robin; for m = 5 and 2 processes, assign is 0 1 0 1 0.
        int [] assign = new int[m];
        for (int i = 0; i < m; i++)
            assign[i] = i % ntasks;

        // Every Send and Recv of rows uses this tag, so both sides must keep the same value.
        int tag = 4711;
        // Distribute rows of A from process 0
        if (me == 0) {
            if (debug) {
                System.out.print("assign = ");
                vecprint(assign);
                System.out.print("sending A ");
            }
            // Rank 0 keeps its own rows and sends each other row to its owner, in increasing row
            // order.
            for (int i = 0; i < m; i++)
                if (me != assign[i])   // no oneself
                    MPI.COMM_WORLD.Send(A[i], 0, A[i].length, MPI.DOUBLE, assign[i], tag);
        } else {
            // Each non-root rank receives only its own rows, in the same order rank 0 sends them,
            // into preallocated rows of A.
            for (int i = 0; i < m; i++)
                if (me == assign[i])   // only own rows
                    MPI.COMM_WORLD.Recv(A[i], 0, A[i].length, MPI.DOUBLE, 0, tag);
        }

        //
        // Column of B are needed by all processes
        //
        if (me == 0)  {
            if (debug) System.out.print("sending B ");
        }
        // Bcast is collective, so every rank must call it once per row with identical lengths, or
        // the ranks block.
        for (int i = 0; i < B.length; i++) {
            MPI.COMM_WORLD.Bcast(B[i], 0, B[i].length, MPI.DOUBLE, 0);
        }

        //
        // Matrix mult, only on processes own data
        //
        for (int i = 0; i < m; i++) // for each row of A
            if(me == assign[i])
                for (int j = 0; j < B[0].length; j++) {  //for each column of B
                    double s = 0;                  //sum
                    for (int k = 0; k < B.length; k++)   //k over all i and row of B
                        s += A[i][k] * B[k][j];
                    C[i][j] = s;
                }

        // Collect rows of C on process 0
        if (me == 0)    {
            if (debug) System.out.print("receiving C ");
            // Rank 0 overwrites the rows it does not own with results from their owners, leaving
            // its own computed rows in place.
            for (int i = 0; i < m; i++)
                if (me != assign[i])   //no oneself
                    MPI.COMM_WORLD.Recv(C[i], 0, C[i].length, MPI.DOUBLE, assign[i], tag);
        } else{
            for (int i = 0; i < m; i++)
                if (me == assign[i])   //only own rows
                    MPI.COMM_WORLD.Send(C[i], 0, C[i].length, MPI.DOUBLE, 0, tag);
        }
    }

    // -----------------------------------------------------------------------------
    // ------ Check methods
    // -----------------------------------------------------------------------------

    // C must be zero at all elements by test
    // Compute C = A - B
    public void seqdiff(double[][] C, double[][] A, double[][] B) {  //Compute C = A - B
        // Bounds come from C, so A and B must be at least as large as C.
        for (int i = 0; i < C.length; i++)          //for each row of A
            for (int j = 0; j < C[0].length; j++)  //for each column of B
                C[i][j] = A[i][j] - B[i][j];
    }

    //
    // Dotmult matrixes A and B on position row, col
    // C = A * B
    // A: m x n, B: n x l, C: m x l
    //
    public void dotmult(double[][] C, double[][] A, double[][] B, int row, int col) {
        double s = 0;                  //sum
        // Same inner loop as seqmult, but it computes one entry per call.
        for (int k = 0; k < B.length; k++)   //k over all i and row of B
            s += A[row][k] * B[k][col];

        C[row][col] = s;
    }

    //
    // Matrix multiplication (Sequential version using dotmult)
    // C = A * B
    // A: m x n, B: n x l, C: m x l
    //
    public void seq2mult(double[][] C, double[][] A, double[][] B) {  //Compute C = A.B
        for (int i = 0; i < A.length; i++)          //for each row of A
            for (int j = 0; j < B[0].length; j++)  //for each column of B
                dotmult(C, A, B, i, j);
    }

    // -----------------------------------------------------------------------------
    // ------- Generation and print matrix methods
    // -----------------------------------------------------------------------------

    //
    //  Generate matrix with random numbers
    //
    public double[][] matgen(int m, int n) {
        // Entries come from Math.random, so they lie in [0, 1).
        double[][] A = new double[m][n];
        for (int i = 0; i < m; i++)
            for(int j = 0; j < n; j++) {
                A[i][j] = Math.random();
            }

        return A;
    }

    //
    //  Generate matrix with zeros
    //
    public double[][] matgen0(int m, int n) {
        double[][] A = new double[m][n];
        for (int i = 0; i < m; i++)
            for(int j = 0; j < n; j++)
                A[i][j] = 0;

        return A;
    }

    //
    //  Generate matrix that is 1 on diagonal and 0 elsewhere
    //
    public double[][] matgen1(int m, int n) {
        double[][] A = new double[m][n];
        for (int i = 0; i < m; i++)
            for(int j = 0; j < n; j++)
                if (i==j)
                    A[i][j] = 1;
                else
                    A[i][j] = 0;

        return A;
    }

    //
    // Print matrix A
    //
    public void matprint(double[][] A) {
        for (int i = 0; i < A.length; i++) {
            for(int j = 0; j < A[0].length; j++)
                System.out.print(A[i][j] + " ");
            System.out.println();
        }
    }

    //
    // Print vector A of ints
    //
    public void vecprint(int[] A) {
        for (int i = 0; i < A.length; i++)
            System.out.print(A[i] + " ");
        System.out.println();
    }

    //
    // Check that values of square matrix are zero
    //
    public boolean matcheck0(double[][] A) {
        // The tolerance is far below ordinary rounding error, so only results that agree
        // essentially exactly pass.
        double eps = 4.94e-321;
        for (int i = 0; i < A.length; i++)
            for(int j = 0; j < A[0].length; j++) {
                double diff = Math.abs(A[i][j]);
                if (diff > eps) {
                    return(false);
                }
            }

        return(true);
    }

    // -----------------------------------------------------------------------------
    // ------ Main
    // -----------------------------------------------------------------------------

    static public void main(String args[]) throws MPIException{
        int m = 300, n = 300;
        boolean printMatrix = false;
        long start, stop, time_seqmult, time_parmult;

        // MPJ Express hands main its own arguments first; Init returns the program's own.
        args = MPI.Init(args);
        int me = MPI.COMM_WORLD.Rank();

        //
        // Get parameters
        //
        try {m = Integer.parseInt(args[0]);} catch (Exception e) {} // dim of square matrix
        try {n = Integer.parseInt(args[1]);} catch (Exception e) {} // dim of square matrix
        // Boolean.valueOf yields true only for "true", ignoring case; any other text gives false.
        try {printMatrix = Boolean.valueOf(args[2]);} catch (Exception e) {} // print matrix

        //
        // Set up matrixes
        //
        MatrixMultMPI M = new MatrixMultMPI();

        double[][] A, B, C, D;


        //
        // Initialize data on process 0
        //
        if (me == 0) {
            // A is the identity, so with m equal to n the product C must equal B; the final check
            // relies on this.
            A = M.matgen1(m, n);        //Fill A with identity matrix
            B = M.matgen(n, m);
            C = M.matgen0(m, m);
            D = M.matgen0(m, m);
        } else {
            // Non-root ranks only allocate buffers of the same shapes; their contents arrive
            // through the receive and broadcast calls in parmult.
            A = new double[m][n];
            B = new double[n][m];
            C = new double[m][m];
            D = new double[m][m];
        }

        // The sequential result in C is later overwritten by parmult on rank 0, so the check
        // compares against B rather than this result.
        if (me == 0) { //Sequential multiplication
            System.out.println("A = ");
            if (printMatrix) M.matprint(A);
            System.out.println("");
            System.out.println("B = ");
            if (printMatrix)  M.matprint(B);
            System.out.println("");
            System.out.println("C = ");

            start = System.currentTimeMillis();
            M.seqmult(C, A, B);
            stop = System.currentTimeMillis();
            time_seqmult = stop - start;
            System.out.println(time_seqmult + "ms");
        }

        // Every rank must call parmult, because it contains matching sends, receives and
        // broadcasts.
        start = System.currentTimeMillis();
        M.parmult(C, A, B);
        stop = System.currentTimeMillis();
        time_parmult = stop - start;
        if (me == 0) {
            System.out.println(time_parmult + "ms");

            if (printMatrix)  M.matprint(C);

            System.out.println("");
            System.out.println("D = ");
            // D = B - C, which is zero when the product with the identity A reproduces B.
            M.seqdiff(D, B, C);
            if (printMatrix)  M.matprint(D);

            System.out.println("");
            System.out.println("D is zero = " + M.matcheck0(D));
        }

        // Runs on every rank after all communication in parmult has completed.
        MPI.Finalize();
    }
}
