package algo;

import java.io.Serializable;

/**
 * Message between DistRunTSP and DistParRemoteCommTSP: the sender's best path, a path of work
 * (or null), an iteration count and the number of paths in the sender's stack.
 */
class TransportMessage implements Serializable {

    /**
     * Sending needs best and work to be Serializable; work may be null.
     */
    public final Path best;
    public final Path work;
    public final long iter;
    public final long items;

    public TransportMessage(Path best, Path work, long iter, long items) {
        this.best = best;
        this.work = work;
        this.iter = iter;
        this.items = items;
    }
}
