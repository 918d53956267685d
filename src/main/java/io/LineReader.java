package io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines from a byte stream through one reusable buffer, where buf[pos, end) holds the bytes
 * not yet returned. The only charset accepted is the one equal to Encodings.SUPPORTED.
 */
class LineReader implements Closeable {
    private final InputStream in;
    private final Charset charset;
    private byte[] buf;
    private int pos;
    private int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!(charset.equals(Encodings.SUPPORTED))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        buf = new byte[capacity];
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying system errors.
     */
    public String readLine() throws IOException {
        // Locks on the stream, the same lock close() takes, so the closed check and the buffer use
        // cannot interleave with a close.
        synchronized (in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let
            // {@code fill()} throw again if that happens; thus we need
            // to handle end == -1 as well as end == pos.
            if (pos >= end) {
                fill();
            }
            // Try to find LF in the buffered data and return the line if
            // successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A CR is stripped here only when it sits inside the current chunk. A CR at
                    // the very end of an earlier chunk is handled by the accumulator's toString
                    // instead.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Drops one trailing CR from the joined bytes. For example, chunks "ab\r" and
                    // "\nxy" give "ab".
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                // The leftover bytes must be copied before fill(), because fill() overwrites buf
                // from index 0.
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fill throws EOFException or IOException.
                end = -1;
                fill();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // When LF is the first byte of the new chunk, nothing is added, so a CR
                        // ending the previous chunk is still the last byte in out.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    private void fill() throws IOException {
        // Reads into offset 0, discarding whatever was buffered. An end-of-stream result throws
        // before pos and end change.
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /**
     * Returns true if the {@code InputStream} is exhausted.
     */
    public boolean isEof() {
        // Becomes true only after an EOF or error inside a line that spans refills. An EOF from
        // the first fill in readLine leaves end as it was.
        return end == -1;
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     *
     * @throws IOException for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        synchronized (in) {
            // A null buf is the closed marker that readLine checks, so a second close leaves the
            // stream alone.
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }
}
