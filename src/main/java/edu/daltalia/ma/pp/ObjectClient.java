/*
 * Client for ObjectServer on port 65000. It prints greeting lines up to the empty-string
 * terminator, then requests a file. It prints every line received until the stream ends, then
 * sends Ende and closes.
 */
package edu.daltalia.ma.pp;

import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class ObjectClient {
    public static final int PORT = 65000;
    static String host = "localhost";
    public static void main(String[] args) {

	// A first argument containing $ is ignored and localhost is kept.
	if (args.length > 0 && !args[0].contains("$"))
		host = args[0];

	try {
	    Socket s = new Socket(host, PORT);
	    System.out.println("connected to server " + s);
	    ObjectChannel a1 = new ObjectChannel(s);

	    String m;
	    do {
		m = (String) a1.receive();
		System.out.println("m: " + m);
	    } while (!(m.length() == 0));
	    // The server strips the first four characters, so the request must begin with "GET "
	    // followed by the file name.
	    a1.send("GET dateiname");
	    // The server reads this empty string after streaming the file and only then closes, and
	    // that close ends the loop below with EOFException.
	    a1.send("");
	    try {
		do {
		    m = (String) a1.receive();
		    System.out.println("m: " + m);
		} while (true);
	    } catch (EOFException e) {
		a1.send("Ende");
		a1.close();
		s.close();
		System.out.println("Client");
	    }

	} catch (UnknownHostException e) {
	    e.printStackTrace();
	} catch (ClassNotFoundException e) {
	    e.printStackTrace();
	} catch (IOException e) {
	    e.printStackTrace();
	}
	System.out.println("done");
    }
}
