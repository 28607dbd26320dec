import algo.Point;

/**
 * algo.ParByteLocalTSP (RunByteLocTSP, BestByteLocStore) as a TSPInf.
 */
public class ParByteLocalTSP extends algo.ParByteLocalTSP implements TSPInf {

    public ParByteLocalTSP(Point[] points, int number) {
        // All work is in algo.ParByteLocalTSP; this class only adds the TSPInf type.
        super(points, number);
    }
}
