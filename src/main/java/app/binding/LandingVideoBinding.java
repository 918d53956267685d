package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Binding for the video landing screen (layout activity_v3_video_landing): the highlight banner,
 * the playlists, the latest videos and the video popup.
 */
public final class LandingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bannerDescText;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ShimmerFrameLayout bannerShimmer;

  @NonNull
  public final TextView bannerTitleText;

  @NonNull
  public final TranslationTextView emptyLatestVideoText;

  @NonNull
  public final TranslationTextView failedLatestVideoText;

  @NonNull
  public final TranslationTextView failedPlaylistText;

  @NonNull
  public final RecyclerView latestVideoList;

  @NonNull
  public final ShimmerFrameLayout latestVideoShimmer;

  @NonNull
  public final LinearLayout playlistLayout;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final ShimmerFrameLayout playlistShimmer;

  @NonNull
  public final YoutubePlayerBinding popupVideoView;

  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final ImageView videoBannerImage;

  private LandingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bannerDescText,
      @NonNull LinearLayout bannerLayout,
      @NonNull ShimmerFrameLayout bannerShimmer,
      @NonNull TextView bannerTitleText,
      @NonNull TranslationTextView emptyLatestVideoText,
      @NonNull TranslationTextView failedLatestVideoText,
      @NonNull TranslationTextView failedPlaylistText,
      @NonNull RecyclerView latestVideoList,
      @NonNull ShimmerFrameLayout latestVideoShimmer,
      @NonNull LinearLayout playlistLayout,
      @NonNull RecyclerView playlistList,
      @NonNull ShimmerFrameLayout playlistShimmer,
      @NonNull YoutubePlayerBinding popupVideoView,
      @NonNull ToolbarTitleBinding toolbar,
      @NonNull ImageView videoBannerImage) {
    this.rootView = rootView;
    this.bannerDescText = bannerDescText;
    this.bannerLayout = bannerLayout;
    this.bannerShimmer = bannerShimmer;
    this.bannerTitleText = bannerTitleText;
    this.emptyLatestVideoText = emptyLatestVideoText;
    this.failedLatestVideoText = failedLatestVideoText;
    this.failedPlaylistText = failedPlaylistText;
    this.latestVideoList = latestVideoList;
    this.latestVideoShimmer = latestVideoShimmer;
    this.playlistLayout = playlistLayout;
    this.playlistList = playlistList;
    this.playlistShimmer = playlistShimmer;
    this.popupVideoView = popupVideoView;
    this.toolbar = toolbar;
    this.videoBannerImage = videoBannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_v3_video_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerDescText;
      TextView bannerDescText = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescText == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerShimmer;
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.bannerTitleText;
      TextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleText == null) {
        break missingId;
      }

      id = R.id.emptyLatestVideoText;
      TranslationTextView emptyLatestVideoText = ViewBindings.findChildViewById(rootView, id);
      if (emptyLatestVideoText == null) {
        break missingId;
      }

      id = R.id.failedLatestVideoText;
      TranslationTextView failedLatestVideoText = ViewBindings.findChildViewById(rootView, id);
      if (failedLatestVideoText == null) {
        break missingId;
      }

      id = R.id.failedPlaylistText;
      TranslationTextView failedPlaylistText = ViewBindings.findChildViewById(rootView, id);
      if (failedPlaylistText == null) {
        break missingId;
      }

      id = R.id.latestVideoList;
      RecyclerView latestVideoList = ViewBindings.findChildViewById(rootView, id);
      if (latestVideoList == null) {
        break missingId;
      }

      id = R.id.latestVideoShimmer;
      ShimmerFrameLayout latestVideoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (latestVideoShimmer == null) {
        break missingId;
      }

      id = R.id.playlistLayout;
      LinearLayout playlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView playlistList = ViewBindings.findChildViewById(rootView, id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.playlistShimmer;
      ShimmerFrameLayout playlistShimmer = ViewBindings.findChildViewById(rootView, id);
      if (playlistShimmer == null) {
        break missingId;
      }

      id = R.id.popupVideoView;
      View popupVideoView = ViewBindings.findChildViewById(rootView, id);
      if (popupVideoView == null) {
        break missingId;
      }
      YoutubePlayerBinding binding_popupVideoView = YoutubePlayerBinding.bind(popupVideoView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      id = R.id.videoBannerImage;
      ImageView videoBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (videoBannerImage == null) {
        break missingId;
      }

      return new LandingVideoBinding((FrameLayout) rootView, bannerDescText, bannerLayout, bannerShimmer, bannerTitleText, emptyLatestVideoText, failedLatestVideoText, failedPlaylistText, latestVideoList, latestVideoShimmer, playlistLayout, playlistList, playlistShimmer, binding_popupVideoView, binding_toolbar, videoBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
