/*
 * Android file helpers for a picker: copying a content Uri into a temporary file named after its
 * display name, resolving that name, and starting loaders or a task that feed results to list
 * callbacks. copyUriToFile chains getFileName, splitFileName and renameFile, then streams the
 * bytes through copyClamped, copyStream and copyWithBuffer. Directory loading uses loader ids 1
 * and 3 in the activity's LoaderManager and restarts an existing loader so that new arguments take
 * effect.
 */
package picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.callback.DirectoryLoaderCallback;
import app.callback.ListCallback;

import task.FileLoadTask;

import com.peldavik.jupuk.model.Document;
import com.peldavik.jupuk.model.PhotoDirectory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    /**
     * Reads until read returns -1, writes exactly the bytes read on each pass, and returns the
     * byte total as a long.
     */
    private static long copyWithBuffer(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        long total = 0;
        int c;

        while ((c = in.read(buffer)) != -1) {
            total += (long) c;
            out.write(buffer, 0, c);
        }

        return total;
    }

    /**
     * The caller owns the returned file, which is also marked for deletion when the JVM exits. If
     * the resolver yields no stream, the file is still created but left empty.
     */
    public static File copyUriToFile(Context context, Uri fileUri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(fileUri);

        // getName strips any directory part the display name carries, so x/y.pdf becomes y.pdf.
        String fileName = new File(getFileName(context, fileUri)).getName();
        String[] splitName = splitFileName(fileName);
        File tempFile;
        // createTempFile rejects prefixes shorter than three characters, so short base names fall
        // back to temp. Example: ab.pdf gives prefix temp and suffix .pdf.
        if (splitName[0].length() < 4) {
            tempFile = File.createTempFile("temp", splitName[1]);
        } else {
            tempFile = File.createTempFile(splitName[0], splitName[1]);
        }
        // Replaces the random temp name with the real file name in the same directory, and
        // deleteOnExit is registered after this so it targets the final path.
        tempFile = renameFile(tempFile, fileName);
        tempFile.deleteOnExit();

        FileOutputStream out = null;
        try {
            // An open failure is logged and then rethrown, so the outer finally still closes the
            // input stream.
            try {
                out = new FileOutputStream(tempFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw e;
            }

            if (in != null) {
                copyClamped(in, out);
            }
        } finally {
            // The nested finally closes the output stream even when closing the input throws.
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }

        return tempFile;
    }

    /**
     * Prefers the provider's DISPLAY_NAME for content Uris, logging query errors and falling
     * through. When no name is found, it uses the last path segment, so /storage/docs/b.txt gives
     * b.txt.
     */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Uses loader id 1: restartLoader replaces an existing loader with the new args, while
     * initLoader creates one on the first call.
     */
    public static void loadPhotoDirectories(FragmentActivity context, Bundle args, ListCallback<PhotoDirectory> directoryCallback) {
        DirectoryLoaderCallback dirLoaderCallback;
        final LoaderManager loaderManager = LoaderManager.getInstance(context);
        Loader loader = loaderManager.getLoader(1);
        dirLoaderCallback = new DirectoryLoaderCallback(context, directoryCallback);
        if (loader != null) {
            loaderManager.restartLoader(1, args, dirLoaderCallback);
        } else {
            loaderManager.initLoader(1, args, dirLoaderCallback);
        }
    }

    /**
     * Same as loadPhotoDirectories but on loader id 3, so both loaders can coexist.
     */
    public static void loadAlternateDirectories(FragmentActivity context, Bundle args, ListCallback<PhotoDirectory> completedCallback) {
        DirectoryLoaderCallback dirLoaderCallback;
        final LoaderManager loaderManager = LoaderManager.getInstance(context);
        Loader loader = loaderManager.getLoader(3);
        dirLoaderCallback = new DirectoryLoaderCallback(context, completedCallback);
        if (loader != null) {
            loaderManager.restartLoader(3, args, dirLoaderCallback);
        } else {
            loaderManager.initLoader(3, args, dirLoaderCallback);
        }
    }

    /**
     * Renames only within the file's own directory, so a name that resolves elsewhere, such as
     * ../x, leaves the file untouched and returns it. A file already at the target is deleted
     * first, and nothing happens when the new path equals the old one.
     */
    public static File renameFile(File file, String newName) {
        File newFile = new File(file.getParent(), newName);
        if (!isDirectChild(file.getAbsoluteFile().getParentFile(), newFile)) {
            return file;
        }
        if (!newFile.equals(file)) {
            if (newFile.exists()) {
                newFile.delete();
            }

            file.renameTo(newFile);
        }
        return newFile;
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved before the check. A
     * null dir or an I/O error counts as not a child.
     */
    private static boolean isDirectChild(File dir, File child) {
        if (dir == null) {
            return false;
        }
        try {
            File parent = child.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Splits at the last dot and keeps the dot in the extension: a.tar.gz gives a.tar and .gz,
     * .hidden gives an empty name and .hidden, and a name without a dot keeps the whole name with
     * no extension.
     */
    public static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        int i = fileName.lastIndexOf('.');
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }

        return new String[]{name, extension};
    }

    /**
     * Returns -1 when more than Integer.MAX_VALUE bytes were copied and the count otherwise, and
     * the copy itself is never cut short.
     */
    private static int copyClamped(InputStream in, OutputStream out) throws IOException {
        long total = copyStream(in, out);
        if (total > Integer.MAX_VALUE) {
            return -1;
        } else {
            return (int) total;
        }
    }

    private static long copyStream(InputStream in, OutputStream out) throws IOException {
        return copyWithBuffer(in, out, new byte[4096]);
    }

    /**
     * Each call creates and starts a new FileLoadTask with the activity and callback.
     */
    public static void loadDocuments(FragmentActivity activity, ListCallback<Document> fileResultCallback) {
        FileLoadTask fileLoadTask;
        fileLoadTask = new FileLoadTask(activity, fileResultCallback);
        fileLoadTask.execute();
    }
}
