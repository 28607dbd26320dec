/*
 * Demo server that accepts two connections on port 10000 and wraps each in an object channel. It
 * sends ten greeting objects round-robin, so even-numbered messages go to the first channel and
 * odd ones to the second. It then reads ten replies in the same alternating order. Finally it
 * sends each peer a Feierabend object and closes that channel.
 */
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import comm.ObjectChannel;
import comm.SocketChannel;

class DistributedHaupt {
    static final int PORT = 10000;
    public static void main(String args[]) throws IOException, ClassNotFoundException {
        int channels = 2;
        int messages = 10;
        
        ServerSocket ss = new ServerSocket(PORT);
        System.out.println("server running at " + ss);
        
        // init channels
        ObjectChannel[] oc = new ObjectChannel[channels];
        
        for (int i=0; i<oc.length; i++) {
            Socket s = ss.accept();
            oc[i] = new SocketChannel(s);
        }
        
        System.out.println("Distributed system initialized");
        
        // send objects
        for (int i=0; i<messages; i++) {
            HalloNachbar hn = new HalloNachbar("Partner " + i);
            oc[i % channels].send(hn);
        }
        
        // receive messages
        for (int i=0; i<messages; i++) {
            Object o = oc[i % channels].receive();
            System.out.println("recieved: " + o);
        }
        
        // close the channels
        Feierabend f = new Feierabend();
        
        for (int i=0; i<oc.length; i++) {
            oc[i].send(f);
            oc[i].close();
        }
    }
}
