import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

import algo.DistParBestStore;
import algo.Graph;
import algo.Path;
import algo.PathByteArray;
import algo.PlaneGraph;
import algo.Point;
import comm.ChannelFactory;
import comm.RemoteExecutable;
import comm.SocketChannel;
import util.Logger;

/** Diese Anwendung soll eine Verteilte Anwendung zur Lösung des TSP-Problems
 *  realisieren. Die Initialisierung erfolgt vom Host mit einer Instanz des
 *  DistTSP-Objekts aus. Dabei wird ein Graph erstellt und die Anzahl der
 *  Rechner übergeben. Dies erzeugt eine Menge von Runnables, die in der Factory
 *  auf die Systemrechner gelanden werden.
 */
class DistParClientTSP implements RemoteExecutable {
    protected String host;
    protected int port;
    protected Graph graph;
    protected Point[] points;
    protected DistParBestStore best;
    protected int number = 0;
    
    private ArrayList stack;
    public int count;
    private long iter;
    private long maxiter;
    private int pushes; 
    
    /**
     * Not serialized with the client; the channel is opened only in run(), on the machine that
     * executes it.
     */
    private transient SocketChannel sc = null;
    
    private static Logger logger = null;
    
    /** Konstruktor
     * @param host String
     * @param port int
     * @param points Point[]
     */
    public DistParClientTSP(String host, int port, Point[] points) {
        this.host = host;
        this.port = port;
        this.points = points;
        iter = 0L;
        // Long.MAX_VALUE means the iteration limit never stops the search unless maxiter is
        // changed.
        maxiter = Long.MAX_VALUE;
        pushes = 0;        
    }
    
    /** Liefert den besten Pfad
     * @return Path
     */
    public Path actualBest() {
        return best.getPath();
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
    
    /** Holt Arbeit vom Host, berechnet sie und sendet den
     * besten Pfad zurück, bis der Host keine Arbeit mehr liefert.
     */
    public void run() {
        // The logger is created here, so logging from getBest() or getBestRec() works only after
        // run() has started.
        logger = new Logger(2);        
        graph = new PlaneGraph(points);
        PathByteArray path = PathByteArray.standardPath(graph);
        // The standard path is the first upper bound for pruning.
        best = new DistParBestStore(path);
        
        // Local stack size above which work is handed back to the host. For example, maxsize() 10
        // gives a threshold of 15 entries.
        count = best.getPath().maxsize() +5 ;
        stack = new ArrayList(500);
        
        ChannelFactory cf = new ChannelFactory();
       
        try {
            sc = cf.getChannel(host, port);           
        } catch(IOException e) {
            e.printStackTrace();
            cf.terminate();
            return;
        }        
        
        System.out.println("DistParClientTSP: host = " + host + " port = " + 
                port + " best = " + actualBest() + " sc = " + sc );
                        
        int runs = 0;
        
        try {
            while(true) {
                Object o = null;    
                
                logger.debug("request work");
                // Protocol: after "get" the host sends its best path and then a work path.
                // Anything that is not a Path (such as null) ends the loop.
                sc.send("get");
                o = sc.receive();
                
                if (o == null)
                    break;
                if (! (o instanceof Path))
                    break;
                
                Path p = (Path) o;
                // The host's best tightens the bound, so this client prunes with what other
                // clients have found.
                if (p.cost() < actualBest().cost())
	                setBest(p);
                
                o = sc.receive();
                if (o == null)
                    break;
                if (! (o instanceof Path))
                    break;
                
                Path work = (Path) o;
                logger.debug("recieved path = " + work);
                runs++;
                
                getParBest(work);
                
                // Reply with the local best; the host keeps it only if it is cheaper.
                sc.send(actualBest());
                logger.debug("send best path = " + actualBest());
            }
            
        }
        catch(EOFException e) {
            // der Host hat aufgelegt: keine Arbeit mehr
        }
        catch(IOException e) {
            e.printStackTrace();
        }
        catch(ClassNotFoundException e) {
            e.printStackTrace();
        }
        
        System.out.println("dist client runs = " + runs);
        
        // Reached on every exit of the loop, including I/O errors.
        sc.close();
        cf.terminate();
    }
    
    /** Die Methode getParBest() arbeitet die Teilpfade auf einem Stack ab
     * und delegiert die Rechenarbeit an die Methoden getBest() und
     * getBestRec().
     * Zur Speicherung der Tasks wird ein ArrayList-Objekt verwendet
     * @param path Path
     */
    public void getParBest(Path path) {
        // LIFO use of the list gives a depth-first search.
        stack.add(path);
        
        while (stack.size() > 0) {
            Object next = stack.remove(stack.size()-1);
            
            // A null entry stops processing even if paths remain on the stack.
            if (next == null)
                break;
            
            getBest((Path) next);
        }
    }
    
    /**
     * @param path aktueller, zu erweiternder Pfad
     */
    public void getBest(Path path) {
        // Expands the path by one city and prunes the children against the current bound.
        Path[] nextpaths = path.nextPaths();
        
        iter += nextpaths.length;
        
        double bestcost = best.getPath().cost();
   
        // One city left, so the children are complete tours.
        if (path.length() + 1 == path.maxsize()) {
            for (int i=0; i<nextpaths.length; i++) {                    
                if (nextpaths[i].cost() < bestcost) {
                    // Checked again under the lock because another thread may have lowered best
                    // after bestcost was read.
                    synchronized(best) {
                        if (nextpaths[i].cost() < best.getPath().cost()) {
                            bestcost = nextpaths[i].cost();
                            best.setPath((Path) nextpaths[i].clone());
                            logger.info("dist par best = " + nextpaths[i]);
                            
                        }
                    }
                }
            }
            
            return;
        }
        
        if (iter >= maxiter)
            return;
        
        // entweder die restlichen Pfade sequentiell berechnen: rekursiv 
	    if (path.length() + 5 >= path.maxsize()) {
	        for (int i=0; i<nextpaths.length; i++) {
	            if (nextpaths[i].cost() < bestcost) {
                    getBestRec(nextpaths[i].copyMax(), path.length()+1);
                }
            }
            return;
	    }
	    else {
	        // oder auf den Stack legen und ggf. Arbeit an den Host abgeben
	        for (int i=0; i<nextpaths.length; i++) {
	            if (nextpaths[i].cost() < bestcost)
	                stack.add(nextpaths[i]);
	        }
	        
	        // Only the oldest entry (index 0, the shallowest and largest subtree) is given away,
	        // and only while the current path is short.
	        if (stack.size() > count && path.length() <= 3) {
	            Object part = stack.remove(0);
	            pushes++;
	            
	            try {
                    if (part != null) {
                        logger.debug("send work " + part);
                        // "part" is followed by the path; the host pushes it onto its global
                        // deque.
                        sc.send("part");
                        sc.send(part);                        
                    }
                }
                catch(IOException e) {
                    e.printStackTrace();
                }                
            }
	    }
    }
    
    /**
     * @param path aktueller, zu erweiternder Pfad
     * @param length Länge des zu erweiternden Pfades
     */
    public void getBestRec(Path path, int length) {
        // pathcost setzen
        double pathcost = best.getPath().cost();
        
        // Erweitere Schleife mit Zaehler i anstelle von length
        // Um If und Senderegion einzusparen
        for (int i=0; i<path.maxsize()-length; i++) {
            // One child per remaining city: maxsize() - length children.
            Path p = path.nextPath(i);
            iter++;
           
            // length + 1 == maxsize() means p is a complete tour.
            if (length + 1 == path.maxsize()) {
                if (p.cost() < pathcost) {    
	                synchronized(best) {
		                // direkt zurueckliefern,
	                    // damit die Kosten schon mal reinkommen
	                    if (p.cost() < best.getPath().cost()) {
	                        pathcost = p.cost();
		                    best.setPath((Path) p.clone());	                        
		                    logger.info("dist par best = " + p);
	                    }
		            }
                }
            }
            
            if (iter >= maxiter)
                return;
            
            // pathcost is lowered only by this frame. A bound made stale by other threads is
            // higher, so it prunes less but never wrongly.
            if (p.cost() < pathcost)
                getBestRec(p, length+1);
        }
    }
}
