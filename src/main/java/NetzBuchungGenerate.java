/*
 * Connects to hostname (the first argument, otherwise localhost) on port 30000 and sends 100
 * random transfers. It then sends the string finis, which makes the receiving server print its
 * balances, and exits.
 */
import java.io.IOException;

import comm.ChannelFactory;
import comm.SocketChannel;

public class NetzBuchungGenerate {

	private static int anzahl = 100;
	private static ChannelFactory cf = null;
	private static SocketChannel channel = null;
	private static final String finis = "finis";
	private static int kmax;
	private static int umax = 300;
	private static String hostname = "localhost";
	private static int port = 30000;


	public static void main(String[] args) throws InterruptedException {
		

		if (args.length > 0) {
			hostname = args[0];
		}
		
		// The factory itself is built with port + 1, while the connection below goes to port.
		cf = new ChannelFactory(port+1);

		try {
			channel = cf.getChannel(hostname, port);
		}
		catch (IOException e) {
			System.err.println(e);
			return;
		}

		System.out.println("Starting ... ");
		UeberweisungS ue = null;
		
		for (int i = 0; i < anzahl; i++) {
			// g lies in 0..umax-1, e.g. Math.random 0.5 gives 150; a and b each lie in 0..29 and
			// may be equal.
			int g = (int) (umax * Math.random());
			int a = (int) (30 * Math.random());
			int b = (int) (30 * Math.random());

			System.out.println("Ueberweisung " + i + ":" + " Konto a = " + a + " Konto b = " + b + " Betrag g = " + g);
			ue = new UeberweisungS(a, b, g);

			try {
				channel.send(ue);
			}
			catch (IOException e) {
				System.err.println(e);
				return;
			}

		}

		try {
			channel.send(finis);
		}
		catch (IOException e) {
			System.err.println(e);
			return;
		}

		System.out.println("... finished " + anzahl + " records.");

		// Exits right after finis is sent; the channel is not closed first.
		System.exit(0);
	}

}
