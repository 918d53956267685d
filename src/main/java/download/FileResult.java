package download;

/**
 * This class contains the result that will be returned in case of download to a file
 */
public class FileResult extends DownloadResult {
    public FileResult(String url,String path)
    {
        super(url);
        this.path=path;
    }
    /**
     * Target file path; FileDownloader deletes this file when the download fails.
     */
    public String path;
}
