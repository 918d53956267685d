/*
 * Runs submitted tasks on the Android main thread by posting them to a Handler bound to the main
 * Looper, so they run later even when submitted from that thread.
 */
package app.concurrent.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        mainThreadHandler.post(command);
    }
}
