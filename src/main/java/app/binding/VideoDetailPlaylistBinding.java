/*
 * Gives typed access to nine child views under a ConstraintLayout root: three MaterialButtons, an
 * inner ConstraintLayout, a RecyclerView, a ShimmerFrameLayout and three text views. bind is the
 * only caller of the private constructor. It looks up each ID beneath an existing root view in a
 * fixed order and passes the results in. A missing ID stops the lookups and raises a
 * NullPointerException naming that ID, so a returned binding has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class VideoDetailPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonExpand;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonPrev;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final ShimmerFrameLayout shimmerVideos;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TranslationTextView textVideoFailure;

  /**
   * Field names are shortened from the layout IDs. For example, buttonVideoDetailPlaylistNext
   * becomes buttonNext, listVideoDetailPlaylistVideo becomes listVideos and
   * textVideoDetailPlaylistVideoFailure becomes textVideoFailure.
   */
  private VideoDetailPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonVideoDetailPlaylistExpand,
      @NonNull MaterialButton buttonVideoDetailPlaylistNext,
      @NonNull MaterialButton buttonVideoDetailPlaylistPrev,
      @NonNull ConstraintLayout containerVideoDetailPlaylist,
      @NonNull RecyclerView listVideoDetailPlaylistVideo,
      @NonNull ShimmerFrameLayout shimmerVideoDetailPlaylistVideo,
      @NonNull TextView textVideoDetailPlaylistInfo, @NonNull TextView textVideoDetailPlaylistTitle,
      @NonNull TranslationTextView textVideoDetailPlaylistVideoFailure) {
    this.rootView = rootView;
    this.buttonExpand = buttonVideoDetailPlaylistExpand;
    this.buttonNext = buttonVideoDetailPlaylistNext;
    this.buttonPrev = buttonVideoDetailPlaylistPrev;
    this.container = containerVideoDetailPlaylist;
    this.listVideos = listVideoDetailPlaylistVideo;
    this.shimmerVideos = shimmerVideoDetailPlaylistVideo;
    this.textInfo = textVideoDetailPlaylistInfo;
    this.textTitle = textVideoDetailPlaylistTitle;
    this.textVideoFailure = textVideoDetailPlaylistVideoFailure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // IDs are checked in the same order as the constructor parameters, which is alphabetical by
    // ID. The first null lookup breaks out with id still set to that ID, and every later lookup is
    // skipped.
    missingId: {
      id = R.id.buttonVideoDetailPlaylistExpand;
      MaterialButton buttonVideoDetailPlaylistExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoDetailPlaylistExpand == null) {
        break missingId;
      }

      id = R.id.buttonVideoDetailPlaylistNext;
      MaterialButton buttonVideoDetailPlaylistNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoDetailPlaylistNext == null) {
        break missingId;
      }

      id = R.id.buttonVideoDetailPlaylistPrev;
      MaterialButton buttonVideoDetailPlaylistPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoDetailPlaylistPrev == null) {
        break missingId;
      }

      id = R.id.containerVideoDetailPlaylist;
      ConstraintLayout containerVideoDetailPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoDetailPlaylist == null) {
        break missingId;
      }

      id = R.id.listVideoDetailPlaylistVideo;
      RecyclerView listVideoDetailPlaylistVideo = ViewBindings.findChildViewById(rootView, id);
      if (listVideoDetailPlaylistVideo == null) {
        break missingId;
      }

      id = R.id.shimmerVideoDetailPlaylistVideo;
      ShimmerFrameLayout shimmerVideoDetailPlaylistVideo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoDetailPlaylistVideo == null) {
        break missingId;
      }

      id = R.id.textVideoDetailPlaylistInfo;
      TextView textVideoDetailPlaylistInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailPlaylistInfo == null) {
        break missingId;
      }

      id = R.id.textVideoDetailPlaylistTitle;
      TextView textVideoDetailPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailPlaylistTitle == null) {
        break missingId;
      }

      id = R.id.textVideoDetailPlaylistVideoFailure;
      // This view is typed as TranslationTextView rather than TextView. If the layout declares a
      // different class under this ID, the generic result of findChildViewById fails with
      // ClassCastException at this assignment.
      TranslationTextView textVideoDetailPlaylistVideoFailure = ViewBindings.findChildViewById(rootView, id);
      if (textVideoDetailPlaylistVideoFailure == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast needs a
      // ConstraintLayout, and a different root type throws ClassCastException here.
      return new VideoDetailPlaylistBinding((ConstraintLayout) rootView, buttonVideoDetailPlaylistExpand,
          buttonVideoDetailPlaylistNext, buttonVideoDetailPlaylistPrev, containerVideoDetailPlaylist,
          listVideoDetailPlaylistVideo, shimmerVideoDetailPlaylistVideo, textVideoDetailPlaylistInfo,
          textVideoDetailPlaylistTitle, textVideoDetailPlaylistVideoFailure);
    }
    // Example: in a layout without textVideoDetailPlaylistInfo, id keeps that value, so the title
    // and failure lookups never run. getResourceName then gives the package-qualified name for the
    // message, or throws its own exception for an ID the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
