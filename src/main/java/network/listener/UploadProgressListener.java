/*
 * Upload progress callback giving bytes sent so far and the total bytes to upload.
 */
package network.listener;

public interface UploadProgressListener {

    void onProgress(long bytesUploaded, long totalBytesToUpload);
}
