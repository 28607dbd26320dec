import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

public class ErsterServer {
    // hier wird der Port eingetragen
    static int PORT = 10000;

    public static void main(String args[]) {

        try{

            // Serves exactly one client, then the program ends.
            ServerSocket so = new ServerSocket(PORT);
            System.out.println("so = "+so);

            Socket s = so.accept();
            System.out.println("s = "+s);
            // wir erzeugen uns nun ein Ausgabeobjekt
            // dann können wir in Stringform Daten an ein anderes Programm schicken.
            PrintWriter ausgabe = new PrintWriter(new OutputStreamWriter(s.getOutputStream()));

            // diese Zeile erzeugt uns ein Eingabeobjekt
            BufferedReader eingabe = new BufferedReader(new InputStreamReader(s.getInputStream()));


            // ein paar Daten werden an den Client geschickt
            ausgabe.println("Hallo vom ersten Server");
            ausgabe.println("hier ist es gerade "+new Date());
            // man müsste die Anzahl der Daten eigentlich zählen, damit der Client das Ende erfahren kann.
            // aber das machen wir mal nicht.
            ausgabe.println("ENDE");
            // ein flush muss sein, weil sonst die Daten gepuffert sind.
            ausgabe.flush(); // MUSS !!!
            String zeile;
            // Reads until the client closes its side; readLine() then returns null, which is also
            // printed.
            do{
                zeile = eingabe.readLine();
                System.out.println("server zeile = "+zeile);
            }while(zeile != null);

            // Closing the writer and reader also closes the socket's streams.
            ausgabe.close();
            eingabe.close();
            s.close();

        }catch(IOException e) { e.printStackTrace(); }
    }
}
