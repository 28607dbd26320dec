/**
 * Thread that computes rows z*i up to z*(i+1) of left times the transposed matrix in right, each
 * entry a dot product of a row of left with a row of right.
 */
class RowMultProcTrans extends Thread {
    double[][] left, right, result;
    int i, anzahl;

    RowMultProcTrans(double[][] result, double left[][], double right[][], int i, int anzahl) {
        this.left = left;
        this.right = right;
        this.result = result;
        this.i = i;
        this.anzahl = anzahl;
    }

    public void run() {
        // Band height rounded up so that anzahl bands reach the last row; anzahl must not be zero.
        int z = left.length / anzahl;
        if ((left.length % anzahl) != 0) z++;
        for (int a = i * z; a < (Math.min((i + 1) * z, left.length)); a++) {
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
