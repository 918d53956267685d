package io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets the line reader accepts. */
final class Encodings {
    /** One byte a character, so a line break is always the single byte '\n'. */
    static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private Encodings() {
    }
}
