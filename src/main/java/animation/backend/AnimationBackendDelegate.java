/*
 * Forwards every AnimationBackend call to a wrapped backend and answers with neutral defaults when
 * that backend is null: -1 for intrinsic size, 0 for frame count, duration and loops, and false
 * from drawFrame. The setters record the last alpha, color filter and bounds whether or not a
 * backend exists. Subclasses such as AutoStopBackend override single calls and reach the backend
 * through super.
 */
package animation.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;

/**
 * An AnimationBackend that delegates all calls to {@param T backend} if it's not <c>null</c>.
 * Subclasses can "hook" specific calls by overriding certain methods.
 */
public class AnimationBackendDelegate<T extends AnimationBackend> implements AnimationBackend {

  /**
   * Sentinel -1 means setAlpha was never called; otherwise this holds the last 0..255 value.
   */
  @IntRange(from = -1, to = 255)
  private int alpha = -1;
  private ColorFilter colorFilter;
  private Rect bounds;
  private T backend;

  public AnimationBackendDelegate(T backend) {
    this.backend = backend;
  }

  @Override
  public int getIntrinsicWidth() {
    return backend == null ? -1 : backend.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return backend == null ? -1 : backend.getIntrinsicHeight();
  }

  @Override
  public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    if (backend != null) {
      backend.setAlpha(alpha);
    }
    // Recorded even when no backend is present, after forwarding to it.
    this.alpha = alpha;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    if (backend != null) {
      backend.setColorFilter(colorFilter);
    }
    this.colorFilter = colorFilter;
  }

  @Override
  public void setBounds(Rect bounds) {
    if (backend != null) {
      backend.setBounds(bounds);
    }
    this.bounds = bounds;
  }

  @Override
  public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
    // Short-circuits to false without a backend, so no draw is attempted.
    return backend != null && backend.drawFrame(parent, canvas, frameNumber);
  }

  @Override
  public int getFrameCount() {
    return backend == null ? 0 : backend.getFrameCount();
  }

  @Override
  public int getFrameDurationMs(int frameNumber) {
    return backend == null ? 0 : backend.getFrameDurationMs(frameNumber);
  }

  @Override
  public int getLoopCount() {
    return backend == null ? 0 : backend.getLoopCount();
  }

  @Override
  public void clear() {
    if (backend != null) {
      backend.clear();
    }
  }
}
