/*
 * Progress callback reporting how many bytes have been read so far against the total count.
 */
package network.listener;

public interface ByteProgressListener {

    void onProgress(long bytesRead, long totalBytes);

}
