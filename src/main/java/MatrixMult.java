/**
 * Contract each benchmarked algorithm implements: multiply writes its result into C.
 */
public interface MatrixMult {

    void multiply(double[][] C, double[][] A, double[][] B);
}
