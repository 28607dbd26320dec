package edu.daltalia.ma.pp;

import java.io.IOException;
import java.net.Socket;

import comm.SocketChannel;

/** Kanal fuer Objekte ueber einen Socket (send, receive, close von comm.SocketChannel) */
public class ObjectChannel extends SocketChannel {

    /**
     * Only passes the socket on; stream order and FILTER come from SocketChannel.
     */
    public ObjectChannel(Socket s) throws IOException {
	super(s);
    }
}
