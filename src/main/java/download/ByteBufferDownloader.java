package download;

import java.nio.ByteBuffer;

/**
 * This class will download a file from an URL and put the result into a ByteBuffer
 */
public class ByteBufferDownloader extends Downloader {
    public ByteBuffer buffer=null;

    /**
     * create a ByteBufferDownloader downloader
     * @param url the URL that will be downloaded
     * @param size the max size of the file, -1 means limited by the size announced by the server
     * @param user optional the user to connect to get this file(if null no user)
     * @param password the password associated to the user
     * @param trustAllHosts True if host names on https connections are checked by the platform's default verifier.
     */
    public ByteBufferDownloader(String url, int size, String user, String password, boolean trustAllHosts)
    {
        super(new ByteBufferResult(url,size),user,password,trustAllHosts);
    }

    @Override
    public void updateStatus(boolean success)
    {
        ByteBufferResult byteBufferResult=(ByteBufferResult)result;
        // On success the buffer is flipped so it reads from 0 to the last written byte. The
        // downloader drops its own reference either way.
        if (success) {
            if (buffer==null) {
                buffer = ByteBuffer.allocate(0);
            }
            buffer.limit(buffer.position());
            buffer.position(0);
            byteBufferResult.buffer=buffer;
        }
        byteBufferResult.success=success;
        buffer=null;
    }
    @Override
    public void writeData(byte[] data,int count)
    {
        // Allocated at the first chunk with maxLength bytes; more data than that makes put throw,
        // which ends the download as a failure.
        if (buffer==null) {
            buffer = ByteBuffer.allocate(((ByteBufferResult)result).maxLength);
        }
        buffer.put(data, 0, count);
    }
    @Override
    public boolean isSizeAcceptable(int size)
    {
        // A limit of -1 becomes the announced size plus one, so a body of exactly that size fits:
        // 1000 announced gives 1001. An unannounced size (-1) gives a limit of 0 and is refused.
        if (((ByteBufferResult)result).maxLength==-1) {
            ((ByteBufferResult)result).maxLength=size+1;
        }
        return size<((ByteBufferResult)result).maxLength;
    }



}
