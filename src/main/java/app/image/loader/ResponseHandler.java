/*
 * Runs on the main looper and forwards progress messages, those whose what is 1 and which carry a
 * ProgressUpdate, to a ByteProgressListener as current and total byte counts.
 */
package app.image.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import network.listener.ByteProgressListener;
import network.model.ProgressUpdate;

public class ResponseHandler extends Handler {

    private final ByteProgressListener callback;

    public ResponseHandler(ByteProgressListener callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            // progress update
            case 1:
                // With no callback the update is dropped; any other message code falls through to
                // the Handler default.
                if (callback != null) {
                    ProgressUpdate pair = (ProgressUpdate) msg.obj;
                    callback.onProgress(pair.currentBytes, pair.totalBytes);
                }
                break;

            default:
                super.handleMessage(msg);
        }
    }
}
