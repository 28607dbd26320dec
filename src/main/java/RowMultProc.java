/**
 * Thread that computes the rows of left times right in band i of anzahl, each result entry being a
 * row of left dotted with a column of right over right.length terms.
 */
class RowMultProc extends Thread {
    double[][] left, right, result;
    int i, anzahl;

    RowMultProc(double[][] result, double left[][], double right[][], int i, int anzahl) {
        this.left = left;
        this.right = right;
        this.result = result;
        this.i = i;
        this.anzahl = anzahl;
    }

    public void run() {
        // z is the band height rounded up; 7 rows over 2 threads gives z 4 and bands 0-3 and 4-6.
        int z = left.length / anzahl;
        if ((left.length % anzahl) != 0) z++;
        for (int a = i * z; a < (Math.min((i + 1) * z, left.length)); a++) {
            double[] l = left[i];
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
