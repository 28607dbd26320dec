/**
 * Thread that fills one row of C with that row of A times B; threads given different rows write to
 * different rows of C.
 */
class RowMult extends Thread {
    double[][] A;
    double[][] B;
    double[][] C;
    int row;

    RowMult(double[][] C, double[][] A, double[][] B, int part) {
        this.A = A;
        this.B = B;
        this.C = C;
        this.row = part;
    }

    @Override
    public void run() {
        for (int col = 0; col < B[0].length; col++) {
            double sum = 0.0;
            // B.length is the inner dimension and must match the width of A's rows.
            for (int k = 0; k < B.length;k++){
                sum += A[row][k] * B[k][col];
            }
            this.C[row][col] = sum;
        }




    }
}
