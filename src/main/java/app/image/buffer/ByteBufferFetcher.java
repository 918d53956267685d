/*
 * Glide rewinder for ByteBuffer data: each rewind moves the buffer back to position zero so a
 * decoder can read it again from the start.
 */
package app.image.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * The cast to Buffer binds the call to the Buffer method rather than the ByteBuffer override
     * added in Java 9, which older runtimes lack; the limit and the contents are untouched.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        // Reset the position to 0.
        ((Buffer) buffer).position(0);

        return buffer;
    }

    @Override
    public void cleanup() {
    }

    public static class ByteBufferFactory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferFetcher(buffer);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
