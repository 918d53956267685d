/*
 * Wraps an already-inflated view tree in a holder of eleven required child views. Unlike an
 * inflating binding it offers only bind, so the caller must supply a root whose layout contains
 * every id. bind looks each id up in a fixed order, and the first one not found ends the call with
 * a NullPointerException naming it. Only when all eleven are found is the holder built, with
 * getRoot returning the same root that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class VideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierVideoCommentForm;

  @NonNull
  public final MaterialButton buttonVideoCommentExpand;

  @NonNull
  public final TranslationMaterialButton buttonVideoCommentSend;

  @NonNull
  public final ConstraintLayout containerVideoDetailComment;

  @NonNull
  public final TranslationEditText editTextVideoCommentReply;

  @NonNull
  public final CircleImageView imageVideoCommentAvatarSender;

  @NonNull
  public final RecyclerView listVideoComment;

  @NonNull
  public final NestedScrollView scrollVideoComment;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library; the binding only holds it and
   * starts no animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerVideoComment;

  @NonNull
  public final TranslationTextView textVideoCommentFailure;

  @NonNull
  public final TextView textVideoCommentTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance.
   */
  private VideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVideoCommentForm, @NonNull MaterialButton buttonVideoCommentExpand,
      @NonNull TranslationMaterialButton buttonVideoCommentSend,
      @NonNull ConstraintLayout containerVideoDetailComment,
      @NonNull TranslationEditText editTextVideoCommentReply,
      @NonNull CircleImageView imageVideoCommentAvatarSender,
      @NonNull RecyclerView listVideoComment, @NonNull NestedScrollView scrollVideoComment,
      @NonNull ShimmerFrameLayout shimmerVideoComment,
      @NonNull TranslationTextView textVideoCommentFailure, @NonNull TextView textVideoCommentTitle) {
    this.rootView = rootView;
    this.barrierVideoCommentForm = barrierVideoCommentForm;
    this.buttonVideoCommentExpand = buttonVideoCommentExpand;
    this.buttonVideoCommentSend = buttonVideoCommentSend;
    this.containerVideoDetailComment = containerVideoDetailComment;
    this.editTextVideoCommentReply = editTextVideoCommentReply;
    this.imageVideoCommentAvatarSender = imageVideoCommentAvatarSender;
    this.listVideoComment = listVideoComment;
    this.scrollVideoComment = scrollVideoComment;
    this.shimmerVideoComment = shimmerVideoComment;
    this.textVideoCommentFailure = textVideoCommentFailure;
    this.textVideoCommentTitle = textVideoCommentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of a tree inflated elsewhere, since this class has no inflate of its own.
   */
  @NonNull
  public static VideoCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The order here fixes which id is reported when several are missing: the earliest in this
      // list wins.
      id = R.id.barrierVideoCommentForm;
      // Assigning the generic lookup to a typed local casts the found view. A view of the wrong
      // class therefore fails with ClassCastException at its own lookup, not with the missing-view
      // message.
      Barrier barrierVideoCommentForm = ViewBindings.findChildViewById(rootView, id);
      if (barrierVideoCommentForm == null) {
        break missingId;
      }

      id = R.id.buttonVideoCommentExpand;
      MaterialButton buttonVideoCommentExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoCommentExpand == null) {
        break missingId;
      }

      id = R.id.buttonVideoCommentSend;
      TranslationMaterialButton buttonVideoCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoCommentSend == null) {
        break missingId;
      }

      id = R.id.containerVideoDetailComment;
      ConstraintLayout containerVideoDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoDetailComment == null) {
        break missingId;
      }

      id = R.id.editTextVideoCommentReply;
      TranslationEditText editTextVideoCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (editTextVideoCommentReply == null) {
        break missingId;
      }

      id = R.id.imageVideoCommentAvatarSender;
      CircleImageView imageVideoCommentAvatarSender = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoCommentAvatarSender == null) {
        break missingId;
      }

      id = R.id.listVideoComment;
      RecyclerView listVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (listVideoComment == null) {
        break missingId;
      }

      id = R.id.scrollVideoComment;
      NestedScrollView scrollVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (scrollVideoComment == null) {
        break missingId;
      }

      id = R.id.shimmerVideoComment;
      ShimmerFrameLayout shimmerVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoComment == null) {
        break missingId;
      }

      id = R.id.textVideoCommentFailure;
      TranslationTextView textVideoCommentFailure = ViewBindings.findChildViewById(rootView, id);
      if (textVideoCommentFailure == null) {
        break missingId;
      }

      id = R.id.textVideoCommentTitle;
      TextView textVideoCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoCommentTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast of rootView assumes the layout
      // root is a ConstraintLayout.
      return new VideoCommentBinding((ConstraintLayout) rootView, barrierVideoCommentForm,
          buttonVideoCommentExpand, buttonVideoCommentSend, containerVideoDetailComment,
          editTextVideoCommentReply, imageVideoCommentAvatarSender, listVideoComment,
          scrollVideoComment, shimmerVideoComment, textVideoCommentFailure, textVideoCommentTitle);
    }
    // Example: with only textVideoCommentTitle absent, ten lookups pass, id ends as
    // R.id.textVideoCommentTitle, and the message ends in :id/textVideoCommentTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
