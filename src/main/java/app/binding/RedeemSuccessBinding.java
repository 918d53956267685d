/*
 * Gives typed access to the views of the activity_redeem_success layout: a barrier, a button, two
 * nested ConstraintLayouts, an image, nine text views and five included divider layouts. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or hand an existing root straight to bind. bind resolves each child by id in a fixed order and
 * wraps each divider include in its own ComponentHorizontalLineBinding. Only then does it call the
 * private constructor, so a finished instance has every field filled. getRoot returns the root
 * view that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class RedeemSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierVoucher;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ConstraintLayout constraintGameId;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textVoucherGameId;

  @NonNull
  public final TextView textVoucherName;

  @NonNull
  public final TextView textVoucherPurchaseId;

  @NonNull
  public final TextView textVoucherUserId;

  /**
   * Each divider field holds a nested binding rather than a raw View, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final ComponentHorizontalLineBinding view1;

  @NonNull
  public final ComponentHorizontalLineBinding view2;

  @NonNull
  public final ComponentHorizontalLineBinding view4;

  @NonNull
  public final ComponentHorizontalLineBinding view5;

  @NonNull
  public final ComponentHorizontalLineBinding view6;

  /**
   * Arguments are positional: textLabel0 to textLabel5 fill textView0 to textView5, and
   * viewDivider1 to viewDivider5 fill view1, view2, view4, view5 and view6 in that order.
   * Reordering arguments here or at the call in bind would silently swap views of the same type.
   */
  private RedeemSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierVoucher,
      @NonNull Button buttonDone, @NonNull ConstraintLayout constraintGameId,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ImageView imageView1,
      @NonNull TextView textLabel0, @NonNull TextView textLabel1, @NonNull TextView textLabel2,
      @NonNull TextView textLabel4, @NonNull TextView textLabel5,
      @NonNull TextView textVoucherGameId, @NonNull TextView textVoucherName,
      @NonNull TextView textVoucherPurchaseId, @NonNull TextView textVoucherUserId,
      @NonNull ComponentHorizontalLineBinding viewDivider1,
      @NonNull ComponentHorizontalLineBinding viewDivider2,
      @NonNull ComponentHorizontalLineBinding viewDivider3,
      @NonNull ComponentHorizontalLineBinding viewDivider4,
      @NonNull ComponentHorizontalLineBinding viewDivider5) {
    this.rootView = rootView;
    this.barrierVoucher = barrierVoucher;
    this.buttonDone = buttonDone;
    this.constraintGameId = constraintGameId;
    this.constraintLayout1 = constraintLayout1;
    this.imageView1 = imageView1;
    this.textView0 = textLabel0;
    this.textView1 = textLabel1;
    this.textView2 = textLabel2;
    this.textView4 = textLabel4;
    this.textView5 = textLabel5;
    this.textVoucherGameId = textVoucherGameId;
    this.textVoucherName = textVoucherName;
    this.textVoucherPurchaseId = textVoucherPurchaseId;
    this.textVoucherUserId = textVoucherUserId;
    this.view1 = viewDivider1;
    this.view2 = viewDivider2;
    this.view4 = viewDivider3;
    this.view5 = viewDivider4;
    this.view6 = viewDivider5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so no parent layout params are applied and the new
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new layout and bind would then search the wrong view. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_redeem_success, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id ends the search. For example, with both
   * button_done and view6 absent, the message names button_done.
   */
  @NonNull
  public static RedeemSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.barrier_voucher;
      Barrier barrierVoucher = ViewBindings.findChildViewById(rootView, id);
      if (barrierVoucher == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.constraint_game_id;
      ConstraintLayout constraintGameId = ViewBindings.findChildViewById(rootView, id);
      if (constraintGameId == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = R.id.text_voucher_game_id;
      TextView textVoucherGameId = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherGameId == null) {
        break missingId;
      }

      id = R.id.text_voucher_name;
      TextView textVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherName == null) {
        break missingId;
      }

      id = R.id.text_voucher_purchase_id;
      TextView textVoucherPurchaseId = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherPurchaseId == null) {
        break missingId;
      }

      id = R.id.text_voucher_user_id;
      TextView textVoucherUserId = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherUserId == null) {
        break missingId;
      }

      id = R.id.view1;
      // Each divider is fetched as a plain View because the field keeps its nested binding, not
      // its view class; the null check comes first so ComponentHorizontalLineBinding.bind is only
      // handed a view that exists.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding viewDivider1 = ComponentHorizontalLineBinding.bind(view1);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding viewDivider2 = ComponentHorizontalLineBinding.bind(view2);

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      // Numbering shifts here: the view with id view4 becomes viewDivider3 and ends up in field
      // view4; view5 and view6 follow the same one-step shift.
      ComponentHorizontalLineBinding viewDivider3 = ComponentHorizontalLineBinding.bind(view4);

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding viewDivider4 = ComponentHorizontalLineBinding.bind(view5);

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding viewDivider5 = ComponentHorizontalLineBinding.bind(view6);

      // Reached only when all nineteen lookups have succeeded; the root is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException instead of the
      // missing-view message.
      return new RedeemSuccessBinding((ConstraintLayout) rootView, barrierVoucher, buttonDone,
          constraintGameId, constraintLayout1, imageView1, textLabel0, textLabel1, textLabel2,
          textLabel4, textLabel5, textVoucherGameId, textVoucherName, textVoucherPurchaseId,
          textVoucherUserId, viewDivider1, viewDivider2, viewDivider3, viewDivider4, viewDivider5);
    }
    // Converts the failing numeric id to its package:id/entry resource name for the message, for
    // example one ending in id/view6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
