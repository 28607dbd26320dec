/*
 * Serializable task that multiplies one band of rows of left by right. The constructor keeps
 * references only to its band of left and result rows, packed from index 0, so run writes into the
 * same row arrays the caller passed in result.
 */
import java.io.Serializable;

class RowMultDist implements Serializable, Runnable {
    double[][] left, right, result;
    int i, anzahl, zeilen;

    RowMultDist(double[][] result, double left[][], double right[][], int i, int anzahl) {
        this.right = right;

        this.i = i;
        this.anzahl = anzahl;
        // zeilen is the rounded-up band size and also the length of the packed arrays; band i
        // covers rows i*zeilen up to bis.
        zeilen = left.length / this.anzahl;
        if ((left.length % this.anzahl) != 0) zeilen++;
        this.left = new double[zeilen][];
        this.result = new double[zeilen][];
        int ii = 0;
        int bis = (this.i + 1) * zeilen;
        if (bis > left.length) bis = left.length;
        for (int a = this.i * zeilen; a < bis; a++) {
            this.left[ii] = left[a];
            this.result[ii] = result[a];
            ii++;
        }
    }

    public void run() {
        // A short last band leaves the slots after its rows empty.
        for (int a = 0; a < left.length && left[a] != null; a++) {
            for (int b = 0; b < right[0].length; b++) {
                double d = 0;
                for (int c = 0; c < right.length; c++) {
                    d += left[a][c] * right[c][b];
                }
                result[a][b] = d;
            }
        }
        // After run the object holds no input matrices, only its result rows.
        right = null;
        left = null;
    }
}
