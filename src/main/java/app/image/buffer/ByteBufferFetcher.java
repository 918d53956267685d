package app.image.buffer;

import a1.e_2;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Hands out the shared buffer it was given.
 */
public class ByteBufferFetcher implements e_2<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer a() {
        // Reset the position to 0.
        ((Buffer) buffer).position(0);

        return buffer;
    }

    @Override
    public void cleanup() {
    }

    public static class ByteBufferFactory implements e_2.a_2<ByteBuffer> {

        @Override
        @NonNull
        public e_2<ByteBuffer> a(ByteBuffer buffer) {
            // Wraps the given buffer without copying it.
            return new ByteBufferFetcher(buffer);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
