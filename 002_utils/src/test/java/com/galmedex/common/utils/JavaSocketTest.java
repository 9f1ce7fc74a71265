/*
 * Drives JavaSocket against a ServerSocket on the loopback address. One test writes a line and raw
 * bytes, reads a line and bytes back, and checks that closing reaches the peer. The other checks
 * that a zero port, the auto line separator and an unknown charset are refused.
 */
package com.galmedex.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class JavaSocketTest extends EnhancedTestCase {

	public void testLinesAndBytesWithLoopbackPeer() throws IOException {
		// Port 0 lets the system pick a free port, which the client learns from getLocalPort; a
		// backlog of 1 is enough for the single client.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		try {
			JavaSocket socket = new JavaSocket("127.0.0.1", server.getLocalPort());
			Socket peer = server.accept();
			OutputStream toClient = peer.getOutputStream();
			InputStream fromClient = peer.getInputStream();

			socket.setCharset("ISO-8859-1");
			socket.setLineSeparator(LineSeparator.windows);
			// In ISO-8859-1 the é is one byte and the windows separator adds CR LF; the byte write
			// takes 2 bytes from offset 1, giving 7, 8.
			socket.writeln("hé").write(new byte[] { 0, 7, 8, 9 }, 1, 2);
			socket.flush();
			assertArrayEquals(new byte[] { 'h', (byte) 0xE9, '\r', '\n', 7, 8 }, StreamUtils.readBytes(fromClient, 6));

			toClient.write(new byte[] { '4', (byte) 0xB2, '\r', '\n', 5, 6 });
			toClient.flush();
			// The line ends at CR LF and 0xB2 decodes as ² in ISO-8859-1; the 5, 6 after it stay
			// unread in the stream.
			assertEquals("4²", socket.readLine());
			assertArrayEquals(new byte[] { 5, 6 }, StreamUtils.readBytes(socket.getInputStream(), 2));

			socket.close();
			assertTrue(socket.isClosed());
			// The peer reading -1 shows that closing the client ended the connection.
			assertEquals(-1, fromClient.read());
			peer.close();
		} finally {
			server.close();
		}
	}

	public void testBadSettingsAreRefused() throws IOException {
		try {
			new JavaSocket("127.0.0.1", 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("port should be >0: 0", e.getMessage());
		}

		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		JavaSocket socket = new JavaSocket("127.0.0.1", server.getLocalPort());
		try {
			socket.setLineSeparator(LineSeparator.auto);
			fail();
		} catch (IllegalArgumentException e) {
			// After the refusal the separator still reads local.
			assertEquals(LineSeparator.local, socket.getLineSeparator());
		}
		try {
			socket.setCharset("no-such-charset");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("charset is not supported: no-such-charset", e.getMessage());
		} finally {
			socket.close();
			server.close();
		}
	}

}
