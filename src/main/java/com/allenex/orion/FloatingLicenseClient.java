package com.allenex.orion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Asks a floating license server for a license.
 * 
 * The exchange is one request per TCP connection, UTF-8 text. The client
 * sends the line <code>REQUEST &lt;product id&gt; &lt;major version&gt;</code>.
 * The server answers either with the line <code>GRANTED</code> followed by a
 * license in the text form {@link License} reads, up to the end of the
 * stream, or with the line <code>REFUSED</code>, optionally followed by a
 * space and the reason. It holds no state between requests.
 */
final class FloatingLicenseClient {

	/**
	 * Bounds the connect and each single read, so a server that stays silent fails after 10
	 * seconds instead of blocking.
	 */
	private static final int TIMEOUT_MILLIS = 10000;

	// Longest answer read from a server.
	private static final int MAX_ANSWER_CHARS = 65536;

	private FloatingLicenseClient() {
	}

	/**
	 * With a remote provider, ask the provider's server for a license and
	 * install it only if it is a well formed license for the provider's
	 * product and version, signed for the provider's (registered) key. A
	 * refusal, an unreachable server or an answer that is not such a license
	 * throws an {@link OrionRuntimeException} and installs nothing. With null
	 * or a local provider there is nothing to ask.
	 */
	static synchronized void reset(ILicensingDataProvider p) {
		// Synchronized so that two resets never interleave their requests and installs.
		if (p == null || !p.isRemoteLicense())
			return;
		License granted = new License(new StringReader(request(
				p.getHostAddress(), p.getPort(), p.getProductId(),
				p.getProductVersionMajor())));
		// The answer is checked against what was asked, so a license for another product or
		// version is never installed, whatever its signature.
		if (!p.getProductId().equals(granted.getProductId())
				|| p.getProductVersionMajor() != granted.getVersionMajor())
			throw new OrionRuntimeException(
					"License server granted a license for another product");
		// Checked last; only a license that passed every check reaches installLicense.
		if (!granted.isSignatureValid(p.getProductKeyId()))
			throw new OrionRuntimeException(
					"License server granted a license with an invalid signature");
		OrionRuntime.installLicense(granted);
	}

	/**
	 * Send one request and return the license text of a GRANTED answer.
	 */
	private static String request(String host, int port, String productId,
			int versionMajor) {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port), TIMEOUT_MILLIS);
			socket.setSoTimeout(TIMEOUT_MILLIS);
			Writer out = new OutputStreamWriter(socket.getOutputStream(),
					StandardCharsets.UTF_8);
			out.write("REQUEST " + productId + " " + versionMajor + "\n");
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(
					socket.getInputStream(), StandardCharsets.UTF_8));
			String status = in.readLine();
			if (status == null)
				throw new OrionRuntimeException(
						"License server closed the connection without an answer");
			// "REFUSED " is 8 characters, so substring(8) is the reason; a bare "REFUSED" adds no
			// reason.
			if (status.equals("REFUSED") || status.startsWith("REFUSED "))
				throw new OrionRuntimeException("License server refused"
						+ (status.length() > 8 ? ": " + status.substring(8) : ""));
			if (!status.equals("GRANTED"))
				throw new OrionRuntimeException(
						"Unexpected answer from license server: " + status);
			StringBuilder license = new StringBuilder();
			char[] buffer = new char[4096];
			int n;
			// Reads until the server closes the stream. The limit is checked after each chunk of
			// up to 4096 characters, so up to 65536 + 4096 characters are held before it throws.
			while ((n = in.read(buffer)) >= 0) {
				license.append(buffer, 0, n);
				if (license.length() > MAX_ANSWER_CHARS)
					throw new OrionRuntimeException(
							"License server answer too long");
			}
			return license.toString();
		} catch (IOException | IllegalArgumentException e) {
			throw new OrionRuntimeException(e);
		} finally {
			try {
				// Closing the socket also closes its streams; a failure to close is ignored so it
				// cannot hide the answer or the error already thrown.
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
