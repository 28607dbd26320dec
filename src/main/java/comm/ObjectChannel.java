package comm;

import java.io.IOException;
import java.io.ObjectInputFilter;

/** Kanal, ueber den Objekte gesendet und empfangen werden */
public interface ObjectChannel {

    /** Klassen, die receive annimmt: die dieses Projekts (seine Pakete und das unbenannte) und
     *  aus java.lang und java.util, dazu Lambdas; alle anderen weist es ab */
    ObjectInputFilter FILTER = ObjectInputFilter.rejectUndecidedClass(ObjectInputFilter.merge(
            ObjectInputFilter.Config.createFilter("java.lang.*;java.lang.invoke.SerializedLambda;java.util.*;"
                    + "algo.*;comm.*;edu.daltalia.**"),
            ObjectInputFilter.allowFilter(c -> c.getPackageName().isEmpty(), ObjectInputFilter.Status.UNDECIDED)));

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
