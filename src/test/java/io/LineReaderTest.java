package io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LineReaderTest {

    private static LineReader reader(String text, int capacity) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)),
                capacity, StandardCharsets.US_ASCII);
    }

    @Test
    public void readsLinesEndedByLfOrCrLf() throws IOException {
        LineReader r = reader("first\nsecond\r\nthird\n", 64);
        assertEquals("first", r.readLine());
        assertEquals("second", r.readLine());
        assertEquals("third", r.readLine());
    }

    @Test
    public void joinsLinesLongerThanTheBufferAndDropsCrSplitFromLf() throws IOException {
        // A capacity of 4 splits "abcdefg\r" across chunks, the CR ending one chunk and LF
        // starting the next.
        LineReader r = reader("abcdefg\r\nxy\n", 4);
        assertEquals("abcdefg", r.readLine());
        assertEquals("xy", r.readLine());
    }

    @Test
    public void unterminatedLastLineEndsInEof() throws IOException {
        LineReader r = reader("ab\ncdefgh", 4);
        assertEquals("ab", r.readLine());
        try {
            r.readLine();
            fail("expected EOFException");
        } catch (EOFException expected) {
            assertTrue(r.isEof());
        }
    }

    @Test
    public void closedReaderRefusesToRead() throws IOException {
        LineReader r = reader("a\n", 8);
        assertFalse(r.isEof());
        r.close();
        try {
            r.readLine();
            fail("expected IOException");
        } catch (IOException expected) {
            assertEquals("LineReader is closed", expected.getMessage());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyAsciiIsAccepted() {
        new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8);
    }
}
