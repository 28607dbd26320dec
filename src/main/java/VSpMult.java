// Thread fuer einen Teil des Skalarprodukts x*y; addiert seine Teilsumme in den DoubleStore
class VSpMult extends Thread {
    DoubleStore store;
    double[] x, y;
    int i, anzahl;

    VSpMult(DoubleStore store, double[] x, double[] y, int i, int anzahl) {
        this.store = store;
        this.x = x;
        this.y = y;
        this.i = i;
        this.anzahl = anzahl;
    }

    public void run() {
        // Teil i von anzahl, aufgerundet wie in RowMultCore
        int z = x.length / anzahl;
        // Rounded up: 10 elements on 4 threads give z = 3 and parts 0-2, 3-5, 6-8, 9.
        if ((x.length % anzahl) != 0) z++;
        double d = 0;
        // min keeps the last part inside x; a part starting past the end adds 0.
        for (int a = z * i; a < Math.min(z * (i + 1), x.length); a++) {
            d += x[a] * y[a];
        }
        store.add(d);
    }
}
