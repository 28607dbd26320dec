package algo;

import comm.ChannelFactory;
import comm.SocketChannel;

import java.io.IOException;
import java.io.Serializable;

import util.Logger;

/**
 * Listener thread for the client's server connection. Every received message updates the client's
 * best, work and limits. It is answered with the current best, iteration count and stack size.
 */
class DistParRemoteCommTSP extends Thread
        implements Serializable {

    /* the remote server host name. */
    protected String host;
    /* Port number of remote server. */
    protected int port;

    // the remote communication channel
    protected transient SocketChannel comm = null;

    protected DistParClientTSP rem;

    /* logger for output. */
    private final static Logger logger = new Logger(2);

    /**
     * If connecting fails, comm stays null. run then returns at once and finalBest sends nothing.
     */
    public DistParRemoteCommTSP(String host, int port, DistParClientTSP rem) {
        this.host = host;
        this.port = port;
        this.rem = rem;

        ChannelFactory fac = new ChannelFactory();
        try {
            comm = fac.getChannel(host, port);
        } catch (IOException e) {
            e.printStackTrace();
        }
        fac.terminate();
    }

    /**
     * Closing the channel is meant to unblock receive in run. The loop then interrupts and joins
     * every 100 ms until the thread has ended.
     */
    public void terminate() {
        // let the thread some time to end itself.
        try {
            Thread.sleep(200);
        } catch (InterruptedException ex) {
        }
        if (comm != null) comm.close();
        try {
            // wait for end of listening thread
            while (this.isAlive()) {
                this.interrupt();
                this.join(100);
            }
        } catch (InterruptedException ie) {
        }
    }

    public void run() {
        if (comm == null) return;

        int requests = 0;
        while (true) {
            Object inputObject = null;
            try {
                // After a receive error inputObject stays null, so nothing is applied, but a reply
                // is still sent. A failing send ends the loop.
                inputObject = comm.receive();
                requests++;
            } catch (IOException e) {
                if (logger.isDebugEnabled()) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            logger.debug("DistParRemoteCommTSP, receive m = " + inputObject);
            Path itbest = null;
            Path itarr = null;
            Path itresp1 = null;
            long it = 0;
            long itemsQuery = 0;
            // got massage from server computer, responding to that...
            if (inputObject instanceof TransportMessage) {
                TransportMessage mr = (TransportMessage) inputObject;
                itbest = mr.best;
                itarr = mr.work;
                it = mr.iter;
                itemsQuery = mr.items;

                // now processing received information ... save new values!
                rem.setBest(itbest);
                // put received work to the stack.
                rem.putWork(itarr);
                rem.setMaxIterations(it);
                rem.setGlobalWork(itemsQuery);
            }

            // -------------------------------------------
            // send actual best and iteration state back
            // -------------------------------------------
            TransportMessage m2 = null;

            // The reply never carries work, because itresp1 stays null.
            m2 = new TransportMessage(rem.actualBest(), itresp1, rem.getIterations(),
                    rem.stack.size());

            if (m2 == null) continue;
            try {
                comm.send(m2);
            } catch (IOException e) {
                // the connection is down or end of computation!
                // break this endless loop.
                break;
            }
        }
        // send final best
        finalBest();
        logger.info("dist client comm messages = " + requests);
        // The end mark lets the worker's getParBest loop finish once the connection loop has
        // ended.
        rem.addEndMark();
    }

    /**
     * Sends final best solution to the server.
     */
    public void finalBest() {
        if (comm == null) return;
        TransportMessage m2 = null;
        try {
            m2 = new TransportMessage(rem.actualBest(), null, rem.getIterations(),
                    rem.stack.size());
            comm.send(m2);
        } catch (IOException e) {
        }
    }

    /**
     * Sends to the remote side that it has no work.
     */
    public void sendGetWork() {
        try {
            logger.debug("sendGetWork " + comm);
            comm.send(new TransportMessageGetWork());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends work to remote side.
     */
    public void sendPutWork() {
        try {
            TransportMessage m2 = null;
            // getWork may return null; the message then carries only the best path and the counts.
            m2 = new TransportMessage(rem.actualBest(), rem.getWork(), rem.getIterations(),
                    rem.stack.size());

            comm.send(m2);
            logger.debug("sendPutPart = " + m2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
