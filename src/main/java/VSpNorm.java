// Thread fuer einen Teil von x*x; die Wurzel zieht ParVSMult.norm
class VSpNorm extends VSpMult {

    VSpNorm(DoubleStore store, double[] x, int i, int anzahl) {
        // y is x itself, so the parts sum to x*x, the squared norm.
        super(store, x, x, i, anzahl);
    }
}
