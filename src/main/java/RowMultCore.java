/**
 * Thread that computes the rows of left times right in band i of anzahl, writing result[a][b] as
 * row a of left dotted with column b of right.
 */
class RowMultCore extends Thread {
    double[][] left, right, result;
    int i, anzahl;

    RowMultCore(double[][] result, double left[][], double right[][], int i, int anzahl) {
        this.left = left;
        this.right = right;
        this.result = result;
        this.i = i;
        this.anzahl = anzahl;
    }

    public void run() {
        // Band height rounded up; anzahl must be nonzero, and with 3 rows over 4 threads z is 1,
        // so thread 3 loops from 3 to 3 and writes nothing.
        int z = left.length / anzahl;
        if ((left.length % anzahl) != 0) z++;
        for (int a = z * i; a < Math.min(z * (i + 1), left.length); a++) {
            for (int b = 0; b < right[0].length; b++) {
                double d = 0;
                for (int c = 0; c < right.length; c++) {
                    d += left[a][c] * right[c][b];
                }
                result[a][b] = d;
            }
        }
    }
}
