package task;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import app.callback.ListCallback;
import com.peldavik.jupuk.model.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists the device's non-media files (MediaStore.Files, media type none) off the main thread and
 * hands them to the callback on the main thread.
 */
public class FileLoadTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final FragmentActivity activity;
    private final ListCallback<Document> callback;

    public FileLoadTask(FragmentActivity activity, ListCallback<Document> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void execute() {
        final ContentResolver resolver = activity.getContentResolver();
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final List<Document> documents = load(resolver);
            main.post(() -> callback.onItemsReady(documents));
        });
    }

    private static List<Document> load(ContentResolver resolver) {
        List<Document> documents = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME};
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE)};
        try (Cursor cursor = resolver.query(uri, projection, selection, args,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    documents.add(new Document(id, name, ContentUris.withAppendedId(uri, id)));
                }
            }
        }
        return documents;
    }
}
