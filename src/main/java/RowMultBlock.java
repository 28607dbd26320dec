/**
 * Thread that computes the rows of C = A times B for block part out of anzahl blocks, each as
 * large as the row count divided by anzahl rounded up.
 */
class RowMultBlock extends Thread {
    double[][] A;
    double[][] B;
    double[][] C;
    int part;
    int anzahl;

    RowMultBlock(double[][] C, double[][] A, double[][] B, int part, int anzahl) {
        this.A = A;
        this.B = B;
        this.C = C;
        this.part = part;
        this.anzahl = anzahl;
    }

    @Override
    public void run() {
        // Rounding up covers every row: 7 rows over 2 threads gives blocks of 4, rows 0-3 and 4-6.
        // With 5 rows over 4 threads, part 3 starts at row 6 and gets an empty range.
        int zeilen = A.length / anzahl;
        if (A.length % anzahl != 0){
            zeilen++;
        }

        // rows of this thread's block
            for(int i = this.part * zeilen; i < Math.min((this.part + 1) * zeilen, A.length); i++){
            double[] row = A[this.part];
            for (int j = 0; j < B[0].length; j++) {
                double sum = 0;
                for (int k = 0; k < B.length; k++) {
                    sum += A[i][k] * B[k][j];
                }
                C[i][j] = sum;
            }
        }
    }
}
