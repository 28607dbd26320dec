/*
 * Starts ObjectServer as a process and talks to it on its port through ObjectClient or an
 * ObjectChannel. It checks the greeting, the served file dateiname, and that a path outside the
 * server's folder is not served. Each test first skips the server's first output line before a
 * client connects.
 */
package edu.daltalia.ma.pp;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testutil.Programs.output;
import static testutil.Programs.start;

public class ObjectServerTest {

    @Test(timeout = 60000)
    public void clientGetsTheGreetingAndTheFile() throws Exception {
        Process server = start("", "java", "edu.daltalia.ma.pp.ObjectServer");
        while (server.getInputStream().read() > '\n');   // "Server started on port ..." (or its end)
        String out = output(start("", "java", "edu.daltalia.ma.pp.ObjectClient"));
        output(server);
        StringBuilder file = new StringBuilder();
        // The expected text is each line of dateiname in the working directory, prefixed with "m:
        // ".
        for (String line : Files.readAllLines(Paths.get("dateiname")))
            file.append("m: ").append(line).append('\n');
        assertTrue(out, out.contains("m: ByteServer ready 1.0\n"));
        assertTrue(out, out.contains("m: \n" + file + "Client\ndone\n"));
    }

    @Test(timeout = 60000)
    public void serverSendsNoFileOutsideItsFolder() throws Exception {
        Path outside = Files.createTempFile("ausserhalb", ".txt");
        Files.write(outside, "nicht hier\n".getBytes());
        Process server = start("", "java", "edu.daltalia.ma.pp.ObjectServer");
        while (server.getInputStream().read() > '\n');
        ObjectChannel c = new ObjectChannel(new Socket("localhost", ObjectServer.PORT));
        while (!"".equals(c.receive()));
        c.send("GET " + outside);
        // The test sends an empty message after the GET line.
        c.send("");
        try {
            // The loop runs until receive throws IOException. No message before that may be the
            // outside file's content.
            for (;;)
                assertNotEquals("nicht hier", c.receive());
        } catch (IOException e) {
        }
        c.close();
        Files.delete(outside);
        // The server's output is expected to show FileNotFoundException.
        assertTrue(output(server).contains("FileNotFoundException"));
    }
}
