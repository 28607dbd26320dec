// Schnittstelle expliziter Vektoren
public interface VSMInf {  
	/**
	 * Vectors are passed as plain double arrays, one entry per dimension.
	 */
	public double multiply(double[] a, double[] b);
	public double norm(double[] a);
}
