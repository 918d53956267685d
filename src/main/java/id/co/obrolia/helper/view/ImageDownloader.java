/*
 * Saves files to the public Downloads folder in one of two ways, and downloadFile picks between
 * them. Data URLs are decoded and written directly by saveBase64Image. It then asks the media
 * scanner to index the file, posts a notification that opens it and shows a toast. All other URLs
 * are handed to the system DownloadManager, which downloads them in the background and shows its
 * own notification. enqueueDownload and downloadPdf return its download id, or -1 when building or
 * enqueuing the request throws.
 */
package id.co.obrolia.helper.view;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.common.toast.ErrorLogger;
import app.common.toast.ToastHelper;
import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.ToastType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

import timber.log.Timber;

public class ImageDownloader {
    /**
     * Read once when the class loads; supplies the device and auth-type headers in downloadPdf.
     */
    private static AppPreference preferences = AppApplication.getAppComponent().getAppPreference();
    /**
     * Expects a data URL such as data:image/png;base64,AAAA. The extension is the text between the
     * first slash and the first semicolon (png), and the payload follows the first comma. When
     * extension, which is the MIME type passed from downloadFile, contains image/octet-stream, the
     * file is saved as png instead. The file name is the current time in milliseconds plus the
     * extension. The target path is returned whether or not writing succeeded; failures show up
     * only as a log entry and an error toast.
     */
    public static String saveBase64Image(final Context context, String base64ImageData, String extension) {
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // get path extension
        String fileExt = extension.contains("image/octet-stream") ? "png"
                : base64ImageData.substring(base64ImageData.indexOf("/") + 1, base64ImageData.indexOf(";"));

        // Create a name for the saved image
        String imageName = System.currentTimeMillis() + "." + fileExt;

        // to getting uri
        File fullpath = new File(path, imageName);
        try{
            // create folder if not exist
            if(!path.exists()){
                // create folder
                Boolean result = path.mkdirs();
                // If mkdirs returns false, the folder does not exist. The generic exception is
                // caught below and shows the same error toast.
                if (!result) {
                    throw new Exception("Failed create directory");
                }
            }

            // If a file with the same name already exists it is reused, and FileOutputStream
            // truncates it before writing.
            if (!fullpath.exists()) {
                if (!fullpath.createNewFile()) {
                    throw new IOException("Failed to create file");
                }
            }

            // Everything after the first comma is treated as the Base64 payload.
            int start = base64ImageData.indexOf(",");
            byte[] decodedBase64Data = Base64.decode(base64ImageData.substring(start+1), Base64.DEFAULT);

            // Save the data to the new file
            try (OutputStream output = new FileOutputStream(fullpath)) {
                output.write(decodedBase64Data);
            }

            // Scan the file
            MediaScannerConnection.scanFile(context,
                    new String[]{fullpath.toString()},
                    null,
                    ImageDownloader::logScanResult);

            // show notification if downloaded successfully
            String downloadedContent = base64ImageData.substring(base64ImageData.indexOf(":")+1, base64ImageData.indexOf("/"));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri fileUri = FileHelper.getFileUri(context, fullpath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, downloadedContent + "/*");

            PendingIntent pIntent = null;
            // From Android 12 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is set. That flag exists only from API 23, so older devices get FLAG_ONE_SHOT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            }


            // On Android 8 and later a notification appears only if its channel exists, so the
            // channel is created below before notify. Creating an existing channel again only
            // updates its name.
            String channelId = context.getString(R.string.default_notification_channel_id);
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(ContentHelper.getTranslation("download"))
                    .setContentTitle(imageName)
                    .setContentIntent(pIntent);
            Notification notification = nBuilder.build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // Auto-cancel removes the notification once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // A random id keeps each download's notification from replacing an earlier one.
            notificationManager.notify(new SecureRandom().nextInt(), notification);
            // The download_success translation is a format string that receives the file name.
            String messageText = String.format(ContentHelper.getTranslation("download_success"), imageName);
            ToastHelper.INSTANCE.showToast(context, ToastType.SUCCESS, messageText, Toast.LENGTH_SHORT);
        } catch (IOException e) {
            // IO failures log the full path; both catch branches show the same error toast.
            Timber.i(e,"ExternalStorage: Error writing "+fullpath);
            ToastHelper.INSTANCE.showToast(context, ToastType.ERROR, ContentHelper.getTranslation("download_error"),Toast.LENGTH_SHORT);
        } catch (Exception e) {
            Timber.i(e,"ExternalStorage: Error writing");
            ToastHelper.INSTANCE.showToast(context, ToastType.ERROR, ContentHelper.getTranslation("download_error"), Toast.LENGTH_SHORT);
        }

        return fullpath.toString();
    }

    /**
     * The file name is the last slash-separated segment, e.g. files/report.pdf gives report.pdf.
     * Returns the DownloadManager id for tracking, or -1 after logging the exception when the URL
     * or request is rejected.
     */
    public static long enqueueDownload(Context context, String url, int visibility){
        try {
            String[] split = url.split("/");
            String fileName = split[split.length - 1];
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(visibility);  // if value 1, notif exist; if value 2, notif dissapear
            DownloadManager dm =  (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            return dm.enqueue(request);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
        return -1;
    }

    public static void downloadFile(Context context, String url, String mimeType, String userAgent, String contentDisposition){
        // Data URLs never reach DownloadManager; mimeType is passed as the extension argument.
        if(url.startsWith("data:")){
            saveBase64Image(context, url, mimeType);
            return;
        }
        // The name is guessed from the URL, the Content-Disposition header and the MIME type.
        String fileName = URLUtil.guessFileName(
                url,
                contentDisposition,
                mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // Forwarding the WebView cookies and user agent gives the server the same cookies and
        // agent as the page that offered the download.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription(ContentHelper.getTranslation("download_message"));
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

        // The toast appears as soon as the request is enqueued, before any bytes arrive;
        // DownloadManager's notification shows completion.
        ToastHelper.INSTANCE.showToast(context, ToastType.NONE, ContentHelper.getTranslation("download_message"), Toast.LENGTH_SHORT);
    }

    /**
     * If accessToken is null or empty, no Authorization header is sent, while the device UUID and
     * auth-type headers are always added. The file is saved as transactionCode.pdf in Downloads.
     * The returned id lets callers track the download; it is -1 when an exception was caught and
     * logged.
     */
    public static long downloadPdf(Context context, String accessToken, String title, String url, String transactionCode){
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            if(accessToken != null && !accessToken.isEmpty()){
                request.addRequestHeader("Authorization", "Bearer " + accessToken);
            }
            request.addRequestHeader("X-Device", preferences.getDeviceUuid());
            request.addRequestHeader("Ciam-Type", preferences.getAuthType());
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, transactionCode+ ".pdf");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/pdf");
            request.setTitle(title);
            request.setDescription(title);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId =  manager.enqueue(request);
            return downloadId;
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }
        return -1;
    }

    /**
     * Completion callback for the media scanner. It only logs the scanned path and the content URI
     * it was given, which is null when scanning failed.
     */
    private static void logScanResult(String path, Uri uri) {
         Timber.i("ExternalStorage: Scanned " + path + ":");
         Timber.i("ExternalStorage: -> uri=" + uri);
    }
}
