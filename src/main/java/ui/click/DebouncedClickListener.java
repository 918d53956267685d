package ui.click;

import android.view.View;

/**
 * A {@link View.OnClickListener} that ignores further clicks, across all instances, until the
 * reset posted to the clicked view with {@link View#post(Runnable)} has run.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * This flag is static, so one accepted click on any view blocks clicks on every instance until
     * the reset runs. It is read and written without synchronization and relies on click callbacks
     * arriving on the UI thread.
     */
    static boolean enabled = true;
    /**
     * A single shared reset task, so no Runnable is allocated per click.
     */
    private static final Runnable resetTask = DebouncedClickListener::resetEnabled;

    @Override
    public final void onClick(View v) {
        // Suppressed clicks do nothing at all, and onDebouncedClick is not called for them.
        if (enabled) {
            // The flag is cleared before the subclass callback runs, so a click raised from inside
            // onDebouncedClick is ignored too.
            enabled = false;
            // The reset is posted before the callback. If onDebouncedClick throws, clicks are
            // still re-enabled once the queued task runs.
            v.post(resetTask);
            onDebouncedClick(v);
        }
    }

    /**
     * Called for a click that was not suppressed.
     *
     * @param v The clicked view.
     */
    public abstract void onDebouncedClick(View v);

    /**
     * Allows clicks again.
     */
    private static void resetEnabled() {
        enabled = true;
    }
}
