/*
 * Gives typed access to a dialog layout with cancel and repurchase entries, each an image and a
 * translated label, plus a top indicator view and a constraint Barrier. The one-argument inflate
 * calls the three-argument form with no parent, which inflates dialog_my_subscription_option and
 * passes the tree to bind. bind resolves six ids in order and throws naming the first one absent.
 * A layout edit that drops or renames any of them therefore makes every inflate call fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class DialogMySubscriptionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierRepurchase;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageRepurchase;

  @NonNull
  public final View indicatorTop;

  @NonNull
  public final TranslationTextView labelCancel;

  @NonNull
  public final TranslationTextView labelRepurchase;

  private DialogMySubscriptionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRepurchase, @NonNull ImageView imageCancel,
      @NonNull ImageView imageRepurchase, @NonNull View indicatorTop,
      @NonNull TranslationTextView labelCancel, @NonNull TranslationTextView labelRepurchase) {
    this.rootView = rootView;
    this.barrierRepurchase = barrierRepurchase;
    this.imageCancel = imageCancel;
    this.imageRepurchase = imageRepurchase;
    this.indicatorTop = indicatorTop;
    this.labelCancel = labelCancel;
    this.labelRepurchase = labelRepurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMySubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no parent is ever touched, so this form works
    // where no container exists yet. The root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMySubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflated root, not the parent, is what bind receives.
    // When attaching is asked for, it happens through addView below.
    View root = inflater.inflate(R.layout.dialog_my_subscription_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMySubscriptionOptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier_repurchase;
      // A Barrier is a ConstraintLayout helper but still a View, so it is found and required like
      // the others.
      Barrier barrierRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (barrierRepurchase == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.image_repurchase;
      ImageView imageRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (imageRepurchase == null) {
        break missingId;
      }

      id = R.id.indicator_top;
      View indicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTop == null) {
        break missingId;
      }

      id = R.id.label_cancel;
      TranslationTextView labelCancel = ViewBindings.findChildViewById(rootView, id);
      if (labelCancel == null) {
        break missingId;
      }

      id = R.id.label_repurchase;
      TranslationTextView labelRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (labelRepurchase == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The two images share a type,
      // as do the two labels, so swapping either pair would still compile.
      return new DialogMySubscriptionOptionBinding((ConstraintLayout) rootView, barrierRepurchase,
          imageCancel, imageRepurchase, indicatorTop, labelCancel, labelRepurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
