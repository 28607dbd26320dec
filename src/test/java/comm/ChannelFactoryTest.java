/*
 * Checks that a client's getChannel on port 40500 succeeds even though the server thread calls
 * getChannel on its side only a second later. A String then goes one way and an Integer comes
 * back. The server factory is created first and accepts on its own thread, and join makes that
 * thread's write to accepted visible to the main thread.
 */
package comm;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChannelFactoryTest {

    @Test(timeout = 20000)
    public void clientWaitsUntilServerListens() throws Exception {
        ChannelFactory server = new ChannelFactory(40500);
        SocketChannel[] accepted = new SocketChannel[1];
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(1000);
                accepted[0] = server.getChannel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.start();
        ObjectChannel client = new ChannelFactory().getChannel("localhost", 40500);
        client.send("hallo");
        t.join();
        assertEquals("hallo", accepted[0].receive());
        accepted[0].send(42);
        // The Integer received equals the boxed 42, so assertEquals on objects passes.
        assertEquals(42, client.receive());
        client.close();
        accepted[0].close();
        // terminate runs after both channels are closed.
        server.terminate();
    }
}
