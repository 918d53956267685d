package download;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * This class is containing the result of download to a ByteBuffer
 *  it will contain the result as a ByteBuffer and optionally as a String (if the buffer is accessed by a getText() method)
 */
public class ByteBufferResult extends DownloadResult {
    public ByteBufferResult(String url,int maxLength)
    {
        super(url);
        this.maxLength=maxLength;
    }
    public String text=null;

    /**
     * Decodes the buffer as UTF-8 once and caches the text. Decoding moves the buffer position to
     * its end.
     */
    public String getText()
    {
        if (text==null)
            text= StandardCharsets.UTF_8.decode(buffer).toString();
        return text;
    }
    public ByteBuffer buffer=null;
    public int maxLength;
}
