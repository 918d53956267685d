/*
 * Binds the list_item_video layout to a holder of five required child views. Its only inflate
 * takes parent and attachToParent explicitly. bind looks up the five ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPlaylistVideo;

  @NonNull
  public final ImageView ivPlaylistVideo;

  @NonNull
  public final ImageView ivPlaylistVideoBtnPlay;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvVideoDesc;

  private VideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPlaylistVideo, @NonNull ImageView ivPlaylistVideo,
      @NonNull ImageView ivPlaylistVideoBtnPlay, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvVideoDesc) {
    this.rootView = rootView;
    this.cvPlaylistVideo = cvPlaylistVideo;
    this.ivPlaylistVideo = ivPlaylistVideo;
    this.ivPlaylistVideoBtnPlay = ivPlaylistVideoBtnPlay;
    this.tvBannerTitle = tvBannerTitle;
    this.tvVideoDesc = tvVideoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload here, so callers pass parent and attachToParent themselves.
   */
  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item's own root rather than parent.
    View root = inflater.inflate(R.layout.list_item_video, parent, false);
    if (attachToParent) {
      // A true attachToParent calls addView on parent directly, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.cvPlaylistVideo;
      // The cast from the generic lookup happens here, so a cvPlaylistVideo view that is not a
      // CardView fails with ClassCastException instead of the missing-view message.
      CardView cvPlaylistVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaylistVideo == null) {
        break missingId;
      }

      id = R.id.ivPlaylistVideo;
      ImageView ivPlaylistVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistVideo == null) {
        break missingId;
      }

      id = R.id.ivPlaylistVideoBtnPlay;
      ImageView ivPlaylistVideoBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistVideoBtnPlay == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoDesc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root class throws
      // ClassCastException here.
      return new VideoListItemBinding((ConstraintLayout) rootView, cvPlaylistVideo,
          ivPlaylistVideo, ivPlaylistVideoBtnPlay, tvBannerTitle, tvVideoDesc);
    }
    // Example: if ivPlaylistVideoBtnPlay is absent, the first two lookups pass, id stays
    // R.id.ivPlaylistVideoBtnPlay, and the message ends in :id/ivPlaylistVideoBtnPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
