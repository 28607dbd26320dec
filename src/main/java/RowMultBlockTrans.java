/**
 * Thread that fills one horizontal band of result with left times a matrix stored transposed in
 * right, so result[a][b] is the dot product of row a of left with row b of right.
 */
class RowMultBlockTrans extends Thread {
    double[][] left, right, result;
    int i, anzahl;

    RowMultBlockTrans(double[][] result, double left[][], double right[][], int i, int anzahl) {
        this.left = left;
        this.right = right;
        this.result = result;
        this.i = i;
        this.anzahl = anzahl;
    }

    public void run() {
        // Band height is left.length / anzahl rounded up; with 10 rows and 4 threads z is 3, so
        // thread 3 gets only row 9.
        int z = left.length / anzahl;
        if ((left.length % anzahl) != 0) z++;
        for (int a = z * i; a < (Math.min(z * (i + 1), left.length)); a++) {
            double[] l = left[a];
            for (int b = 0; b < right.length; b++) {
                double[] r = right[b];
                double d = 0;
                for (int c = 0; c < r.length; c++) {
                    d += l[c] * r[c];
                }
                result[a][b] = d;
            }
        }
    }
}
