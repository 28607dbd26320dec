package mpp;

import java.io.IOException;
import java.util.function.DoubleBinaryOperator;

/** Nachrichtenaustausch zwischen den Prozessen 0 .. size()-1 */
public interface Communicator {

    /** eigene Nummer */
    int rank();

    /** Anzahl der Prozesse */
    int size();

    /** sendet buf[off .. off+len-1] an peer */
    void send(double[] buf, int off, int len, int peer) throws IOException;

    /** empfaengt len Werte von peer nach buf[off ..] */
    void recv(double[] buf, int off, int len, int peer) throws IOException;

    /** verteilt buf[off .. off+len-1] von root an alle */
    void bcast(double[] buf, int off, int len, int root) throws IOException;

    /** verteilt buf von root an alle */
    void bcast(int[] buf, int root) throws IOException;

    /** verknuepft in[] aller Prozesse mit op, das Ergebnis steht in out[] auf root */
    void reduce(double[] in, double[] out, DoubleBinaryOperator op, int root) throws IOException;

    /** beendet die Verbindungen */
    void close() throws IOException;
}
