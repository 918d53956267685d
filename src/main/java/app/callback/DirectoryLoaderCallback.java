package app.callback;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.peldavik.jupuk.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device's images (MediaStore, newest first) and hands them to the callback grouped by
 * folder (bucket), in the order each folder first appears.
 */
public class DirectoryLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;
    private final ListCallback<PhotoDirectory> callback;

    public DirectoryLoaderCallback(Context context, ListCallback<PhotoDirectory> callback) {
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        Map<String, PhotoDirectory> directories = new LinkedHashMap<>();
        if (data != null && data.moveToFirst()) {
            do {
                long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                PhotoDirectory directory = directories.get(bucketId);
                if (directory == null) {
                    directory = new PhotoDirectory(bucketId, name);
                    directories.put(bucketId, directory);
                }
                directory.addPhoto(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
            } while (data.moveToNext());
        }
        List<PhotoDirectory> list = new ArrayList<>(directories.values());
        callback.onItemsReady(list);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
