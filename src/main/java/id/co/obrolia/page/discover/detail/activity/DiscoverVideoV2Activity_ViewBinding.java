/*
 * Binds the video screen's views to fields on the activity and clears them again on unbind. The
 * constructor calls the base binding first. It then looks up each view by id with required
 * lookups, so a layout missing any of these ids makes Butterknife throw during binding. No click
 * listeners are attached here. unbind nulls every field before calling the base unbind, and a
 * second call throws.
 */
package id.co.obrolia.page.discover.detail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public final class DiscoverVideoV2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscoverVideoV2Activity target;

  @UiThread
  public DiscoverVideoV2Activity_ViewBinding(DiscoverVideoV2Activity target, View source) {
    // The base class binds its shared views before this class adds the video ones.
    super(target, source);

    this.target = target;

    target.discoverReadDurationText = Utils.findRequiredViewAsType(source, R.id.text_discover_read_duration, "field 'discoverReadDurationText'", TextView.class);
    target.discoverTitleText = Utils.findRequiredViewAsType(source, R.id.text_discover_title, "field 'discoverTitleText'", TextView.class);
    target.discoverDetailText = Utils.findRequiredViewAsType(source, R.id.text_discover_detail, "field 'discoverDetailText'", TextView.class);
    target.viewCountText = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'viewCountText'", TextView.class);
    target.discoverAuthorProfileImage = Utils.findRequiredViewAsType(source, R.id.image_discover_author_profile, "field 'discoverAuthorProfileImage'", CircleImageView.class);
    target.discoverAuthorNameText = Utils.findRequiredViewAsType(source, R.id.text_discover_author_name, "field 'discoverAuthorNameText'", TextView.class);
    target.discoverDescription = Utils.findRequiredViewAsType(source, R.id.web_discover_description, "field 'discoverDescription'", AdvancedWebView.class);
    target.likeCountText = Utils.findRequiredViewAsType(source, R.id.text_like_count, "field 'likeCountText'", TextView.class);
    target.discoverArticleRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_discover_article, "field 'discoverArticleRecycler'", RecyclerView.class);
    target.relatedVideoContainer = Utils.findRequiredViewAsType(source, R.id.container_related_video, "field 'relatedVideoContainer'", ConstraintLayout.class);
    // Taken as a plain View with no cast, so any view type under this id is accepted.
    target.detailView = Utils.findRequiredView(source, R.id.constraintLayout_detail, "field 'detailView'");
    target.shimmerViewCount = Utils.findRequiredViewAsType(source, R.id.shimmer_view_count, "field 'shimmerViewCount'", ShimmerFrameLayout.class);
    target.viewCountLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'viewCountLayout'", LinearLayout.class);
    // The screen binds both a YouTube player view and a web view here, so the layout must contain
    // both ids.
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_discover, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.videoWebView = Utils.findRequiredViewAsType(source, R.id.video_web_view, "field 'videoWebView'", AdvancedWebView.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'loadingImage'", ImageView.class);
    target.tagsList = Utils.findRequiredViewAsType(source, R.id.recycler_discover_tag, "field 'tagsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverVideoV2Activity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from this point on.
    this.target = null;

    target.discoverReadDurationText = null;
    target.discoverTitleText = null;
    target.discoverDetailText = null;
    target.viewCountText = null;
    target.discoverAuthorProfileImage = null;
    target.discoverAuthorNameText = null;
    target.discoverDescription = null;
    target.likeCountText = null;
    target.discoverArticleRecycler = null;
    target.relatedVideoContainer = null;
    target.detailView = null;
    target.shimmerViewCount = null;
    target.viewCountLayout = null;
    target.youtubePlayerView = null;
    target.videoWebView = null;
    target.loadingImage = null;
    target.tagsList = null;

    // The base unbind runs after this class's own fields are released.
    super.unbind();
  }
}
