package comm;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/** Erzeugt SocketChannels: als Server auf dem eigenen Port
 *  oder als Client zu einem entfernten Port */
public class ChannelFactory {
    static final int DEFAULT_PORT = 4711;
    /* wie lange ein Client auf den Server wartet (ms) */
    static final long CONNECT_TIMEOUT = 30000;

    private final int port;
    private ServerSocket server;

    /** Konstruktor mit Standard-Port */
    public ChannelFactory() {
        this(DEFAULT_PORT);
    }

    /** Konstruktor 
     * @param port Port, auf dem getChannel() Verbindungen annimmt */
    public ChannelFactory(int port) {
        this.port = port;
    }

    /** Wartet auf die naechste Verbindung; beim ersten Aufruf beginnt das Lauschen 
     * @return Kanal zum Client
     * @throws IOException */
    public SocketChannel getChannel() throws IOException {
        // Locked so concurrent first calls create only one ServerSocket.
        synchronized (this) {
            if (server == null) server = new ServerSocket(port);
        }
        // accept runs outside the lock, so several threads can wait on the same server.
        return new SocketChannel(server.accept());
    }

    /** Verbindet mit host:port, wiederholt bis der Server lauscht 
     * @param host Rechner
     * @param port Port
     * @return Kanal zum Server
     * @throws IOException */
    public SocketChannel getChannel(String host, int port) throws IOException {
        // 30000 ms counted from the first try; a last try may start just before end.
        long end = System.currentTimeMillis() + CONNECT_TIMEOUT;
        while (true) {
            try {
                return new SocketChannel(new Socket(host, port));
            } catch (java.net.ConnectException e) {
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    // An interrupt ends the retries with the last ConnectException.
                    throw e;
                }
            }
        }
    }

    /** Beendet das Lauschen */
    public synchronized void terminate() {
        // After close, threads waiting in accept get an exception from the closed socket.
        if (server != null)
            try {server.close();}
            catch (IOException x) {}
    }
}
