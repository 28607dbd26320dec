package util;

/** Einfache Protokollierung: 1 = debug, 2 = info, 3 = warn */
public class Logger {
    /**
     * A message is printed when its own level is at least this; with 4 or more nothing is printed.
     */
    private final int level;

    /** Konstruktor 
     * @param level kleinste Stufe, die ausgegeben wird */
    public Logger(int level) {
        this.level = level;
    }

    public boolean isDebugEnabled() {
        return level <= 1;
    }

    public void debug(String msg) {
        if (level <= 1) System.out.println("DEBUG " + msg);
    }

    public void info(String msg) {
        if (level <= 2) System.out.println("INFO " + msg);
    }

    public void warn(String msg) {
        // Warnings alone go to stderr.
        if (level <= 3) System.err.println("WARN " + msg);
    }
}
