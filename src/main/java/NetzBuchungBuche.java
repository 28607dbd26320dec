/*
 * Runs a booking server that creates 30 accounts of 5000 each, prints every balance and the total,
 * and then takes connections from a ChannelFactory built with 30000. Over each connection it
 * receives objects and applies each one as an UeberweisungS to the accounts, counting it, until
 * the string finis arrives. It then prints the balances and the total again, closes the channel
 * and waits for the next connection.
 */
import java.io.IOException;

import comm.ChannelFactory;
import comm.SocketChannel;

public class NetzBuchungBuche {

	private static int anzahl = 0;
	private static ChannelFactory cf = null;
	private static SocketChannel channel = null;
	private static final String finis = "finis";
	private static KontoS[] konten;
	private static int kmax;
	private static int umax = 300;

	public static void main(String[] args) throws InterruptedException {

		int n = 30;
		// This local array shadows the static field konten, which stays null; every booking uses
		// the local array.
		KontoS[] konten = new KontoS[n];
		double sumAnf = 0;

		for (int i = 0; i < n; i++) {
			konten[i] = new KontoS(5000);
			sumAnf = sumAnf + konten[i].zeigeGeld();

			System.out.println("Kontostand i = " + i + " Betrag = " + konten[i].zeigeGeld());

		}
		System.out.println("Balance " + sumAnf);

		cf = new ChannelFactory(30000);

		for(;;) {
			try {
				// A failure here ends the outer loop, and with it main.
				channel = cf.getChannel();
			}
			catch (IOException e) {
				e.printStackTrace();
				break;
			}
			System.out.println("Starting ... ");
			Object ue = null;

			for (;;) {
				try {
					// Any receive error ends the whole server, not just the current connection.
					ue = channel.receive();
				}
				catch (IOException e) {
					System.err.println(e);
					return;
				}
				catch (ClassNotFoundException e) {
					System.err.println(e);
					return;
				}
				
				// Server stoppen
				if (ue instanceof String && ((String) ue).equals(finis)) {
					System.out.println("... finished " + anzahl + " records.");

					double sumEnd = 0;
					for (int i = 0; i < n; i++) {
						sumEnd = sumEnd + konten[i].zeigeGeld();
						System.out.println("Kontostand i = " + i + " Betrag = " + konten[i].zeigeGeld());
					}
					System.out.println("Balance " + sumEnd);
					channel.close();
					break;
				}
				else {
					// Object ist eine Ueberweisung
					anzahl++;
					((UeberweisungS) ue).run(konten);
				}
			}  // for
			
		} // for

	}

}
