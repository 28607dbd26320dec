/*
 * Stand-in for the JOMP runtime, which no registry serves: only what this project calls.
 */
package jomp.runtime;

/** Body of a parallel region: OMP.doParallel runs go(id) once on every thread. */
public abstract class BusyTask {

    public abstract void go(int threadId) throws Throwable;
}
