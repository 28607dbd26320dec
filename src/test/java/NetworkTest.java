/*
 * Runs the socket programs of the default package against each other on loopback, with servers and
 * clients started as separate JVM processes. Their standard output is read a line or a block at a
 * time. Two helpers read a process's stream byte by byte, so the next read still sees whatever
 * follows. The tests check printed counts and balances, ErsterServer's greeting exchange, and that
 * RunnableServer and ObjectBufferChannel refuse a serialized java.io.File.
 */
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testutil.Programs.count;
import static testutil.Programs.output;
import static testutil.Programs.start;

/** The socket programs of the default package on loopback, servers as processes. */
public class NetworkTest {

    /** Reads one line of a process's output without buffering past it. */
    static String line(InputStream in) throws Exception {
        // Reading single bytes leaves everything after the newline in the stream for the next
        // call. Each byte is cast to char, so only single-byte text comes out right. Reaching -1
        // before a newline throws EOFException carrying what was read so far.
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; sb.append((char) c))
            if (c < 0) throw new java.io.EOFException(sb.toString());
        return sb.toString();
    }

    /**
     * Collects lines up to and including the first one that starts with "Balance", each ending in
     * '\n'. The stream is left at the line after it.
     */
    static String untilBalance(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        String l;
        do sb.append(l = line(in)).append('\n'); while (!l.startsWith("Balance"));
        return sb.toString();
    }

    @Test(timeout = 60000)
    public void netzBuchungKeepsTheBalanceForEachClient() throws Exception {
        // The server is expected to print a block ending in its balance before any client runs,
        // and another after each client.
        Process server = start("", "java", "NetzBuchungBuche");
        try {
            assertTrue(untilBalance(server.getInputStream()).endsWith("Balance 150000.0\n"));
            for (int client = 0; client < 2; client++) {
                Process gen = start("", "java", "NetzBuchungGenerate");
                // readAllBytes blocks until the generator's stdout closes. Only then is the
                // server's next block read.
                String out = new String(gen.getInputStream().readAllBytes());
                assertEquals(100, count(out, "Ueberweisung "));
                assertTrue(out, out.contains("... finished 100 records."));
                String end = untilBalance(server.getInputStream());
                // Each client run must yield 30 Kontostand lines while the total stays at
                // 150000.0, so transfers move money without changing the sum.
                assertEquals(end, 30, count(end, "Kontostand"));
                assertTrue(end, end.endsWith("Balance 150000.0\n"));
            }
        } finally {
            // destroy in finally ends the server even when an assertion fails.
            server.destroy();
        }
    }

    @Test
    public void transferMovesTheAmount() {
        // Two accounts of 5000 each. The transfer of 300 from index 0 to index 1 runs directly,
        // with no network.
        KontoS[] konten = {new KontoS(5000), new KontoS(5000)};
        new UeberweisungS(0, 1, 300).run(konten);
        assertEquals(4700.0, konten[0].zeigeGeld(), 0);
        assertEquals(5300.0, konten[1].zeigeGeld(), 0);
    }

    @Test(timeout = 60000)
    public void distributedHauptHasTwoNeighboursRunItsObjects() throws Exception {
        Process server = start("", "java", "DistributedHaupt");
        // The first line is awaited before the two clients start.
        assertTrue(line(server.getInputStream()).startsWith("server running"));
        Process one = start("", "java", "RunnableServer");
        Process two = start("", "java", "RunnableServer");
        String out = output(server);
        // The server must report ten greetings, numbered 0 to 9. Each client must print five
        // "Hallo Partner" lines and end on Feierabend.
        for (int i = 0; i < 10; i++)
            assertTrue(out, out.contains("recieved: HalloNachbar Partner " + i + ": gegruesst von Prozess"));
        for (Process p : new Process[] {one, two}) {
            String client = output(p);
            assertEquals(client, 5, count(client, "Hallo Partner"));
            assertTrue(client, client.contains("received: Feierabend"));
        }
    }

    @Test(timeout = 60000)
    public void runnableServerTakesNoClassOutsideTheChannelsList() throws Exception {
        // The test itself listens on port 10000, taking the side of RunnableServer's partner.
        try (ServerSocket ss = new ServerSocket(10000)) {
            Process p = start("", "java", "RunnableServer");
            comm.SocketChannel c = new comm.SocketChannel(ss.accept());
            // A File is serializable but not among the classes the channel accepts. RunnableServer
            // must report InvalidClassException and never print it as received.
            c.send(new java.io.File("x"));
            c.close();
            String out = new String(p.getInputStream().readAllBytes());
            assertTrue(out, out.contains("InvalidClassException") && !out.contains("received: x"));
        }
    }

    @Test(timeout = 60000)
    public void ersterServerGreetsAndPrintsTheClientsLines() throws Exception {
        Process server = start("", "java", "ErsterServer");
        // The first line is read before connecting to port 10000, as the sign that the server has
        // started.
        assertTrue(line(server.getInputStream()).startsWith("so = "));
        try (Socket s = new Socket("localhost", 10000)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            assertEquals("Hallo vom ersten Server", in.readLine());
            assertTrue(in.readLine().startsWith("hier ist es gerade "));
            assertEquals("ENDE", in.readLine());
            // Autoflush sends each println at once. Closing the socket at the end of try gives the
            // server the null it prints last.
            PrintWriter w = new PrintWriter(s.getOutputStream(), true);
            w.println("eins");
            w.println("zwei");
        }
        assertTrue(output(server).endsWith("server zeile = eins\nserver zeile = zwei\nserver zeile = null\n"));
    }

    @Test(timeout = 10000)
    public void objectBufferChannelCarriesObjectsBothWays() throws Exception {
        try (ServerSocketChannel ss = ServerSocketChannel.open()) {
            // Port 0 lets the system choose a free port, and the client connects to whatever
            // getLocalAddress reports.
            ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            // open(address) connects before accept is called. The listen backlog completes the
            // connection, so one thread can set up both ends.
            ObjectBufferChannel a = new ObjectBufferChannel(java.nio.channels.SocketChannel.open(ss.getLocalAddress()));
            ObjectBufferChannel b = new ObjectBufferChannel(ss.accept());
            List<Integer> list = Arrays.asList(1, 2, 3);
            a.send(list);
            assertEquals(list, b.receive());
            b.send("zurueck");
            assertEquals("zurueck", a.receive());
            // Two sends before any receive must come out as two separate objects, in order.
            a.send("eins");
            a.send("zwei");
            assertEquals("eins", b.receive());
            assertEquals("zwei", b.receive());
            // Receiving the File must throw InvalidClassException, so the empty catch is the
            // expected path.
            a.send(new java.io.File("x"));
            try {
                b.receive();
                fail("a File is no class of the channels");
            } catch (InvalidClassException e) {
            }
            a.close();
            b.close();
        }
    }
}
