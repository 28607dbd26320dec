// sequentielles Multiplizieren: die Schleife von RowMultCore mit einem Band, im Aufrufer
public class SeqMult implements MatrixMult {

    public void multiply(double[][] C, double[][] A, double[][] B) {
        // Band 0 of 1 covers all rows and runs in the caller's thread.
        new RowMultCore(C, A, B, 0, 1).run();
    }

    // to[j][i] = from[i][j]; to muss from[0].length Zeilen haben
    public void transpose(double[][] to, double[][] from) {
        for (int i = 0; i < from.length; i++) {
            for (int j = 0; j < from[i].length; j++) {
                to[j][i] = from[i][j];
            }
        }
    }
}
