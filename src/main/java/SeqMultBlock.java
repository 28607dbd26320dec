// sequentielles Multiplizieren in Bloecken der Groesse bs, mit der Schleife von RowMultProcBlock
public class SeqMultBlock implements MatrixMult {
    int bs;

    public SeqMultBlock(int bs) {
        this.bs = bs;
    }

    public void multiply(double[][] C, double[][] A, double[][] B) {
        // Band 0 of 1 with blocks of bs, run in the caller.
        new RowMultProcBlock(C, A, B, 0, 1, bs).run();
    }
}
