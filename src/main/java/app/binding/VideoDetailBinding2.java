/*
 * Binds a video detail layout that has already been inflated. bind looks up barriers, groups,
 * shimmer placeholders, icons, texts, a tag chip group and a web view beneath the root, then wraps
 * them with the root in an immutable holder. One child, the view-more section, is not stored as a
 * view but bound again through ViewMoreItemBinding, so its own children are reached through that
 * nested binding. Only bind is provided, so the caller supplies the root, which must be a
 * ConstraintLayout. A view absent from the layout makes bind throw with that view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import im.delight.android.webview.AdvancedWebView;

public final class VideoDetailBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers draw nothing. Their position follows the views they reference in the layout.
   */
  @NonNull
  public final Barrier barrierVideoDetailAuthor;

  @NonNull
  public final Barrier barrierVideoDetailInfo;

  @NonNull
  public final Barrier barrierVideoDetailTitle;

  @NonNull
  public final ChipGroup chipVideoDetailTagGroup;

  /**
   * Visibility set on a Group applies to every view the layout lists for it, so one call can show
   * or hide several views together.
   */
  @NonNull
  public final Group groupVideoDetailAuthor;

  @NonNull
  public final Group groupVideoDetailInfo;

  @NonNull
  public final ImageView iconVideoDetailBookmark;

  @NonNull
  public final ImageView iconVideoDetailLike;

  @NonNull
  public final ImageView iconVideoDetailShare;

  @NonNull
  public final ImageView iconVideoDetailView;

  @NonNull
  public final CircleImageView imageVideoDetailAuthor;

  /**
   * Holds the nested binding built from the view found under R.id.layoutVideoDetailDescViewMore,
   * not that view itself.
   */
  @NonNull
  public final ViewMoreItemBinding layoutVideoDetailDescViewMore;

  /**
   * Three separate shimmer containers are kept, so each one can be started or stopped on its own.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerVideoDetailAuthor;

  @NonNull
  public final ShimmerFrameLayout shimmerVideoDetailInfo;

  @NonNull
  public final ShimmerFrameLayout shimmerVideoDetailTitle;

  @NonNull
  public final TextView textVideoDetailAuthor;

  /**
   * Despite the text prefix, this field holds an AdvancedWebView, which extends WebView. Code
   * filling it must go through the web view's loading methods, since it has no setText.
   */
  @NonNull
  public final AdvancedWebView textVideoDetailDescWeb;

  @NonNull
  public final TextView textVideoDetailLike;

  @NonNull
  public final TextView textVideoDetailTitle;

  @NonNull
  public final TextView textVideoDetailView;

  @NonNull
  public final View viewVideoDetailInfoLineSeparator;

  /**
   * Private, so only bind builds instances, and every field has passed its null check.
   */
  private VideoDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVideoDetailAuthor, @NonNull Barrier barrierVideoDetailInfo,
      @NonNull Barrier barrierVideoDetailTitle, @NonNull ChipGroup chipVideoDetailTagGroup,
      @NonNull Group groupVideoDetailAuthor, @NonNull Group groupVideoDetailInfo,
      @NonNull ImageView iconVideoDetailBookmark, @NonNull ImageView iconVideoDetailLike,
      @NonNull ImageView iconVideoDetailShare, @NonNull ImageView iconVideoDetailView,
      @NonNull CircleImageView imageVideoDetailAuthor,
      @NonNull ViewMoreItemBinding layoutVideoDetailDescViewMore,
      @NonNull ShimmerFrameLayout shimmerVideoDetailAuthor,
      @NonNull ShimmerFrameLayout shimmerVideoDetailInfo,
      @NonNull ShimmerFrameLayout shimmerVideoDetailTitle, @NonNull TextView textVideoDetailAuthor,
      @NonNull AdvancedWebView textVideoDetailDescWeb, @NonNull TextView textVideoDetailLike,
      @NonNull TextView textVideoDetailTitle, @NonNull TextView textVideoDetailView,
      @NonNull View viewVideoDetailInfoLineSeparator) {
    this.rootView = rootView;
    this.barrierVideoDetailAuthor = barrierVideoDetailAuthor;
    this.barrierVideoDetailInfo = barrierVideoDetailInfo;
    this.barrierVideoDetailTitle = barrierVideoDetailTitle;
    this.chipVideoDetailTagGroup = chipVideoDetailTagGroup;
    this.groupVideoDetailAuthor = groupVideoDetailAuthor;
    this.groupVideoDetailInfo = groupVideoDetailInfo;
    this.iconVideoDetailBookmark = iconVideoDetailBookmark;
    this.iconVideoDetailLike = iconVideoDetailLike;
    this.iconVideoDetailShare = iconVideoDetailShare;
    this.iconVideoDetailView = iconVideoDetailView;
    this.imageVideoDetailAuthor = imageVideoDetailAuthor;
    this.layoutVideoDetailDescViewMore = layoutVideoDetailDescViewMore;
    this.shimmerVideoDetailAuthor = shimmerVideoDetailAuthor;
    this.shimmerVideoDetailInfo = shimmerVideoDetailInfo;
    this.shimmerVideoDetailTitle = shimmerVideoDetailTitle;
    this.textVideoDetailAuthor = textVideoDetailAuthor;
    this.textVideoDetailDescWeb = textVideoDetailDescWeb;
    this.textVideoDetailLike = textVideoDetailLike;
    this.textVideoDetailTitle = textVideoDetailTitle;
    this.textVideoDetailView = textVideoDetailView;
    this.viewVideoDetailInfoLineSeparator = viewVideoDetailInfoLineSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout. That cast happens only at the return, after every lookup
   * has passed.
   */
  @NonNull
  public static VideoDetailBinding2 bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // A break exits with id still set to the lookup that failed and skips the return. Example: if
    // iconVideoDetailLike is absent, the first seven lookups have passed, id equals
    // R.id.iconVideoDetailLike, and nothing after it is searched.
    missingId: {
      id = R.id.barrierVideoDetailAuthor;
      Barrier barrierVideoDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (barrierVideoDetailAuthor == null) {
        break missingId;
      }

      id = R.id.barrierVideoDetailInfo;
      Barrier barrierVideoDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierVideoDetailInfo == null) {
        break missingId;
      }

      id = R.id.barrierVideoDetailTitle;
      Barrier barrierVideoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierVideoDetailTitle == null) {
        break missingId;
      }

      id = R.id.chipVideoDetailTagGroup;
      ChipGroup chipVideoDetailTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipVideoDetailTagGroup == null) {
        break missingId;
      }

      id = R.id.groupVideoDetailAuthor;
      Group groupVideoDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoDetailAuthor == null) {
        break missingId;
      }

      id = R.id.groupVideoDetailInfo;
      Group groupVideoDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoDetailInfo == null) {
        break missingId;
      }

      id = R.id.iconVideoDetailBookmark;
      ImageView iconVideoDetailBookmark = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoDetailBookmark == null) {
        break missingId;
      }

      id = R.id.iconVideoDetailLike;
      ImageView iconVideoDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoDetailLike == null) {
        break missingId;
      }

      id = R.id.iconVideoDetailShare;
      ImageView iconVideoDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoDetailShare == null) {
        break missingId;
      }

      id = R.id.iconVideoDetailView;
      ImageView iconVideoDetailView = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoDetailView == null) {
        break missingId;
      }

      id = R.id.imageVideoDetailAuthor;
      CircleImageView imageVideoDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoDetailAuthor == null) {
        break missingId;
      }

      // The section is first found as a plain View so a missing one is reported here, like any
      // other child, with its own id.
      id = R.id.layoutVideoDetailDescViewMore;
      View layoutVideoDetailDescViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetailDescViewMore == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even when a view checked
      // later is missing. Any exception it throws is not caught here and leaves this method
      // unchanged.
      ViewMoreItemBinding binding_layoutVideoDetailDescViewMore = ViewMoreItemBinding.bind(layoutVideoDetailDescViewMore);

      id = R.id.shimmerVideoDetailAuthor;
      ShimmerFrameLayout shimmerVideoDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoDetailAuthor == null) {
        break missingId;
      }

      id = R.id.shimmerVideoDetailInfo;
      ShimmerFrameLayout shimmerVideoDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoDetailInfo == null) {
        break missingId;
      }

      id = R.id.shimmerVideoDetailTitle;
      ShimmerFrameLayout shimmerVideoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoDetailTitle == null) {
        break missingId;
      }

      id = R.id.textVideoDetailAuthor;
      TextView textVideoDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailAuthor == null) {
        break missingId;
      }

      id = R.id.textVideoDetailDescWeb;
      AdvancedWebView textVideoDetailDescWeb = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailDescWeb == null) {
        break missingId;
      }

      id = R.id.textVideoDetailLike;
      TextView textVideoDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailLike == null) {
        break missingId;
      }

      id = R.id.textVideoDetailTitle;
      TextView textVideoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailTitle == null) {
        break missingId;
      }

      id = R.id.textVideoDetailView;
      TextView textVideoDetailView = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailView == null) {
        break missingId;
      }

      id = R.id.viewVideoDetailInfoLineSeparator;
      View viewVideoDetailInfoLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoDetailInfoLineSeparator == null) {
        break missingId;
      }

      // The nested binding, not the found view, goes in the position of
      // layoutVideoDetailDescViewMore. The argument order must match the constructor, since
      // several neighbours share a type and a swap would still compile.
      return new VideoDetailBinding2((ConstraintLayout) rootView, barrierVideoDetailAuthor,
          barrierVideoDetailInfo, barrierVideoDetailTitle, chipVideoDetailTagGroup,
          groupVideoDetailAuthor, groupVideoDetailInfo, iconVideoDetailBookmark, iconVideoDetailLike,
          iconVideoDetailShare, iconVideoDetailView, imageVideoDetailAuthor,
          binding_layoutVideoDetailDescViewMore, shimmerVideoDetailAuthor, shimmerVideoDetailInfo,
          shimmerVideoDetailTitle, textVideoDetailAuthor, textVideoDetailDescWeb,
          textVideoDetailLike, textVideoDetailTitle, textVideoDetailView,
          viewVideoDetailInfoLineSeparator);
    }
    // getResourceName turns the numeric id kept from the failed lookup into a readable name of the
    // form package:id/textVideoDetailTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
