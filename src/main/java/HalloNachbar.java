import java.io.Serializable;

/**
 * Objekt, das beim Nachbarn (RunnableServer) laeuft und zurueckkommt;
 * toString zeigt, wer es ausgefuehrt hat
 */
class HalloNachbar implements Runnable, Serializable {
    String name;
    String gruss = "nicht gelaufen";

    HalloNachbar(String name) {
        this.name = name;
    }

    public void run() {
        // Set in run, so after the round trip toString shows the pid of the process that ran it;
        // otherwise it shows the default.
        gruss = "gegruesst von Prozess " + ProcessHandle.current().pid();
        System.out.println("Hallo " + name);
    }

    public String toString() {
        return "HalloNachbar " + name + ": " + gruss;
    }
}
