/*
 * Builds folder paths for app media and classifies files by extension. The picture and image
 * methods return the same folder under the app-specific external pictures directory, while the
 * sound and ticket folders sit under the shared external storage root. Every path has the form
 * base/app name/Media/folder, and none of the methods create the directory.
 */
package id.co.obrolia.helper.view;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import id.co.obrolia.R;

import java.io.File;

public class FileHelper {
    public static File getPicturesDir(Context context) {
        String folderName = "Dunia Games Images";
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + context.getString(R.string.app_name) + File.separator + "Media" + "/" + folderName);
    }

    public static File getImagesDir(Context context) {
        String folderName = "Dunia Games Images";
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + context.getString(R.string.app_name) + File.separator + "Media" + "/" + folderName);
    }

    public static File getSoundsDir(Context context) {
        String folderName = "Dunia Games Sounds";
        return new File(Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.app_name) + File.separator + "Media" + "/" + folderName);
    }

    public static File getTicketsDir(Context context) {
        String folderName = "Dunia Games Tickets";
        return new File(Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.app_name) + File.separator + "Media" + "/" + folderName);
    }

    /**
     * The package name doubles as the FileProvider authority, so a provider with that authority
     * must be declared and its paths must cover mediaFile, otherwise FileProvider throws.
     */
    public static Uri getFileUri(Context context, File mediaFile) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), mediaFile);
    }

    /**
     * Matching is by suffix and is case-sensitive: "a.png" matches but "a.PNG" does not.
     */
    public static boolean isImageFile(String path) {
        String[] extensions = {"jpg", "jpeg", "png"};
        for (int i = 0; i < 3; i++) {
            if (path.endsWith(extensions[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean isJpegFile(String path) {
        String[] extensions = {"jpg", "jpeg"};
        for (int i = 0; i < 2; i++) {
            if (path.endsWith(extensions[i])) {
                return true;
            }
        }
        return false;
    }
}
