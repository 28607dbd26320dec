package comm;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Kanaele vom Master zu den Executors (DistRunner), die sich mit ihm auf
 *  PORT verbinden und ausfuehren, was er ihnen sendet */
public class ExecutableChannels {
    static final int PORT = 65000;

    private final String master;
    private final ChannelFactory factory = new ChannelFactory(PORT);
    private final List<SocketChannel> channels = new ArrayList<SocketChannel>();

    /** Konstruktor 
     * @param hostfile Rechnerdatei, ein Rechner je Zeile; der erste ist der Master
     * @throws IOException */
    public ExecutableChannels(String hostfile) throws IOException {
        try (BufferedReader in = new BufferedReader(new FileReader(hostfile))) {
            // Only the first line, the master, is read.
            master = in.readLine().trim();
        }
    }

    /** Wartet auf n Executors und lauscht dann nicht mehr: 
     *  der Port ist frei fuer die Clients des Masters 
     * @param n Anzahl
     * @throws IOException */
    public void open(int n) throws IOException {
        for (int i = 0; i < n; i++)
            channels.add(factory.getChannel());
        // Frees PORT, so the master can listen there again for its clients.
        factory.terminate();
    }

    /** Rechner, an den sich die Clients zurueckwenden */
    public String getMasterHost() {
        return master;
    }

    /** Port, an dem der Master die Clients annimmt */
    public int getMasterPort() {
        return PORT;
    }

    /** send Objekt o an Executor i 
     * @throws IOException */
    public void send(int i, Object o) throws IOException {
        // i counts executors in the order they connected.
        channels.get(i).send(o);
    }

    /** Sendet jedem Executor Schluss und schliesst seinen Kanal, sobald er die Antwort
     *  auf seine Arbeit (DistRunner sendet sie nach dem Lauf) geschickt oder aufgelegt hat */
    public void close() {
        for (final SocketChannel c : channels)
            new Thread() {
                public void run() {
                    try {
                        c.send(new Schluss());
                        // Only waits for the answer; its content is dropped.
                        c.receive();
                    } catch (Exception e) {
                    }
                    // Also reached after a failed send or receive, so every channel is closed.
                    c.close();
                }
            }.start();
    }
}
