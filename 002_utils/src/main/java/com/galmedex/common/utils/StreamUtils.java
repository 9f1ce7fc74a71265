/*
 * Reads text, lines and bytes from streams and readers. Each reader stops on its own condition: a
 * quiet period, a closing keyword, a line count, an end byte, a line break or a byte count. Every
 * reader builds its result up piece by piece. If an IOException occurs, it is wrapped in an
 * IOReadingException that carries whatever was gathered so far, so the caller can still see the
 * partial input. There is also a close helper that swallows exceptions and a helper that writes a
 * line with the platform line separator.
 */
package com.galmedex.common.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.SystemUtils;

public class StreamUtils {

    private StreamUtils() {

    }

    /**
     * Polls the stream, taking whatever input.available() reports each time. It returns once no
     * new bytes have come in for more than timeoutInMillis since the last data arrived. With a
     * timeout of 500, a stream that sends "abc" and then goes quiet yields "abc" about half a
     * second after the last byte. An ended stream behaves like a quiet one, so the call always
     * ends on the timeout and never on end of stream.
     */
    public static String readRecentText(final InputStream input, String charset, long timeoutInMillis) {
        ArgumentValidator.notNull(input, "input");
        ArgumentValidator.notTrimmedEmpty(charset, "charset");
        ArgumentValidator.isTrue(charset == null || Charset.isSupported(charset), "charset is not supported: " + charset);
        ArgumentValidator.isTrue(timeoutInMillis > 0, "timeoutInMillis should be >0: " + timeoutInMillis);
        // A charset that gets past the checks as null falls back to the platform default.
        if (charset == null) {
            charset = Charset.defaultCharset().name();
        }

        BytesBuilder builder = new BytesBuilder();
        long lastReadTimestamp = System.currentTimeMillis();
        byte[] bs;
        int readCount;
        try {
            while (true) {
                // When available() is 0 the array is empty and read returns 0 without blocking,
                // which sends control to the timeout check.
                bs = new byte[input.available()];
                readCount = input.read(bs);
                if (readCount > 0) {
                    builder.append(bs, 0, readCount);
                    lastReadTimestamp = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - lastReadTimestamp > timeoutInMillis) {
                        return new String(builder.get(), charset);
                    }
                }
            }

        } catch (IOException e) {
            // Attaches the bytes read before the failure as exception data.
            IOReadingException exception = new IOReadingException(e);
            exception.setExceptionData(builder.get());
            throw exception;
        }

    }

    /**
     * Decodes the whole buffer each time the stream reports nothing available, and returns once
     * the text ends with endKeyWord. The keyword is also matched with surrounding whitespace
     * trimmed, so "OK\r\n" satisfies the keyword "OK". End of stream before the keyword appears is
     * treated as an error.
     */
    public static String readText(final InputStream input, String charset, String endKeyWord) {
        ArgumentValidator.notNull(input, "input");
        ArgumentValidator.notTrimmedEmpty(charset, "charset");
        ArgumentValidator.isTrue(charset == null || Charset.isSupported(charset), "charset is not supported: " + charset);
        ArgumentValidator.notNullOrEmpty(endKeyWord, "keyWord");
        if (charset == null) {
            charset = Charset.defaultCharset().name();
        }
        BytesBuilder builder = new BytesBuilder();
        try {
            for (;;) {
                int available = input.available();
                if (available == 0) {
                    String text = new String(builder.get(), charset);
                    if (text.endsWith(endKeyWord) || text.trim().endsWith(endKeyWord)) {
                        return text;
                    }
                }

                // The extra byte keeps the buffer length at least 1, so read blocks until a byte
                // arrives or the stream ends instead of returning 0 and looping.
                byte[] bs = new byte[available + 1];
                int readCount = input.read(bs);

                if (readCount == -1) {
                    throw new IOException("unexpected end of input stream");
                }
                if (readCount > 0) {
                    builder.append(bs, 0, readCount);
                }
            }

        } catch (IOException e) {
            IOReadingException exception = new IOReadingException(e);
            exception.setExceptionData(builder.get());
            throw exception;
        }
    }

    /**
     * Reads whole lines until one contains endKeyWord anywhere in it; that line is included as the
     * last element. If the reader ends first, this throws, and the exception carries the list of
     * lines read so far.
     */
    public static String[] readLines(BufferedReader bufferedReader, String endKeyWord) {
        ArgumentValidator.notNull(bufferedReader, "reader");
        ArgumentValidator.notNullOrEmpty(endKeyWord, "keyWord");

        List<String> readLines = new ArrayList<String>();
        try {
            String line;
            while (true) {
                line = bufferedReader.readLine();

                if (line == null) {
                    throw new IOException("unexpected end of reader");
                }

                readLines.add(line);
                if (line.contains(endKeyWord)) {
                    return readLines.toArray(new String[readLines.size()]);
                }
            }
        } catch (IOException e) {
            IOReadingException exception = new IOReadingException(e);
            exception.setExceptionData(readLines);
            throw exception;
        }
    }

    /**
     * Returns exactly lineCount lines. If the reader ends sooner, this fails, and the exception
     * carries the lines it got.
     */
    public static String[] readLines(BufferedReader bufferedReader, int lineCount) {
        ArgumentValidator.notNull(bufferedReader, "reader");
        ArgumentValidator.isTrue(lineCount > 0, "lineCount should be >0: " + lineCount);

        List<String> readLines = new ArrayList<String>();
        try {
            String line;
            while (true) {
                line = bufferedReader.readLine();

                if (line == null) {
                    throw new IOException("unexpected end of reader");
                }

                readLines.add(line);
                if (readLines.size() == lineCount) {
                    return readLines.toArray(new String[readLines.size()]);
                }
            }
        } catch (IOException e) {
            IOReadingException exception = new IOReadingException(e);
            exception.setExceptionData(readLines);
            throw exception;
        }
    }

    /**
     * Accepts null and discards any Exception thrown by close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    public static byte[] readUntil(InputStream inputStream, byte endByte) {
        // Masks the signed byte to 0..255 so it can be compared with read() results. For example,
        // (byte) 0xFF is -1, becomes 255, and so is not confused with end of stream or with the
        // readAll sentinel.
        return readUntil(inputStream, endByte & 0xFF);
    }

    /**
     * Reads one byte at a time. The end byte is kept as the last element of the result. End of
     * stream just returns what was read, which may be an empty array.
     */
    private static byte[] readUntil(InputStream inputStream, int endByte) {
        ArgumentValidator.notNull(inputStream, "input");
        BytesBuilder builder = new BytesBuilder();
        int read;
        try {
            do {
                read = inputStream.read();
                if (read == -1) {
                    break;
                }

                builder.append((byte) read);
                if (read == endByte) {
                    break;
                }
            } while (true);
        } catch (IOException e) {
            IOReadingException exception = new IOReadingException(e);
            exception.setExceptionData(builder.get());
            throw exception;
        }

        return builder.get();
    }

    public static byte[] readAll(InputStream inputStream) {
        // read() yields 0..255, so an end byte of -1 never matches and the whole stream is read
        return readUntil(inputStream, -1);
    }

    /**
     * Returns one line without its terminator. The terminator may be "\n", "\r\n" or a lone "\r".
     * An empty line gives an empty array, and null is returned only when the stream is already at
     * its end. Trailing bytes with no terminator are returned as the last line.
     */
    public static byte[] readLine(PushbackInputStream input) {
        ArgumentValidator.notNull(input, "input");

        BytesBuilder builder = new BytesBuilder();
        try {
            for (;;) {
                int b = input.read();
                switch (b) {
                case -1: {
                    byte[] line = builder.get();
                    return (line.length == 0) ? null : line;
                }
                case '\r': {
                    int t = input.read();
                    switch (t) {
                    case -1:
                    case '\n':
                        break;
                    default:
                        // After a lone '\r', the following byte belongs to the next line, so it is
                        // pushed back. This needs free pushback space in the stream.
                        input.unread(t);
                    }
                }
                // The '\r' case has no break and falls through to here, so every terminator ends
                // the line.
                case '\n':
                    return builder.get();
                default:
                    builder.append((byte) b);
                    break;
                }
            }

        } catch (IOException e) {
            IOReadingException exception = new IOReadingException(e);
            exception.setExceptionData(builder.get());
            throw exception;
        }
    }

    /**
     * Reads up to length bytes and returns fewer, without failing, if the stream ends early.
     */
    public static byte[] readBytes(InputStream inputStream, int length) {
        return readBytes(inputStream, length, false);
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. With length 10 and a
     * stream of 6 bytes, this returns those 6 bytes, or, when throwException is set, throws with
     * the 6 bytes as exception data.
     */
    public static byte[] readBytes(InputStream inputStream, int length, boolean throwException) {
        ArgumentValidator.notNull(inputStream, "inputStream");
        ArgumentValidator.isTrue(length > 0, "length should be >0: " + length);

        byte[] bytes = new byte[length];

        int read = 0;

        try {
            while (read < length) {
                int count = inputStream.read(bytes, read, length - read);
                if (count == -1) {
                    if (throwException) {
                        throw new IOException("Not enough data, required " + length + ", read " + read);
                    }
                    break;
                }
                read += count;
            }
        } catch (IOException e) {
            IOReadingException exception = new IOReadingException(e);
            exception.setExceptionData(ArrayUtils.subarray(bytes, 0, read));
            throw exception;
        }

        // The full array is returned as is; a short read is copied into an array of exactly the
        // bytes read.
        if (read == length) {
            return bytes;
        } else {
            return ArrayUtils.subarray(bytes, 0, read);
        }
    }

    /**
     * Both the content and the separator are encoded with the platform default charset.
     */
    public static void writeln(OutputStream outputStream, String content) throws IOException {
        ArgumentValidator.notNull(outputStream, "output");
        ArgumentValidator.notNull(content, "line");

        outputStream.write((content + SystemUtils.LINE_SEPARATOR).getBytes());
    }
}
