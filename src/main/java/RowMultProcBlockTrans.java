/**
 * Thread that computes its band of rows of left times a matrix stored transposed in right, in
 * square tiles of blocksize; result[aa][bb] is the dot product of row aa of left with row bb of
 * right, so result has right.length columns.
 */
class RowMultProcBlockTrans extends Thread {
    double[][] left, right, result;
    int i, anzahl, blocksize;

    RowMultProcBlockTrans(double[][] result, double left[][], double right[][], int i, int anzahl, int blocksize) {
        this.left = left;
        this.right = right;
        this.result = result;
        this.i = i;
        this.anzahl = anzahl;
        this.blocksize = blocksize;
    }

    public void run() {
        int z = left.length / anzahl;
        if ((left.length % anzahl) != 0) z++;
        int bs1 = blocksize, bs2 = blocksize;
        int zi = z * i;
        for (int a = zi; a < Math.min(zi + z, left.length); a += bs1) {
            // Column tiles run over the rows of right, because those are the columns of the
            // product.
            for (int b = 0; b < right.length; b += bs2) {
                for (int aa = a; aa < Math.min(a + bs1, left.length); aa++) {
                    double[] l = left[aa];
                    for (int bb = b; bb < Math.min(b + bs2, right.length); bb++) {
                        // Both operands are whole rows, so the inner loop reads memory in order;
                        // its length is the row length of right.
                        double[] r = right[bb];
                        double d = 0;
                        for (int c = 0; c < r.length; c++) {
                            d += l[c] * r[c];
                        }
                        result[aa][bb] = d;
                    }
                }
            }
        }
    }
}
