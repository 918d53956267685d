/*
 * Contract for something that draws numbered animation frames onto a canvas, takes alpha, color
 * filter and bounds from outside, reports its intrinsic size, and releases state through clear.
 */
package animation.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;

/** An animation backend. */
public interface AnimationBackend extends AnimationInformation {

  int getIntrinsicWidth();

  int getIntrinsicHeight();

  void setAlpha(@IntRange(from = 0, to = 255) int alpha);

  void setColorFilter(ColorFilter colorFilter);

  void setBounds(Rect bounds);

  boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber);

  void clear();
}
