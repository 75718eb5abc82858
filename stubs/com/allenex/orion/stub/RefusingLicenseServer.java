// Stand-in for the vendor's floating license server (outside code, not shipped with the product):
// it speaks the exchange FloatingLicenseClient uses and refuses every request. It never grants a
// license and holds no key.
package com.allenex.orion.stub;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A license server on this machine that answers every
 * <code>REQUEST &lt;product&gt; &lt;version&gt;</code> line with
 * <code>REFUSED no floating license available</code>. It listens on the loopback
 * address only.
 * 
 * Tests: <code>new RefusingLicenseServer(0)</code> picks a free port; point the client at
 * {@link #getHostAddress()} and {@link #getPort()}, then {@link #close()}. Runs:
 * <code>java -cp CLASSES com.allenex.orion.stub.RefusingLicenseServer [PORT]</code>
 * (default 49999, the default port of the preferences) serves until killed.
 */
public final class RefusingLicenseServer implements Closeable {

	public static final int DEFAULT_PORT = 49999;

	private static final String REFUSAL = "REFUSED no floating license available\n";

	private final ServerSocket serverSocket;
	private final Thread acceptor;
	private volatile int refusedCount = 0;

	/**
	 * Listen on the loopback address at the given port (0: any free port) and
	 * start answering in a daemon thread.
	 */
	public RefusingLicenseServer(int port) throws IOException {
		serverSocket = new ServerSocket();
		serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		acceptor = new Thread(new Runnable() {
			public void run() {
				serve();
			}
		}, "RefusingLicenseServer");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private void serve() {
		while (!serverSocket.isClosed()) {
			try (Socket client = serverSocket.accept()) {
				client.setSoTimeout(10000);
				BufferedReader in = new BufferedReader(new InputStreamReader(
						client.getInputStream(), StandardCharsets.UTF_8));
				String request = in.readLine();
				Writer out = new OutputStreamWriter(client.getOutputStream(),
						StandardCharsets.UTF_8);
				if (request != null && request.startsWith("REQUEST ")) {
					out.write(REFUSAL);
					refusedCount++;
					System.out.println("Refused license request: " + request);
				} else {
					out.write("REFUSED bad request\n");
				}
				out.flush();
			} catch (IOException e) {
				// A closed server socket ends the loop; a broken client is skipped.
			}
		}
	}

	/**
	 * The address to put in the "orion_license_server_address" preference.
	 */
	public String getHostAddress() {
		return serverSocket.getInetAddress().getHostAddress();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/**
	 * How many license requests were refused so far.
	 */
	public int getRefusedCount() {
		return refusedCount;
	}

	public void close() throws IOException {
		serverSocket.close();
		try {
			acceptor.join(10000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		RefusingLicenseServer server = new RefusingLicenseServer(port);
		System.out.println("Refusing license server at " + server.getHostAddress() + ":"
				+ server.getPort());
		server.acceptor.join();
	}
}
