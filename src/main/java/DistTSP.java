import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import algo.BestByteLocStore;
import algo.Graph;
import algo.Path;
import algo.PathByteArray;
import algo.PlaneGraph;
import algo.Point;
import comm.ChannelFactory;
import comm.ExecutableChannels;
import comm.SocketChannel;
import thread.Deque;
import util.Logger;

/** Diese Anwendung soll eine Verteilte Anwendung zur Lösung des TSP-Problems
 *  realisieren. Die Initialisierung erfolgt vom Host mit einer Instanz des
 *  DistTSP-Objekts aus. Dabei wird ein Graph erstellt und die Anzahl der
 *  Rechner übergeben. Dies erzeugt eine Menge von Runnables, die in der Factory
 *  auf die Systemrechner gelanden werden.
 */
public class DistTSP implements TSPInf {
    
    protected Graph graph;
    protected Point[] points;
    protected BestByteLocStore best;
    protected int number = 0;
    protected String hostfile = "maschines";
    protected int port = -1;
    protected String master = "localhost";
    protected ChannelFactory cf; 
    
    private static Logger logger = new Logger(2);
    
    /** Konstruktor
     * @param p Point[]
     * @param n int
     */
    public DistTSP(Point[] p, int n) {
        points = p;
        graph = new PlaneGraph(points);
        number = n;
        
        // init channels        
        ExecutableChannels exc = null;
        
        try {
            exc = new ExecutableChannels(hostfile);
            
            // Opens number executors and learns the master host and port the clients must connect
            // back to.
            exc.open(number);
            master = exc.getMasterHost();
            port = exc.getMasterPort();
            
            // send clients
            for (int i=0; i<number; i++) {
                // Each client gets the points, not the graph; it builds its own graph in run().
                exc.send(i, new DistParClientTSP(master, port, points));
            }
            System.out.println("code distributed");
        }
        catch(FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
        catch(IOException e) {
            if (exc != null)
                exc.close();
            throw new UncheckedIOException(e);
        }
        
        if (exc != null)
            exc.close();
        
        // Accepts the connections of the clients sent above, one per DistRunTSP thread.
        cf = new ChannelFactory(port);
    }
    
    /** Liefert den besten Pfad
     * @return Path
     */
    public Path actualBest() {
        // best is null until getBest(long) has run.
        return best == null ? null : best.getPath();
    }
    
    /** Verändert den besten Pfad
     * @param path Path
     */
    public void setBest(Path path) {
        if (path == null)
            return;
        
        if (best == null)
            return;
        
        if (path.cost() < best.getPath().cost())
            best.setPath(path);
    }
    
    public Path getBest() {
        return getBest(Long.MAX_VALUE);
    }
   
    /**
     * @param maxiter long
     */
    public Path getBest(long maxiter) {
        Path p = PathByteArray.standardPath(graph);
        
        if (p.length() <= 2)
            return p;
        
        // The thread count given here is what allIdle() and the null markers in DistRunTSP rely
        // on.
        best = new BestByteLocStore(p,0, number);
        
        PathByteArray path = PathByteArray.emptyPath(graph);       
       
        // The empty path is the root of the search. Clients take work from this deque and push
        // offloaded subpaths back onto it.
        Deque stack = new Deque(10000);
       
        try {
            stack.push(path);            
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
        
        Thread[] runs = new Thread[number];
        
        for (int i=0; i<number; i++) {
            SocketChannel chan = null;
                        
            try {
                chan = cf.getChannel();
            }
            catch(IOException e) {
                e.printStackTrace();
            }
            
            runs[i] = new DistRunTSP(stack, best, maxiter, chan);
            runs[i].start();
        }
        
        try {
            for (int i=0; i<number; i++)
                runs[i].join();
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
        
        cf.terminate();
        
        return best.getPath();
    }
    
    /** Nicht implementiert.
     * @param path Path
     */
    public void getBest(Path path) {
        System.out.println("method getBest() in DistTSP not implemented");
    }

    /** Die Executors (DistRunner) muessen laufen, bevor main startet
     * @param args [Anzahl Staedte [Anzahl Executors]]
     */
    public static void main(String[] args) {
        // Both arguments are optional; a missing or malformed value keeps its default.
        int n = 8; // Anzahl der Staedte
        int clients = 2;

        try {
            n = Integer.parseInt(args[0]);
        } catch (Exception e) {
        }

        try {
            clients = Integer.parseInt(args[1]);
        } catch (Exception e) {
        }

        Point[] st = new Point[n];
        Random rand = new Random();
        for (int i = 0; i < n; i++) st[i] = Point.random(i, rand, 100);

        // The sequential result serves as a reference for the distributed one.
        System.out.println("\nbest seq = " + new SeqTSP(st).getBest() + "\n");
        System.out.println("\nbest dist = " + new DistTSP(st, clients).getBest() + "\n");
    }
}
