/*
 * Runs each download into a byte buffer on its own background thread, passing the listener and
 * callback through, and keeps every thread it starts in threads.
 */
package download;

import java.util.ArrayList;

public class DownloadManager2 {

    public ArrayList<DownloadThread> threads=new ArrayList<DownloadThread>();
    public void startDownload(String url, int bufferMaxSize, String username, String password, boolean trustAllHost, DownloadListener listener, Runnable callback)
    {
        Downloader downloader=new ByteBufferDownloader(url,bufferMaxSize,username,password,trustAllHost);
        // With a non-null callback, the thread tells the listener of completion only after the
        // callback has run.
        DownloadThread thread=new DownloadThread(downloader,listener,callback);
        threads.add(thread);
        thread.start();
    }
}
