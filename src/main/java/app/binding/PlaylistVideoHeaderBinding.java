/*
 * Binds a playlist video header whose root ConstraintLayout holds an expand button, an info text
 * and a title text. bind resolves the three children by id and reuses the root as the container.
 * The private constructor then stores everything in final fields. Because container is the root
 * itself, container and getRoot() refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.co.obrolia.R;

public final class PlaylistVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton expandButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  private PlaylistVideoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPlaylistVideoHeaderExpand,
      @NonNull ConstraintLayout containerPlaylistVideoHeader,
      @NonNull TextView textPlaylistVideoHeaderInfo,
      @NonNull TextView textPlaylistVideoHeaderTitle) {
    this.rootView = rootView;
    this.expandButton = buttonPlaylistVideoHeaderExpand;
    this.container = containerPlaylistVideoHeader;
    this.infoText = textPlaylistVideoHeaderInfo;
    this.titleText = textPlaylistVideoHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistVideoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonPlaylistVideoHeaderExpand;
      MaterialButton buttonPlaylistVideoHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaylistVideoHeaderExpand == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the info and title lookups
      // run.
      ConstraintLayout containerPlaylistVideoHeader = (ConstraintLayout) rootView;

      id = R.id.textPlaylistVideoHeaderInfo;
      TextView textPlaylistVideoHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPlaylistVideoHeaderInfo == null) {
        break missingId;
      }

      // Title is checked last, so its absence is reported only when the button and the info text
      // were both found.
      id = R.id.textPlaylistVideoHeaderTitle;
      TextView textPlaylistVideoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlaylistVideoHeaderTitle == null) {
        break missingId;
      }

      return new PlaylistVideoHeaderBinding((ConstraintLayout) rootView,
          buttonPlaylistVideoHeaderExpand, containerPlaylistVideoHeader, textPlaylistVideoHeaderInfo,
          textPlaylistVideoHeaderTitle);
    }
    // id holds whichever lookup failed, and its resource name is put in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
