package image;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.InvalidPropertiesFormatException;

import org.junit.Test;

import imagesize.ImageSize;

public class ImageSizeParserTest {

    private final ImageSizeParser parser = new ImageSizeParser();

    private static ByteArrayInputStream bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return new ByteArrayInputStream(b);
    }

    @Test
    public void readsPngSizeFromTheHeader() throws IOException {
        ByteArrayInputStream png = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A,
                0, 0, 0, 13, 'I', 'H', 'D', 'R',
                0, 0, 0x01, 0x40, 0, 0, 0, 0xF0);
        assertEquals(new ImageSize(320, 240), parser.readPngSize(png));
    }

    @Test
    public void readsLittleEndianGifAndBmpSizes() throws IOException {
        assertEquals(new ImageSize(300, 2), parser.readGifSize(bytes('G', 'I', 'F', '8', '9', 'a', 0x2C, 0x01, 0x02, 0x00)));
        int[] bmp = new int[26];
        bmp[18] = 0x10; // width 16
        bmp[22] = 0x08; // height 8
        assertEquals(new ImageSize(16, 8), parser.readBmpSize(bytes(bmp)));
    }

    @Test
    public void findsTheJpegFrameMarkerPastOtherSegments() throws IOException {
        ByteArrayInputStream jpeg = bytes(0xFF, 0xD8, 0xFF, 0xE0, 0xFF, 0xC2,
                0x00, 0x11, 0x08, 0x01, 0x00, 0x02, 0x00);
        assertEquals(new ImageSize(512, 256), parser.readJpegSize(jpeg));
    }

    @Test(expected = InvalidPropertiesFormatException.class)
    public void jpegSizesOver32767AreRefused() throws IOException {
        parser.readJpegSize(bytes(0xFF, 0xC0, 0x00, 0x11, 0x08, 0x80, 0x00, 0x00, 0x10));
    }
}
