/*
 * Binds the playlist detail screen: a header with the playlist image, title, last-updated text,
 * video count and a play button, and a video list with a loading shimmer and a failure message,
 * all inside a scroll view under a toolbar. The toolbar is an included layout, so it is exposed as
 * a nested ToolbarTitleBinding, while every other field is a direct view. inflate builds the
 * screen and passes its root to bind. bind looks up each view in a fixed order and either returns
 * a complete instance or throws for the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class PlaylistDetailV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier. It is a helper that positions other views and draws nothing, yet
   * bind still requires it, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView ivPlaylist;

  /**
   * The video list. This binding only holds the reference, and adapter setup is the caller's job.
   */
  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final ShimmerFrameLayout shimmerVideo;

  @NonNull
  public final NestedScrollView svPlaylistDetail;

  /**
   * Nested binding for the included toolbar. Its inner views are reached through this object.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarPlaylistDetail;

  @NonNull
  public final TranslationTextView tvFailedVideo;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvPlaylistTitle;

  @NonNull
  public final TextView tvVideoCount;

  private PlaylistDetailV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull ImageButton btnPlay, @NonNull ImageView ivPlaylist,
      @NonNull RecyclerView rvVideo, @NonNull ShimmerFrameLayout shimmerVideo,
      @NonNull NestedScrollView svPlaylistDetail, @NonNull ToolbarTitleBinding toolbarPlaylistDetail,
      @NonNull TranslationTextView tvFailedVideo, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvPlaylistTitle, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.btnPlay = btnPlay;
    this.ivPlaylist = ivPlaylist;
    this.rvVideo = rvVideo;
    this.shimmerVideo = shimmerVideo;
    this.svPlaylistDetail = svPlaylistDetail;
    this.toolbarPlaylistDetail = toolbarPlaylistDetail;
    this.tvFailedVideo = tvFailedVideo;
    this.tvLastUpdated = tvLastUpdated;
    this.tvPlaylistTitle = tvPlaylistTitle;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistDetailV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached. The caller
    // places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistDetailV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the screen root, not the parent, and bind
    // receives the layout it expects.
    View root = inflater.inflate(R.layout.activity_playlist_detail_v3, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistDetailV3Binding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id naming the first missing
    // view. For example, if barrier_header and btnPlay are present but ivPlaylist is absent, the
    // error names ivPlaylist.
    missingId: {
      id = R.id.barrier_header;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivPlaylist;
      ImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.shimmerVideo;
      ShimmerFrameLayout shimmerVideo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideo == null) {
        break missingId;
      }

      id = R.id.svPlaylistDetail;
      NestedScrollView svPlaylistDetail = ViewBindings.findChildViewById(rootView, id);
      if (svPlaylistDetail == null) {
        break missingId;
      }

      id = R.id.toolbarPlaylistDetail;
      // Found as a plain View because its concrete type belongs to the toolbar layout.
      // ToolbarTitleBinding.bind then checks that layout's own children.
      View toolbarPlaylistDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaylistDetail == null) {
        break missingId;
      }
      // Any failure inside the toolbar's bind propagates from here, before tvFailedVideo and the
      // remaining text views are looked up.
      ToolbarTitleBinding binding_toolbarPlaylistDetail = ToolbarTitleBinding.bind(toolbarPlaylistDetail);

      id = R.id.tvFailedVideo;
      TranslationTextView tvFailedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedVideo == null) {
        break missingId;
      }

      id = R.id.tvLastUpdated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tvPlaylistTitle;
      TextView tvPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the toolbar passed as its nested binding
      // rather than the raw view.
      return new PlaylistDetailV3Binding((ConstraintLayout) rootView, barrierHeader, btnPlay,
          ivPlaylist, rvVideo, shimmerVideo, svPlaylistDetail, binding_toolbarPlaylistDetail,
          tvFailedVideo, tvLastUpdated, tvPlaylistTitle, tvVideoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
