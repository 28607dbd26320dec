/**
 * Thread that computes one block of rows of C = A times B: block part out of anzahl blocks.
 */
class RowMult2 extends Thread {
    double[][] A;
    double[][] B;
    double[][] C;
    int part;
    int anzahl;

    RowMult2(double[][] C, double[][] A, double[][] B, int part, int anzahl) {
        this.A = A;
        this.B = B;
        this.C = C;
        this.part = part;
        this.anzahl = anzahl;
    }

    public void run() {
        // The block size is the row count divided by anzahl, rounded up: 10 rows over 3 threads
        // gives 4, so the blocks are rows 0-3, 4-7 and 8-9, with the last cut short by Math.min.
        int zeilen = this.A.length / anzahl;
        if (A.length % anzahl != 0) {
            zeilen++;
        }

        // rows of this thread's block
        for (int row = this.part * zeilen; row < Math.min((this.part + 1) * zeilen, A.length); row++) {
            for (int col = 0; col < B[0].length; col++) {
                double sum = 0;
                for (int k = 0; k < B.length; k++) {
                    sum += A[row][k] * B[k][col];
                }
                this.C[row][col] = sum;
            }
        }
    }
}
