/**
 * Thread that computes its band of rows of left times right in tiles of blocksize rows by
 * blocksize columns of result, reading columns of right directly rather than from a transpose.
 */
class RowMultProcBlock extends Thread {
    double[][] left, right, result;
    int i, anzahl, blocksize;

    RowMultProcBlock(double[][] result, double left[][], double right[][], int i, int anzahl, int blocksize) {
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
        // Both tile edges use the same blocksize.
        int bs1 = blocksize, bs2 = blocksize;
        int zi = z * i;
        // Tiles start every blocksize rows within the band; inner bounds stop at the matrix edge,
        // so 10 columns with blocksize 4 give column tiles at 0, 4 and 8.
        for (int a = zi; a < Math.min(zi + z, left.length); a += bs1) {
            for (int b = 0; b < right[0].length; b += bs2) {
                for (int aa = a; aa < Math.min(a + bs1, left.length); aa++) {
                    // The row of left is fetched once per tile row and reused for every column in
                    // the tile.
                    double[] l = left[aa];
                    for (int bb = b; bb < Math.min(b + bs2, right[0].length); bb++) {
                        double d = 0;
                        for (int c = 0; c < right.length; c++) {
                            d += l[c] * right[c][bb];
                        }
                        result[aa][bb] = d;
                    }
                }
            }
        }
    }
}
