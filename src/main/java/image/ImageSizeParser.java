package image;

import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import imagesize.ImageSize;

public class ImageSizeParser {
    private static final ByteString markerPrefix = ByteString.decodeHex("FF");
    private static final ByteString sof0Marker = ByteString.decodeHex("C0");
    private static final ByteString sof2Marker = ByteString.decodeHex("C2");


    public ImageSize readBmpSize(InputStream inputStream) throws IOException {
        BufferedSource buffer = Okio.buffer(Okio.source(inputStream));
        buffer.skip(18); // bmp width/height start at byte offset 18, LE
        int width = buffer.readIntLe();
        int height = buffer.readIntLe();
        return new ImageSize(width, height);
    }

    public ImageSize readGifSize(InputStream inputStream) throws IOException {
        BufferedSource buffer = Okio.buffer(Okio.source(inputStream));
        buffer.skip(6); // logical screen width/height starts at 7th byte of gif, LE
        Short width = buffer.readShortLe();
        Short height = buffer.readShortLe();
        return new ImageSize(width, height);
    }

    // In a JPEG file, the width and height fields are stored in the data structure following the start of frame (SOF)
    // markers, which are at FFC0 and FFC2.
    public ImageSize readJpegSize(InputStream inputStream) throws IOException {
        BufferedSource buffer = Okio.buffer(Okio.source(inputStream));
        // Reads two bytes at a time until FF is followed by C0 or C2. If the stream ends first,
        // the read throws EOFException rather than looping forever.
        do { // locate SOF marker
            if (buffer.readByteString(markerPrefix.size()).equals(markerPrefix)) {
                ByteString marker = buffer.readByteString(markerPrefix.size());
                if (marker.equals(sof0Marker) || marker.equals(sof2Marker)) break;
            }
        } while (true);
        // The 3 skipped bytes are the segment's two-byte length and its one-byte sample precision.
        buffer.skip(3); // After finding a marker, 3 more bytes are skipped
                        // to reach height and width fields. Those are in BE format
        Short height = buffer.readShort();
        Short width = buffer.readShort();
        // readShort is signed, so a dimension above 32767 comes back negative and is rejected
        // here.
        if (height < 0 || width < 0) throw new InvalidPropertiesFormatException("Invalid width and height");
        return new ImageSize(width, height);
    }

    // In a PNG file, the width and height fields are stored in the IHDR header, at bytes 16-23, BE
    public ImageSize readPngSize(InputStream inputStream) throws IOException {
        BufferedSource buffer = Okio.buffer(Okio.source(inputStream));
        // 16 bytes = 8-byte PNG signature + 4-byte IHDR length + 4-byte chunk type.
        buffer.skip(16);
        int width = buffer.readInt();
        int height = buffer.readInt();
        return new ImageSize(width, height);
    }
}
