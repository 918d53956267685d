/*
 * Binds the article screen's views to fields on the activity and clears them again on unbind. The
 * constructor calls the base binding first, then looks up each view by id. Each lookup is
 * required, so a layout without one of these ids makes Butterknife throw while the screen is being
 * bound. The follow button also gets a click listener that calls doFollow on the activity. unbind
 * nulls every field, removes that listener and then calls the base unbind. A second unbind throws.
 */
package id.co.obrolia.page.discover.detail.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class DiscoverArticleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks this binding as already cleared.
   */
  private DiscoverArticleActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the button and remove its
   * listener after that field is nulled.
   */
  private View followButtonView;

  @UiThread
  public DiscoverArticleActivity_ViewBinding(final DiscoverArticleActivity target, View source) {
    // The base class binds its own views first, so they exist before this class adds the article
    // ones.
    super(target, source);

    this.target = target;

    target.discoverArticleImage = Utils.findRequiredViewAsType(source, R.id.image_discover_article, "field 'discoverArticleImage'", ImageView.class);
    target.discoverReadDurationText = Utils.findRequiredViewAsType(source, R.id.text_discover_read_duration, "field 'discoverReadDurationText'", TextView.class);
    target.discoverTitleText = Utils.findRequiredViewAsType(source, R.id.text_discover_title, "field 'discoverTitleText'", TextView.class);
    target.discoverDetailText = Utils.findRequiredViewAsType(source, R.id.text_discover_detail, "field 'discoverDetailText'", TextView.class);
    target.discoverAuthorProfileImage = Utils.findRequiredViewAsType(source, R.id.image_discover_author_profile, "field 'discoverAuthorProfileImage'", CircleImageView.class);
    target.discoverAuthorNameText = Utils.findRequiredViewAsType(source, R.id.text_discover_author_name, "field 'discoverAuthorNameText'", TextView.class);
    target.discoverDescription = Utils.findRequiredViewAsType(source, R.id.web_discover_description, "field 'discoverDescription'", AdvancedWebView.class);
    // Looked up once as a plain View because it serves both the field and the click handler; the
    // message names both so a missing-id error points at each use.
    View view = Utils.findRequiredView(source, R.id.button_discover_follow, "field 'discoverFollowButton' and method 'doFollow'");
    target.discoverFollowButton = Utils.castView(view, R.id.button_discover_follow, "field 'discoverFollowButton'", Button.class);
    followButtonView = view;
    // The parameter is final so this anonymous listener can capture it; clicks are handled in
    // onDebouncedClick, which forwards to doFollow.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.doFollow();
      }
    });
    target.tagsList = Utils.findRequiredViewAsType(source, R.id.recycler_discover_tag, "field 'tagsList'", RecyclerView.class);
    target.relatedList = Utils.findRequiredViewAsType(source, R.id.recycler_discover_article, "field 'relatedList'", RecyclerView.class);
    target.relatedArticleContainer = Utils.findRequiredViewAsType(source, R.id.container_related_article, "field 'relatedArticleContainer'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.bottomView = Utils.findRequiredView(source, R.id.view2, "field 'bottomView'");
    target.actionBar1 = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar1'", ConstraintLayout.class);
    target.articleSection = Utils.findRequiredViewAsType(source, R.id.child_1, "field 'articleSection'", ConstraintLayout.class);
    target.contentRatingView = Utils.findRequiredViewAsType(source, R.id.content_rating_view, "field 'contentRatingView'", ConstraintLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
    target.ratingScoreText = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'ratingScoreText'", TextView.class);
    target.ratingCommentText = Utils.findRequiredViewAsType(source, R.id.rating_comment, "field 'ratingCommentText'", TextView.class);
    target.ratingCategoryText = Utils.findRequiredViewAsType(source, R.id.rating_category, "field 'ratingCategoryText'", TextView.class);
    target.readingProgressBar = Utils.findRequiredViewAsType(source, R.id.reading_progress_bar, "field 'readingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DiscoverArticleActivity target = this.target;
    // A second unbind fails loudly instead of nulling an activity that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverArticleImage = null;
    target.discoverReadDurationText = null;
    target.discoverTitleText = null;
    target.discoverDetailText = null;
    target.discoverAuthorProfileImage = null;
    target.discoverAuthorNameText = null;
    target.discoverDescription = null;
    target.discoverFollowButton = null;
    target.tagsList = null;
    target.relatedList = null;
    target.relatedArticleContainer = null;
    target.scrollView = null;
    target.bottomView = null;
    target.actionBar1 = null;
    target.articleSection = null;
    target.contentRatingView = null;
    target.ratingBar = null;
    target.ratingScoreText = null;
    target.ratingCommentText = null;
    target.ratingCategoryText = null;
    target.readingProgressBar = null;

    // Detaching the listener drops the anonymous class's reference to the activity it captured.
    followButtonView.setOnClickListener(null);
    followButtonView = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
