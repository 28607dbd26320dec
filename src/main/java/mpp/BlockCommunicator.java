/*
 * Connects every pair of processes on the loopback host by TCP and moves doubles and ints over
 * per-peer buffered data streams. The constructor returns only after it has dialed each lower rank
 * and accepted each higher one. Collectives are loops of point-to-point messages through root, so
 * all ranks must make the same calls in the same order with matching root and lengths.
 */
package mpp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.DoubleBinaryOperator;

/**
 * Blockierender Communicator ueber TCP zwischen Prozessen auf diesem Rechner.
 * Rang und Anzahl aus den Properties mpp.rank und mpp.size (Vorgabe 0 und 1),
 * Prozess r lauscht auf Port mpp.port + r (Vorgabe 40000).
 * Jeder Prozess verbindet sich mit den kleineren Raengen und nimmt die groesseren an.
 */
public class BlockCommunicator implements Communicator {
    private final int rank = Integer.getInteger("mpp.rank", 0);
    private final int size = Integer.getInteger("mpp.size", 1);
    private final Socket[] sockets = new Socket[size];
    private final DataInputStream[] in = new DataInputStream[size];
    private final DataOutputStream[] out = new DataOutputStream[size];

    public BlockCommunicator() throws IOException {
        int port = Integer.getInteger("mpp.port", 40000);
        InetAddress host = InetAddress.getLoopbackAddress();
        for (int peer = 0; peer < rank; peer++) {
            Socket s = null;
            // A lower rank may not have opened its server yet, so a refused connection is retried
            // every 200 ms without limit; an interrupt during the pause rethrows the connection
            // error.
            while (s == null) {
                try {
                    s = new Socket(host, port + peer);
                } catch (ConnectException e) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ie) {
                        throw e;
                    }
                }
            }
            open(peer, s);
            // The accepting side cannot tell from the socket which rank dialed, so the own rank
            // goes first, flushed out of the buffer at once.
            out[peer].writeInt(rank);
            out[peer].flush();
        }
        if (rank < size - 1) {
            try (ServerSocket server = new ServerSocket(port + rank, size, host)) {
                // The higher ranks connect in any order, so the peer is read from the stream
                // rather than taken from i.
                for (int i = rank + 1; i < size; i++) {
                    Socket s = server.accept();
                    // This unbuffered read takes only the four rank bytes, leaving later data to
                    // the buffered stream that open wraps around the same socket.
                    int peer = new DataInputStream(s.getInputStream()).readInt();
                    open(peer, s);
                }
            }
        }
    }

    private void open(int peer, Socket s) throws IOException {
        s.setTcpNoDelay(true);
        sockets[peer] = s;
        in[peer] = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        out[peer] = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
    }

    public int rank() {
        return rank;
    }

    public int size() {
        return size;
    }

    public void send(double[] buf, int off, int len, int peer) throws IOException {
        for (int i = off; i < off + len; i++)
            out[peer].writeDouble(buf[i]);
        // Each send flushes so the peer's blocking recv can finish; recv returns only once all len
        // values have arrived.
        out[peer].flush();
    }

    public void recv(double[] buf, int off, int len, int peer) throws IOException {
        for (int i = off; i < off + len; i++)
            buf[i] = in[peer].readDouble();
    }

    public void bcast(double[] buf, int off, int len, int root) throws IOException {
        // A non-root rank only reads from root; root writes to every other rank in turn, and with
        // size 1 it sends nothing.
        if (rank != root) {
            recv(buf, off, len, root);
            return;
        }
        for (int peer = 0; peer < size; peer++)
            if (peer != root) send(buf, off, len, peer);
    }

    public void bcast(int[] buf, int root) throws IOException {
        if (rank != root) {
            // Receivers read buf.length ints, so every rank must pass an array of the same length.
            for (int i = 0; i < buf.length; i++)
                buf[i] = in[root].readInt();
            return;
        }
        for (int peer = 0; peer < size; peer++)
            if (peer != root) {
                for (int v : buf)
                    out[peer].writeInt(v);
                out[peer].flush();
            }
    }

    public void reduce(double[] in, double[] out, DoubleBinaryOperator op, int root) throws IOException {
        if (rank != root) {
            send(in, 0, in.length, root);
            return;
        }
        // Parameters in and out shadow the stream fields here. Root starts from its own values and
        // folds in each other rank in rank order; e.g. sum over 1, 2, 3 on ranks 0, 1, 2 gives
        // (1+2)+3 = 6.
        double[] part = new double[in.length];
        System.arraycopy(in, 0, out, 0, in.length);
        for (int peer = 0; peer < size; peer++)
            if (peer != root) {
                recv(part, 0, part.length, peer);
                for (int i = 0; i < out.length; i++)
                    out[i] = op.applyAsDouble(out[i], part[i]);
            }
    }

    public void close() throws IOException {
        for (Socket s : sockets)
            if (s != null) s.close();
    }
}
