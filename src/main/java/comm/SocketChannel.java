/*
 * Wraps a connected socket as an object channel: send writes serialized objects, receive reads
 * them, and close shuts both streams and the socket. The constructor picks the stream creation
 * order from the socket's endpoints so the two peers choose opposite orders. Send and receive each
 * lock their own stream, so one thread can send while another receives.
 */
package comm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/** Kommunikation ueber Sockets */
public class SocketChannel implements ObjectChannel {
	private ObjectInputStream in;
	private ObjectOutputStream out;
    private Socket soc;

    /** Konstruktor mit Socket 
     * @param soc Socket
     * @throws IOException*/
    public SocketChannel(Socket soc) throws IOException {
    	this.soc = soc;
        // Creating an ObjectInputStream blocks until the peer's stream header arrives, so if both
        // ends opened input first, neither would write a header; the end with the lower local port
        // opens input first, and the other opens output first.
        if (checkOrder(soc)) {
        	in = new ObjectInputStream(soc.getInputStream());
        	out = new ObjectOutputStream(soc.getOutputStream());
        } else {
        	out = new ObjectOutputStream(soc.getOutputStream());
        	in = new ObjectInputStream(soc.getInputStream());
        }
        in.setObjectInputFilter(FILTER);
    }
    
    /** send Objekt obj 
     * @param obj Objekt
     * @throws IOException */
    public void send(Object obj) throws IOException {
	    synchronized (out) {
	     	out.writeObject(obj);
	    }
    }

    /** receive Objekt 
	 * @return empfangenes Objekt
	 * @throws IOException
	 * @throws ClassNotFoundException */
    public Object receive() throws IOException, ClassNotFoundException {
    	Object obj = null;
    	synchronized (in) {
			obj = in.readObject();
    	}
		return obj;
    }
    
    /** close Verbindungen */
    public void close() {
        if (in != null)
        	try {in.close();}
	        catch (IOException x) {}
        if (out != null)
        	try {out.close();}
	        catch (IOException x) {}
        if (soc != null)
        	try {soc.close();}
		    catch (IOException x) {}
    }
    
    public String toString(){
    	return "socketChannel("+soc+")";
    }
    
    /** Socket Richtung bestimmen
     *  @param socket Socket
     *  @throws IOException
     *  @return boolen Richtung **/
    private boolean checkOrder(Socket socket) throws IOException {
		// Both ends see the same two ports swapped, so local 5000 and remote 41000 gives true here
		// and false at the peer. Equal ports fall back to comparing address hash codes, and a full
		// tie throws.
		int localPort = socket.getLocalPort(); 
		int port = socket.getPort();
		if(localPort < port) return true;
		if(localPort > port) return false;
		else{
			int localHashCode = socket.getLocalAddress().hashCode();
			int hashCode = socket.getInetAddress().hashCode();
			if(localHashCode < hashCode) return true;
			if(localHashCode > hashCode) return false;
			else throw new IOException();	
		}
	}

}
