package download;

import android.util.Base64;

import com.melbero.logs.LogsManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Downloader is the base class, that cannot be used directly, use the ByteBufferDownloader or FileDownloader derived class instead
 */
abstract public class Downloader {
    public DownloadResult result;
    /**
     * Null credentials become empty strings so doDownload can compare them without null checks.
     * When both are empty, no Authorization header is sent.
     */
    public Downloader(DownloadResult result,String user,String password,boolean trustAllHosts)
    {
        this.result=result;
        if (user==null) user="";
        this.username=user;
        if (password==null) password="";
        this.password=password;
        this.trustAllHosts=trustAllHosts;
    }
    /**
     * launch the download
     * @param listener the DownloadListener that will be notified of all events of the download(can be null)
     * @param notifyCompletion if true the listener is notified once the download is over, else it is not(but you can always use the DownloadResult returned in that case)
     * @return a DownloadResult object containing whether the download was successful and an optional user datas
     * @throws IOException if the download was interrupted
     */
    public DownloadResult download(DownloadListener listener,boolean notifyCompletion)  throws IOException
    {
        boolean res=false;
        try {
            res=doDownload(listener);

        } catch (Throwable e) {
            // res is still false here, so the result is recorded as failed and the listener
            // notified before the exception propagates.
            try {
                throw e;
            } finally {
                updateStatus(res);
                if (notifyCompletion && listener!=null)
                    listener.onComplete(result);
            }
        }
        updateStatus(res);
        if (notifyCompletion && listener!=null)
            listener.onComplete(result);
        return result;
    }

    /**
     * Returns true only when the server answered 200 and the whole body was read. Other failures
     * are logged and give false, except an interrupted read, which is rethrown.
     */
    public final boolean doDownload(DownloadListener listener) throws IOException
    {
        URL url=null;
        int count;
        URLConnection connection=null;
        InputStream input=null;
        try
        {
            LogsManager.LogDebug("Downloader:DoDownload connecting to "+result.url);
            url = new URL(result.url);
            connection = (URLConnection) url.openConnection();
            // The https cast happens only for https URLs. The installed verifier just delegates to
            // the platform default one.
            if (trustAllHosts && url.getProtocol().compareTo("https")==0)
                ((HttpsURLConnection) connection)
                    .setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String arg0, SSLSession arg1) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
                        }
                    });

            if (username.compareTo("")!=0 || password.compareTo("")!=0)
            {
                // Example: user "a" and password "b" send "Basic YTpi", the Base64 of "a:b".
                byte[] userpass= (username+":"+password).getBytes();
                String auth= Base64.encodeToString(userpass,Base64.NO_WRAP);
                connection.setRequestProperty ("Authorization", "Basic "+auth);
            }

            connection.connect();
            int responseCode=((HttpURLConnection) connection).getResponseCode();
            // Any status other than 200, including other 2xx codes, counts as failure.
            if (responseCode!=HttpURLConnection.HTTP_OK)
            {
                LogsManager.LogError("Downloader:DoDownload connection to "+result.url+ " responseCode="+responseCode);
                return false;
            }
            // getting file length

            int lenghtOfFile = connection.getContentLength();
            // Content length is -1 when the server does not announce it; subclasses decide which
            // sizes are allowed.
            if (!isSizeAcceptable(lenghtOfFile)) {
                LogsManager.LogError("Downloader:DoDownload too much data size= "+connection.getContentLength()+ " in "+result.url);
                return false;
            }
            if (listener!=null)
                listener.onStart(result.url,lenghtOfFile);
                // input stream to read the data
                input = connection.getInputStream();

                byte data[] = new byte[4096];
                int total = 0;
                LogsManager.LogDebug("Downloader:DoDownload getting data for "+result.url);
                // The 4096-byte array is reused, so writeData must use only the first count bytes.
                // total is the running byte count sent to onProgress.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // writing data
                    writeData(data,count);
                    if (listener!=null)
                        listener.onProgress(result.url, total);
                }
                LogsManager.LogDebug("Downloader:DoDownload successfully "+result.url);

        return true;
        } catch (FileNotFoundException e) {
            LogsManager.LogError("Downloader:DoDownload for "+result.url+ " FileNotFoundException "+e.toString());
            return false;
        } catch (IOException e) {
            LogsManager.LogError("Downloader:DoDownload for "+result.url+ " IOException "+e.toString());
            // Interruption is rethrown so the caller can stop; other I/O errors just give false.
            if (e instanceof InterruptedIOException)
            {
                LogsManager.LogError("Downloader:DoDownload IOException because Thread interrupted");
                throw e;
            }
            return false;
        } catch (Exception  e) {
            LogsManager.LogError("Downloader:DoDownload Exception for "+result.url+ " Exception " + e.toString());
            return false;
        }
        finally {

            // Runs on every path, including the early returns above.
            if (input!=null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // a failed close is ignored
                }
            }
            if (connection!=null)
                ((HttpURLConnection) connection).disconnect();
        }
    }

    /**
     * Accepts any size; subclasses override this to refuse a download before any data is read.
     */
    public boolean isSizeAcceptable(int size)
    {
        return true;
    }
    /**
     * method to override to write the incoming data (the data are in data[])
     * @param data the data to write
     * @param count the number of bytes to write
     */
    public abstract void writeData(byte[] data,int count) throws IOException;

    /**
     * method to override to to something once the download is complete
     * @param success if true the download was completed successfully
     */
    public abstract void updateStatus(boolean success);

    public String username="";
    public String password="";

    public Boolean trustAllHosts=false;
}
