import java.io.IOException;

import mpp.BlockCommunicator;
import mpp.Communicator;

//
// Timing of MatrixMultMPP_j
//
// Multiplication of matrixes A and B
//
public class MatrixMultMPP {

    protected Communicator mpi_comm_world;

    /**
     * The communicator is stored and used by parmult for rank, size and all data transfers.
     */
    public MatrixMultMPP(Communicator mpi_comm_world) {
        this.mpi_comm_world = mpi_comm_world;
    }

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
    public void parmult(double[][] C, double[][] A, double[][] B) throws IOException {
        boolean debug = false;

        int me = mpi_comm_world.rank();  //Current process number
        int ntasks = mpi_comm_world.size(); //Total number of processes

        // Printed on every rank regardless of the debug flag.
        System.out.println("MatrixMultMPP on " + me + " of " + ntasks + " ");

        //
        // Assignment of work.
        // Evenly, based on rows of A
        //
        int m = A.length;
        int [] assign = new int[m];
        // Rows go to processes round-robin; for m = 7 and 3 processes, assign is 0 1 2 0 1 2 0.
        for (int i = 0; i < m; i++)
            assign[i] = i % ntasks;

        // Distribute rows of A from process 0
        if (me == 0) {
            System.out.print("assign = ");
            vecprint(assign);
            // Rank 0 keeps its own rows and sends each other row to its owner, in increasing row
            // order.
            for (int i = 0; i < m; i++)
                if (me != assign[i])   // no oneself
                    mpi_comm_world.send(A[i], 0, A[i].length, assign[i]);
        } else {
            // Non-root ranks receive only their own rows, in the order rank 0 sends them.
            for (int i = 0; i < m; i++)
                if (me == assign[i])   // only own rows
                    mpi_comm_world.recv(A[i], 0, A[i].length, 0);
        }

        //
        // Column of B are needed by all processes
        //
        if (me == 0) {
            if (debug) System.out.print("sending B ");
        }
        // Every rank must call bcast once per row of B with identical lengths, or the ranks block.
        for (int i = 0; i < B.length; i++) {
            mpi_comm_world.bcast(B[i], 0, B[i].length, 0);
        }

        //
        // Matrix mult, only on processes own data
        //
        for (int i = 0; i < m; i++) // for each row of A
            if (me == assign[i])
                for (int j = 0; j < B[0].length; j++) {  //for each column of B
                    double s = 0;                  //sum
                    for (int k = 0; k < B.length; k++)   //k over all i and row of B
                        s += A[i][k] * B[k][j];
                    C[i][j] = s;
                }

        // Collect rows of C on process 0
        if (me == 0) {    {
            if (debug) System.out.print("receiving C ");
        }
            // Rank 0 receives each row it does not own from that row's owner, after its own rows
            // are already computed.
            for (int i = 0; i < m; i++)
                if (me != assign[i])   //no oneself
                    mpi_comm_world.recv(C[i], 0, C[i].length, assign[i]);
        } else{
            // Non-root ranks return their computed rows to rank 0 in increasing row order.
            for (int i = 0; i < m; i++)
                if (me == assign[i])   //only own rows
                    mpi_comm_world.send(C[i], 0, C[i].length, 0);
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

    static public void main(String args[]) throws IOException{
        int m = 300, n = 300;
        boolean printMatrix = false;
        long start, stop, time_seqmult, time_parmult;

        //
        // Get parameters
        //
        try {m = Integer.parseInt(args[0]);} catch (Exception e) {} // dim of square matrix
        try {n = Integer.parseInt(args[1]);} catch (Exception e) {} // dim of square matrix
        // Boolean.valueOf yields true only for "true", ignoring case.
        try {printMatrix = Boolean.valueOf(args[2]);} catch (Exception e) {} // print matrix

        // The rank obtained from this communicator decides which process initializes the data.
        Communicator communicator = new BlockCommunicator();
        int me = communicator.rank();

        //
        // Set up matrixes
        //
        MatrixMultMPP M = new MatrixMultMPP(communicator);
        double[][] A, B, C, D;

        //
        // Initialize data on process 0
        //
        if (me == 0) {
            // A is the identity, so with m equal to n the product C must equal B; the final check
            // depends on this.
            A = M.matgen1(m, n);        //Fill A with identity matrix
            B = M.matgen(n, m);
            C = M.matgen0(m, m);
            D = M.matgen0(m, m);
        } else {
            // Non-root ranks only allocate buffers of matching shapes; parmult fills them through
            // recv and bcast.
            A = new double[m][n];
            B = new double[n][m];
            C = new double[m][m];
            D = new double[m][m];
        }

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

            if (printMatrix) M.matprint(C);

            System.out.println("");
            System.out.println("D = ");
            // D = B - C, which is zero when multiplying by the identity A reproduces B.
            M.seqdiff(D, B, C);
            if (printMatrix) M.matprint(D);

            System.out.println("");
            System.out.println("D is zero = " + M.matcheck0(D));
        }

        // Closed on every rank only after parmult has finished all of its communication.
        communicator.close();
    }
}
