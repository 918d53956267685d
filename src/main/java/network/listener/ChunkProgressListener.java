/*
 * Per-chunk upload progress: bytes sent, the total, the chunk number, and whether it was the last.
 */
package network.listener;

public interface ChunkProgressListener {

    void onProgress(long bytesUploaded, long totalBytesToUpload, long chunkNumber, boolean isLastChunk);
}
