/*
 * Checks StreamUtils reading and writing on in-memory streams and readers: text up to an end
 * marker, recent text, lines with any line ending, fixed byte counts, writing a line and closing
 * quietly. A read that ends before its goal must throw IOReadingException, a non-critical runtime
 * exception, holding in getExceptionData what had been read: bytes for streams, a list of lines
 * for readers.
 */
package com.galmedex.common.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.StringReader;
import java.util.Arrays;

import com.galmedex.common.exceptions.BaseCriticalRuntimeException;
import com.galmedex.common.exceptions.BaseNonCriticalRuntimeException;

public class StreamUtilsTest extends EnhancedTestCase {

	private static InputStream input(String text) throws IOException {
		return new ByteArrayInputStream(text.getBytes("UTF-8"));
	}

	private static BufferedReader reader(String text) {
		return new BufferedReader(new StringReader(text));
	}

	public void testFailedReadIsNonCriticalAndCarriesWhatWasRead() throws IOException {
		try {
			// The stream ends before END ever appears.
			StreamUtils.readText(input("partial"), "UTF-8", "END");
			fail();
		} catch (BaseCriticalRuntimeException e) {
			fail("caught as critical: " + e);
		} catch (BaseNonCriticalRuntimeException e) {
			assertTrue(e instanceof IOReadingException);
			assertArrayEquals("partial".getBytes("UTF-8"), (byte[]) e.getExceptionData());
		}
	}

	public void testReadTextAndRecentText() throws IOException {
		// The returned text includes the line with the marker, line ending and all.
		assertEquals("héllo\nOK\n", StreamUtils.readText(input("héllo\nOK\n"), "UTF-8", "OK"));
		// A null charset is accepted here as well.
		assertEquals("quiet", StreamUtils.readRecentText(input("quiet"), null, 50));
	}

	public void testReadLineAndLines() throws IOException {
		// LF, CR LF and a lone CR each end a line, the last line needs no ending, and null marks
		// the end of the stream.
		PushbackInputStream in = new PushbackInputStream(input("a\nb\r\nc\rd"));
		for (String expected : new String[] { "a", "b", "c", "d" }) {
			assertEquals(expected, new String(StreamUtils.readLine(in), "UTF-8"));
		}
		assertNull(StreamUtils.readLine(in));

		// Reading stops at the first line containing END, which is kept whole, so z is never
		// returned; the count form stops after 2 lines.
		assertArrayEquals(new String[] { "x", "y END" }, StreamUtils.readLines(reader("x\ny END\nz"), "END"));
		assertArrayEquals(new String[] { "x", "y" }, StreamUtils.readLines(reader("x\ny\nz"), 2));
	}

	public void testReadLinesFromReaderThatEndsTooSoon() {
		try {
			StreamUtils.readLines(reader("x\ny"), 3);
			fail();
		} catch (IOReadingException e) {
			// The data is the list of lines read before the reader ran out.
			assertEquals(Arrays.asList("x", "y"), e.getExceptionData());
		}
	}

	public void testReadBytes() {
		byte[] data = { 1, (byte) 0x81, 2, (byte) 0xFF, 3 };
		// readUntil includes the stop byte in its result.
		assertArrayEquals(new byte[] { 1, (byte) 0x81 }, StreamUtils.readUntil(new ByteArrayInputStream(data), (byte) 0x81));
		assertArrayEquals(data, StreamUtils.readAll(new ByteArrayInputStream(data)));
		assertArrayEquals(new byte[] { 1, (byte) 0x81 }, StreamUtils.readBytes(new ByteArrayInputStream(data), 2));
		// Asking for 9 of 5 bytes returns the 5, unless the third argument is true, which makes
		// the shortfall throw with the 5 bytes as its data.
		assertArrayEquals(data, StreamUtils.readBytes(new ByteArrayInputStream(data), 9));
		try {
			StreamUtils.readBytes(new ByteArrayInputStream(data), 9, true);
			fail();
		} catch (IOReadingException e) {
			assertArrayEquals(data, (byte[]) e.getExceptionData());
		}
	}

	public void testWritelnAndCloseQuietly() throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		StreamUtils.writeln(output, "line");
		// writeln ends the line with the platform line separator.
		assertEquals("line" + System.getProperty("line.separator"), output.toString());

		final boolean[] closed = { false };
		// closeQuietly accepts null and swallows an exception from close while still calling it.
		StreamUtils.closeQuietly(null);
		StreamUtils.closeQuietly(new Closeable() {
			public void close() throws IOException {
				closed[0] = true;
				throw new IOException("close failed");
			}
		});
		assertTrue(closed[0]);
	}

}
