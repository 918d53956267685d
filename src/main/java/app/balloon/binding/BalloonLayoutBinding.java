/*
 * Holds typed references to the views of the balloon layout. inflate builds the layout from its
 * resource and hands the root to bind. bind looks up each required child by id and packs the
 * results into one immutable object. getRoot returns the same FrameLayout that bind received,
 * which also serves as the container field. A layout missing any required child makes bind throw
 * instead of returning a partial binding.
 */
package app.balloon.binding;

import com.skydoves.balloon.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

public final class BalloonLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Same instance as rootView, because bind casts the root itself rather than searching for a
   * child.
   */
  @NonNull public final FrameLayout balloonContainer;

  @NonNull public final AppCompatImageView balloonArrow;

  @NonNull public final RadiusLayout balloonCard;

  @NonNull public final FrameLayout balloonContent;

  @NonNull public final VectorTextView balloonText;

  @NonNull public final FrameLayout balloonWrapper;

  private BalloonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout balloonContainer, @NonNull AppCompatImageView balloonArrow,
      @NonNull RadiusLayout balloonCard, @NonNull FrameLayout balloonContent,
      @NonNull VectorTextView balloonText, @NonNull FrameLayout balloonWrapper) {
    this.rootView = rootView;
    this.balloonContainer = balloonContainer;
    this.balloonArrow = balloonArrow;
    this.balloonCard = balloonCard;
    this.balloonContent = balloonContent;
    this.balloonText = balloonText;
    this.balloonWrapper = balloonWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root rather than
    // parent, and parent only supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_balloon_library_skydoves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout, and
      // this happens before any child lookup.
      FrameLayout balloonContainer = (FrameLayout) rootView;

      // id is set before each lookup so that after a break it names the view that failed. For
      // example, a missing card leaves id equal to R.id.balloon_card, and the content, text and
      // wrapper lookups never run.
      id = R.id.balloon_arrow;
      AppCompatImageView balloonArrow = rootView.findViewById(id);
      if (balloonArrow == null) {
        break missingId;
      }

      id = R.id.balloon_card;
      RadiusLayout balloonCard = rootView.findViewById(id);
      if (balloonCard == null) {
        break missingId;
      }

      id = R.id.balloon_content;
      FrameLayout balloonContent = rootView.findViewById(id);
      if (balloonContent == null) {
        break missingId;
      }

      id = R.id.balloon_text;
      VectorTextView balloonText = rootView.findViewById(id);
      if (balloonText == null) {
        break missingId;
      }

      id = R.id.balloon_wrapper;
      FrameLayout balloonWrapper = rootView.findViewById(id);
      if (balloonWrapper == null) {
        break missingId;
      }

      return new BalloonLayoutBinding((FrameLayout) rootView, balloonContainer, balloonArrow,
          balloonCard, balloonContent, balloonText, balloonWrapper);
    }
    // Turns the numeric id into its resource name for the message. This is reached only through a
    // break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
