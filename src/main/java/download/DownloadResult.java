package download;

/**
 * This class contains the result of the download
 */
public class DownloadResult {
    public DownloadResult(String url)
    {
        this.url=url;
    }
    public boolean isSuccess(){
        return success;
    }
    public String url;
    /**
     * Stays false until the downloader's updateStatus sets it at the end.
     */
    public boolean success=false;
}
