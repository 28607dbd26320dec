import algo.Path;

/**
 * Common interface that lets the drivers time every solver variant the same way.
 */
public interface TSPInf {
	public void setBest(Path p);
    public Path getBest();
    public Path actualBest();
    public void getBest(Path p);
    public Path getBest(long ms);  // wartet maximal ms Millisekunden auf Ergebnis
}
