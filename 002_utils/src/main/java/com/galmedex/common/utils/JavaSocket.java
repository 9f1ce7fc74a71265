/*
 * Wraps a client TCP socket that connects at construction and offers byte and text-line I/O over
 * it. Text lines are encoded and decoded with the charset field, and writeln appends the chosen
 * line separator; reading goes through a PushbackInputStream handed to StreamUtils.readLine.
 * Charset and separator can be changed at any time and apply only to later calls; the socket stays
 * open until close.
 */
package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.isTrue;
import static com.galmedex.common.utils.ArgumentValidator.notNull;
import static com.galmedex.common.utils.ArgumentValidator.notNullOrTrimmedEmpty;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

public class JavaSocket {
	private String ip;
	private int port;
	private Socket socket;
	private PushbackInputStream input;
	private OutputStream output;
	/**
	 * Defaults to the platform separator; setLineSeparator keeps it away from auto, whose
	 * separator is null.
	 */
	private LineSeparator lineSeparator = LineSeparator.local;
	/**
	 * Stored as a name; setCharset admits only names that Charset.isSupported accepts, so encoding
	 * and decoding with it do not fail on an unknown charset.
	 */
	private String charset = Charset.defaultCharset().name();

	public JavaSocket(String ip, int port) throws UnknownHostException, IOException {
		notNullOrTrimmedEmpty(ip, "ip");
		isTrue(port > 0, "port should be >0: " + port);
		this.ip = ip;
		this.port = port;
		// The connection is made here, so a failed connect surfaces as an exception from the
		// constructor.
		socket = new Socket(this.ip, this.port);
		input = new PushbackInputStream(socket.getInputStream());
		output = socket.getOutputStream();
	}

	public void close() {
		// An IOException on close is ignored, so close never throws it.
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	public boolean isClosed() {
		return socket.isClosed();
	}

	public Socket getSocket() {
		return socket;
	}

	public InputStream getInputStream() {
		return input;
	}

	public OutputStream getOutputStream() {
		return output;
	}

	public byte[] readLineData() {
		return StreamUtils.readLine(input);
	}

	public String readLine() {
		byte[] bs = readLineData();
		// A null from readLineData passes through as null instead of becoming a string.
		if (bs == null) {
			return null;
		}
		try {
			return new String(bs, charset);
		} catch (UnsupportedEncodingException e) {
			throw new ShouldNotHappenException(e);// 不可能发生的
		}
	}

	/**
	 * 向输出流写一行文本(writeLine)
	 * 
	 * @param line
	 * @return 返回当前对象, 方便链式调用
	 * @throws IOException
	 */
	public JavaSocket writeln(String line) throws IOException {
		notNull(line, "line");
		// With the unix separator and UTF-8, writeln("OK") sends the three bytes 'O', 'K', 0x0A;
		// nothing is flushed here.
		output.write((line + lineSeparator.getSeparator()).getBytes(charset));
		return this;
	}

	public void write(byte[] data) throws IOException {
		notNull(data, "data");
		output.write(data);
	}

	public void write(byte[] data, int offset, int length) throws IOException {
		notNull(data, "data");
		isTrue(offset >= 0, "offset should be >=0: " + offset);
		isTrue(offset <= data.length, "offset should be <= data.length(" + data.length + ")" + ": " + offset);
		isTrue(length >= 0, "length should be >=0: " + length);
		isTrue(offset + length <= data.length,
				"offset+length should be <= data.length(" + data.length + "): " + (offset + length));
		output.write(data, offset, length);
	}

	public void flush() throws IOException {
		output.flush();
	}

	public LineSeparator getLineSeparator() {
		return lineSeparator;
	}

	public void setLineSeparator(LineSeparator lineSeparator) {
		notNull(lineSeparator, "lineSeparator");
		isTrue(lineSeparator != LineSeparator.auto, "lineSeparator should not be LineSeparator.auto");
		this.lineSeparator = lineSeparator;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		notNullOrTrimmedEmpty(charset, "charset");
		isTrue(Charset.isSupported(charset), "charset is not supported: " + charset);
		this.charset = charset;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

}
