/*
 * Connects to port 10000 on the host named by the first argument, or localhost, then loops: each
 * received Runnable is run and sent back over the same channel, so the peer gets the object in its
 * state after running. Received objects that are not Runnable are printed and skipped.
 */
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import comm.ObjectChannel;
import comm.SocketChannel;

class RunnableServer {
  final static int PORT = 10000;

  public static void main(String[] argv) throws UnknownHostException, IOException {
    String host = "localhost";
    if (argv.length > 0) host = argv[0];
    Socket stream = new Socket(host, PORT);
    System.out.println("connected to " + stream);
    ObjectChannel channel = new SocketChannel(stream);
    Object o = null;

    // a RuntimeException (e.g. from Schluss) ends the server
    try {
      while (true) {
	o = channel.receive();
	System.out.println("received: " +  o);      
	if (!(o instanceof Runnable)) {
	  System.out.println("Error: " +  o);      	
	  continue;
	}
	Runnable r = (Runnable) o;
	r.run();
	channel.send(r);
      }
    } catch (ClassNotFoundException e) {
      // A class that cannot be loaded while receiving also ends the loop.
      channel.close();      
      stream.close();
    } catch (RuntimeException e) {
      channel.close();      
      stream.close();
    }
  }
}
