package download;

import com.melbero.logs.LogsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class will download a file from an URL and put the result into a file
 * In case of problem, the file is deleted.
 */
public class FileDownloader extends Downloader {

    public OutputStream stream = null;

    /**
     * create a FileDownloader downloader
     *
     * @param url  the URL that will be downloaded
     * @param localPath the path of the file the data are written to
     * @param user optional the user to connect to get this file(if null no user)
     * @param password the password associated to the user
     * @param trustAllHosts True if host names on https connections are checked by the platform's default verifier.
     */
    public FileDownloader(String url,  String localPath, String user, String password,boolean trustAllHosts) {
        super(new FileResult(url, localPath), user, password, trustAllHosts);
    }


    @Override
    public void updateStatus(boolean success) {
        // A failed close marks the result unsuccessful but keeps the file, because deletion
        // depends only on the success argument.
        try {
            //called at the end, it close the filestream
            if (stream != null)
                stream.close();
            //we tell the result of the operation
            result.success = success;
        } catch (IOException e) {
            LogsManager.LogError("DownloaderToFile:UpdateStatus IOException " + e.toString());
            result.success= false;
        } finally {
                //we remove the file in case of error
                if (!success)
                    new File(((FileResult)result).path).delete();
        }
    }

    @Override
    public void writeData(byte[] data, int count) throws IOException {
        //if the stream has not be opened, we do it
        if (stream == null)
            stream = new FileOutputStream(((FileResult)result).path);
        //write data
        stream.write(data, 0, count);
    }
}
