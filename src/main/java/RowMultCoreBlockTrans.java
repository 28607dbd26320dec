/**
 * Thread that computes its band of rows of left times the transpose stored in right, walking the
 * band in square tiles of bsize rows by bsize columns of result so each tile reuses a few rows of
 * left and right. Each entry is a dot product over the full length of a row of right.
 */
class RowMultCoreBlockTrans extends Thread {
    final double result[][];
    final double[][] left, right;
    final int i, bsize, threads;

    RowMultCoreBlockTrans(double[][] result, double left[][], double right[][], int i, int bsize, int threads) {
        this.left = left;
        this.right = right;
        this.result = result;
        this.i = i;
        this.bsize = bsize;
        this.threads = threads;
    }

    public void run() {
        int z = left.length / threads;
        if ((left.length % threads) != 0) z++;
        // bi is the exclusive end of this thread's band, clamped so the last band stops at
        // left.length.
        int bi = (i + 1) * z;
        if (bi > left.length) bi = left.length;
        for (int a = z * i; a < bi; a += bsize) {
            // Tile edges are clamped too; with 10 columns and bsize 4 the column tiles are 0-3,
            // 4-7 and 8-9.
            int abis = a + bsize;
            if (abis > left.length) abis = left.length;
            for (int b = 0; b < right.length; b += bsize) {
                int bbis = b + bsize;
                if (bbis > right.length) bbis = right.length;
                for (int aa = a; aa < abis; aa++) {
                    for (int bb = b; bb < bbis; bb++) {
                        double[] r = right[bb];
                        double d = 0;
                        for (int c = 0; c < r.length; c++) {
                            d += left[aa][c] * r[c];
                        }
                        result[aa][bb] = d;
                    }
                }
            }
        }
    }
}
