/*
 * Reads a video stream frame by frame, using an index file of 4-byte little-endian sizes to know
 * how many bytes each frame takes in the data file. An index entry of 0 marks a header carrying
 * width and height, and readHeader lets the StreamParser inspect the next frame without consuming
 * it. Callers alternate readHeader and readFrame, with headerRead gating each call.
 */
package app.video;

import com.melbero.cgxlib.utils.StreamParser;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VideoStreamReader {
    public InputStream indexStream = null;
    public InputStream dataStream = null;
    public byte sizeBuffer[] = null;
    public byte frameBuffer[] = null;
    public StreamParser parser = null;

    public int frameRate = 0;
    public int width = 0;
    public int height = 0;
    public boolean hasHeader = false;
    public int frameSize = 0;
    public boolean headerRead = false;
    public String mimeType = null;
    private static final int MAX_VIDEO_FRAME_SIZE = 8294400;
    public VideoStreamReader(StreamParser.H26XType type, String indexFileName, String streamFileName,
            int inputfrmRate) {
        try {
            // The index and data streams get 1 KB and 5 MB buffers; any failure, including a
            // missing file, is rethrown unchanged.
            indexStream = new BufferedInputStream(new FileInputStream(indexFileName), 1024);
            dataStream = new BufferedInputStream(new FileInputStream(streamFileName), 5*1024*1024);
            configure(type, inputfrmRate);
        } catch (Throwable e) { throw sneakyThrow(e); }
    }
    public int readFrame(ByteBuffer buffer) {
        try {
            // Returns 0 until readHeader has run for this entry, so each index entry serves one
            // readHeader/readFrame pair.
            if (!headerRead) { return 0; }
            // frameSize is 0 right after a header entry, so the real size comes from the next
            // entry; otherwise readHeader already read it.
            if (frameSize == 0) {
                if (indexStream.read(sizeBuffer) != 4) {
                    throw new Exception("Invalid size of index");
                }
                frameSize =
                        ByteBuffer.wrap(sizeBuffer).order(ByteOrder.LITTLE_ENDIAN).getInt();
            }
            // An array-backed decoder buffer receives the frame directly at index 0; otherwise it
            // goes through frameBuffer and is copied in with put.
            boolean arraySupported = buffer.hasArray();
            byte array[] = frameBuffer;
            if (arraySupported) {
                array = buffer.array();
            }
            dataStream.read(array, 0, frameSize);
            frameSize = parser.ParseFrame(array, frameSize);
            if (array == frameBuffer) {
                buffer.put(frameBuffer, 0, frameSize);
            }
            headerRead = false;
            return frameSize;
        } catch (Throwable e) { throw sneakyThrow(e); }
    }
    public final void configure(StreamParser.H26XType type, int inputfrmRate) {
        sizeBuffer = new byte[4];
        frameBuffer = new byte[MAX_VIDEO_FRAME_SIZE];
        parser = new StreamParser(type);
        frameRate = inputfrmRate;
        width = 0;
        height = 0;
        hasHeader = false;
        frameSize = 0;
        headerRead = false;
        mimeType = "video/avc";
        
        // the stream type with ordinal 2 is decoded as HEVC, all others as AVC
        switch (type.ordinal()) {
            case 2: 
            mimeType = "video/hevc";
            break;
            default: mimeType = "video/avc";
        }
    }
    public boolean readHeader() {
        try {
            // Returns false without reading while the previous entry's frame has not yet been
            // taken by readFrame.
            if (headerRead) { return false; }
            hasHeader = false;
            if (indexStream.read(sizeBuffer) != 4) {
                throw new Exception("Invalid size of index");
            }
            // Bytes are little-endian, so 10 27 00 00 (hex) gives 10000.
            frameSize = ByteBuffer.wrap(sizeBuffer).order(ByteOrder.LITTLE_ENDIAN).getInt();
            // an index entry of 0 introduces a header with width and height
            if (frameSize == 0) {
                if (indexStream.read(sizeBuffer) != 4) {
                    throw new Exception("Invalid size of index");
                }
                width = ByteBuffer.wrap(sizeBuffer).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (indexStream.read(sizeBuffer) != 4) {
                    throw new Exception("Invalid size of index");
                }
                height = ByteBuffer.wrap(sizeBuffer).order(ByteOrder.LITTLE_ENDIAN).getInt();
                hasHeader = true;
                // mark and reset let the next size and frame bytes be read without consuming them,
                // so the parser sees the first frame here and readFrame reads it again later.
                indexStream.mark(0);
                if (indexStream.read(sizeBuffer) != 4) {
                    throw new Exception("Invalid size of index");
                }
                indexStream.reset();
                int size =
                        ByteBuffer.wrap(sizeBuffer).order(ByteOrder.LITTLE_ENDIAN).getInt();
                dataStream.mark(0);
                dataStream.read(frameBuffer, 0, size);
                parser.ParseFrame(frameBuffer, size);
                dataStream.reset();
            }
            headerRead = true;
            // The return is true only for a header entry, which makes the decoder thread rebuild
            // its decoder.
            return frameSize == 0;
        } catch (Throwable e) { throw sneakyThrow(e); }
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
