// sequentielles Multiplizieren in Bloecken, B kommt transponiert (Schleife von RowMultCoreBlockTrans)
public class SeqMultBlockTrans implements MatrixMult {
    int bs;

    public SeqMultBlockTrans(int bs) {
        this.bs = bs;
    }

    public void multiply(double[][] C, double[][] A, double[][] Bt) {
        // Here bs comes before the band count 1; B must already be transposed.
        new RowMultCoreBlockTrans(C, A, Bt, 0, bs, 1).run();
    }
}
