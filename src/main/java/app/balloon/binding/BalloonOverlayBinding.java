/*
 * Wraps the balloon overlay layout, whose root view is itself the single overlay view, so getRoot
 * and balloonOverlay refer to the same object. inflate builds the layout and delegates to bind,
 * which only checks and casts the root.
 */
package app.balloon.binding;

import com.skydoves.balloon.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class BalloonOverlayBinding implements ViewBinding {
  @NonNull private final BalloonAnchorOverlayView rootView;

  @NonNull public final BalloonAnchorOverlayView balloonOverlay;

  private BalloonOverlayBinding(@NonNull BalloonAnchorOverlayView rootView,
      @NonNull BalloonAnchorOverlayView balloonOverlay) {
    this.rootView = rootView;
    this.balloonOverlay = balloonOverlay;
  }

  @Override
  @NonNull
  public BalloonAnchorOverlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached at inflate time, so the returned view is the overlay view itself.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_balloon_overlay_library_skydoves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonOverlayBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView". A root of any other type fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BalloonAnchorOverlayView balloonOverlay = (BalloonAnchorOverlayView) rootView;

    return new BalloonOverlayBinding((BalloonAnchorOverlayView) rootView, balloonOverlay);
  }
}
