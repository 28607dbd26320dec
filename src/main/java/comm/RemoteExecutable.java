package comm;

import java.io.Serializable;

/**
 * Interface for jobs that can be executed on remote nodes.
 */

public interface RemoteExecutable extends Serializable, Runnable {}
