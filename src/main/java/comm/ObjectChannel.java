package comm;

import java.io.IOException;

/** Kanal, ueber den Objekte gesendet und empfangen werden */
public interface ObjectChannel {

    /** send Objekt obj 
     * @param obj Objekt
     * @throws IOException */
    void send(Object obj) throws IOException;

    /** receive Objekt 
     * @return empfangenes Objekt
     * @throws IOException
     * @throws ClassNotFoundException */
    Object receive() throws IOException, ClassNotFoundException;

    /** close Verbindungen */
    void close();
}
