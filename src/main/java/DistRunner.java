/*
 * Runs on a worker machine: it connects to the given host on a fixed port, then executes each
 * object it receives until a Schluss object arrives. A Callable is called and its result is sent
 * back. A Runnable is run and the object itself, with whatever state it changed, is sent back. An
 * object that is both gets both treatments.
 */
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import comm.Schluss;
import comm.ChannelFactory;
import comm.ObjectChannel;

/**
 * Empfängt Runnables und Callables über einen Kanal, führt sie aus
 * und sendet die Ergebnisse zurück.
 */

public class DistRunner {
    static final int PORT = 65000;
    
    public static void main(String args[]) throws UnknownHostException, IOException {
        String host = "localhost";
        
        if (args.length > 0)
            host = args[0];
        
        // A host argument containing "$" is replaced by localhost.
        if (host.indexOf("$") >= 0)
            host = "localhost";
               
        // The factory is given 65001, one above the port 65000 that the connection goes to.
        ChannelFactory cf = new ChannelFactory(PORT+1);
        ObjectChannel s = cf.getChannel(host, PORT);        
        
        System.out.println("connected to " + s);
        
        // wait for runnables
        while (true) {
            try {
                Object o = s.receive();
                System.out.println("recieved " + o);
                
                //Feierabend
                if (o instanceof Schluss) {
                    break;
                }
               
                Object result;
                
                // call and send result
                if (o instanceof Callable) {
                    result = ((Callable) o).call();
                    System.out.println("o: " + o + ", r = " + result);
                    s.send(result);
                }
                
                if (o instanceof Runnable) {
                    Runnable r = (Runnable) o;
                    r.run();
                    s.send(r);
                }
            }
            catch(IOException e) {
                // An I/O failure ends the loop; other exceptions, including those thrown by call
                // or run, are printed and the next object is awaited.
                e.printStackTrace();
                break;
            }
            catch(ClassNotFoundException e) {
                e.printStackTrace();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        
        s.close();
        cf.terminate();
    }
}
