/*
 * Wraps a backend so that drawing keeps a watchdog alive. Each drawFrame records the clock time
 * and makes sure one stop check is pending on the executor. When the check runs after stopDelayMs,
 * it fires the InactivityListener if no draw happened within inactivityTimeoutMs; otherwise it
 * queues another check. The isScheduled flag is guarded by the instance lock and shared between
 * drawFrame and the runnable.
 */
package animation.backend;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.common.time.MonotonicClock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Notifies an InactivityListener once no frame has been drawn for a while. */
public class AutoStopBackend<T extends AnimationBackend>
        extends AnimationBackendDelegate<T> {

  private final MonotonicClock monotonicClock;

  private final ScheduledExecutorService scheduledExecutor;

  private InactivityListener inactivityListener;

  private boolean isScheduled = false;
  /**
   * A stop check counts as inactive only when more than this many ms have passed since the last
   * draw.
   */
  private long inactivityTimeoutMs = 2000;
  private long lastDrawTimeMs;
  private long stopDelayMs = 1000;

  public static <T extends AnimationBackend> AnimationBackendDelegate<T> create(
          T backend,
          InactivityListener inactivityListener,
          MonotonicClock monotonicClock,
          ScheduledExecutorService scheduledExecutorServiceForUiThread) {
    return new AutoStopBackend<T>(
            backend, inactivityListener, monotonicClock, scheduledExecutorServiceForUiThread);
  }

  /**
   * Creates an AutoStopBackend where the supplied backend implements InactivityListener.
   */
  public static <T extends AnimationBackend & InactivityListener>
  AnimationBackendDelegate<T> createWithSelfListener(
          T backend,
          MonotonicClock monotonicClock,
          ScheduledExecutorService scheduledExecutorServiceForUiThread) {
    // Passes the backend twice, once as the drawn delegate and once as its own inactivity
    // listener.
    return create(backend, backend, monotonicClock, scheduledExecutorServiceForUiThread);
  }

  private AutoStopBackend(
          T backend,
          InactivityListener inactivityListener,
          MonotonicClock monotonicClock,
          ScheduledExecutorService scheduledExecutorServiceForUiThread) {
    super(backend);
    this.inactivityListener = inactivityListener;
    this.monotonicClock = monotonicClock;
    this.scheduledExecutor = scheduledExecutorServiceForUiThread;
  }

  @Override
  public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
    lastDrawTimeMs = monotonicClock.now();
    boolean result = super.drawFrame(parent, canvas, frameNumber);
    scheduleStop();
    return result;
  }

  private synchronized void scheduleStop() {
    // Keeps at most one stop runnable queued, however often frames are drawn.
    if (!isScheduled) {
      isScheduled = true;
      scheduledExecutor.schedule(stopRunnable, stopDelayMs, TimeUnit.MILLISECONDS);
    }
  }

  private final Runnable stopRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (AutoStopBackend.this) {
        // Cleared first so that the scheduleStop below, or a later draw, can queue a fresh check.
        isScheduled = false;
        if (isInactive()) {
          if (inactivityListener != null) {
            inactivityListener.onInactive();
          }
        } else {
          scheduleStop();
        }
      }
    }
  };

  private boolean isInactive() {
    // Example: last draw at 10000 and now 12500 gives 2500 > 2000, so inactive. At 11500 the gap
    // is 1500, so another check is queued 1000 ms later.
    return monotonicClock.now() - lastDrawTimeMs > inactivityTimeoutMs;
  }

  /** Listener for when the backend becomes inactive. */
  public interface InactivityListener {
    void onInactive();
  }
}
