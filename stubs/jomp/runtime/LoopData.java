/*
 * Stand-in for the JOMP runtime, which no registry serves: only what this project calls.
 */
package jomp.runtime;

/** Bounds of a whole loop, or of one thread's chunk of it. */
public class LoopData {
    public long start;
    public long stop;
    public long step;
    /* iterations per chunk, set by OMP.setChunkStatic */
    public long chunk;
    /* distance to the thread's next chunk; 0 when it has only one */
    public long startStep;
    public boolean isLast;
}
