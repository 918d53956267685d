package download;

/**
 *  This interface contains the different methods that will be call by the download manager
 */
public interface DownloadListener {
    /**
     * Called as soon as we know the download will start and when the size total of the download will be known.
     * @param url  the URL being downloaded
     * @param totalSize the total size of the data in byte.
     */
    void onStart(String url,int totalSize);

    /**
     * called as an update to inform the listener of the download progress.
     * @param url the URL being downloaded
     * @param totalProgress the size of data currently downloaded in bytes
     */
    void onProgress(String url,int totalProgress);

    /**
     * Called when the download is over and a DwonloadResult(could be cast to whatever object)
     * this method is not called in the UI thread (it exist in the DownloadThread)
     * @param result the result of the download (should be cast to the proper return value)
     */
    void onComplete(DownloadResult result);
    }
