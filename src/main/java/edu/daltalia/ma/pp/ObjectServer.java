/*
 * One-shot server: it accepts a single connection on port 65000 and sends a greeting, the date and
 * an empty terminator. It reads one request, streams the named file line by line as strings, reads
 * one more message and closes everything. Every message goes through ObjectChannel and is cast to
 * String.
 */
package edu.daltalia.ma.pp;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

public class ObjectServer {
    public static final int PORT = 65000;
    public static void main(String[] args) {

	try {
	    ServerSocket ss = new ServerSocket(PORT);
	    System.out.println("Server started on port " + PORT);
	    System.out.println("waiting for connection ...");
	    Socket s = ss.accept();
	    System.out.println("new connection " + s);

	    ObjectChannel a1 = new ObjectChannel(s);
	    a1.send("ByteServer ready 1.0");
	    a1.send("date: " + new Date());
	    a1.send("");

	    String meth;
	    meth = (String) a1.receive();
	    System.out.println("method: " + meth);
	    String fn;
	    // Drops the first four characters, e.g. "GET notes.txt" gives "notes.txt"; a request
	    // shorter than four chars throws StringIndexOutOfBoundsException, which is not caught
	    // here.
	    fn = meth.substring(4);
	    System.out.println("path: " + fn);

	    // nur Dateien im Arbeitsverzeichnis des Servers
	    Path dir = Paths.get("").toAbsolutePath();
	    // normalize removes .. segments before the prefix check, so "../x" resolves outside dir
	    // and is refused. That FileNotFoundException is caught below as an IOException.
	    Path file = dir.resolve(fn).normalize();
	    if (!file.startsWith(dir))
	    	throw new FileNotFoundException(fn + " liegt nicht in " + dir);
	    BufferedReader fr = new BufferedReader(new FileReader(file.toFile()));
	    System.out.println("fr = " + fr);
	    String zeile;
	    while((zeile = fr.readLine())!= null){
	    		a1.send(zeile);
	    }
	    fr.close();
	    // Waits for the client's trailing empty string; closing only after it arrives is what
	    // gives the client its EOF.
	    meth = (String) a1.receive();
	    System.out.println("sleeping ...");
	    try {
			Thread.currentThread().sleep(2);
		} catch (InterruptedException e) {
			System.out.println("Dies sollte nicht passieren "+e);
		}
	    System.out.println("... done");
	    a1.close();
	    s.close();
	    ss.close();
	} catch (IOException e) {
	    System.out.println("IOException "+e);
	    e.printStackTrace();
	} catch (ClassNotFoundException e) {
	    e.printStackTrace();
	}

    }
}
