package edu.daltalia.ma.pp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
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
	    fn = meth.substring(4);
	    System.out.println("path: " + fn);

	    BufferedReader fr = new BufferedReader(new FileReader(fn));
	    System.out.println("fr = " + fr);
	    String zeile;
	    while((zeile = fr.readLine())!= null){
	    		a1.send(zeile);
	    }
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
	} catch (IOException e) {
	    System.out.println("IOException "+e);
	    e.printStackTrace();
	} catch (ClassNotFoundException e) {
	    e.printStackTrace();
	}

    }
}
