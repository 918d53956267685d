package download;

import java.io.IOException;

/**
 * This class represents a thread to download stuff in the background
 * you need to give it the downloader to handle the download itself, call back(if any) and the DownloadListener that will be notifed of all events
 */
public  class DownloadThread extends Thread {
    public Downloader downloader;
    public DownloadListener listener;
    public Runnable callback;


    /**
     *
     * @param downloader the Downloader (ByteBufferDownloader or FileDownloader) that implements the handling part of the download.
     * @param listener optional the DownloadListener the Listener that will be notified of all evets of the download
     * @param callback optional the Runnable that will be run in this thread once the download is complete.
     */
    public DownloadThread(Downloader downloader,DownloadListener listener,Runnable callback)
    {
        this.downloader=downloader;
        this.listener=listener;
        this.callback=callback;
    }
    @Override
    public void run() {
        try {
            downloader.download(listener, callback==null);//if there is a callback, the completion is notified below after it ran
        } catch (IOException e) {
            // An interrupted download is only logged here; the callback and the completion notice
            // below still run.
            e.printStackTrace();
        }
        // The callback runs on this thread even if the download failed or threw. The listener then
        // hears of completion once, after the callback.
        if (callback!=null)
        {
            callback.run();
            if (listener!=null)
                listener.onComplete(downloader.result);

        }
    }

}
