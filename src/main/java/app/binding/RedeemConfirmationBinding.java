/*
 * Holds typed references to the views of the fragment_redeem_confirmation layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by resource id in a fixed order and wraps the four line
 * rows with ComponentHorizontalLineBinding.bind. Only when every lookup succeeds does bind call
 * the private constructor, so each field is non-null once an instance exists and is set only
 * there. If a view is missing, binding stops with a NullPointerException that names the missing
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

/**
 * getRoot returns the same view that bind received, cast to ConstraintLayout, so callers attach or
 * display that root rather than any child.
 */
public final class RedeemConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ConstraintLayout constraintGameId;

  /**
   * Bound from R.id.constraintLayout1, not from an id that matches the field name.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final EditText fieldEmail;

  @NonNull
  public final CircleImageView imageVoucherLogo;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The label fields map to textView1, textView3, textView4 and textView5 in that order; bind
   * looks up no textView2.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView textVoucherGameId;

  @NonNull
  public final TextView textVoucherItem;

  @NonNull
  public final TextView textVoucherName;

  @NonNull
  public final TextView textVoucherUserId;

  /**
   * Each row field holds a ComponentHorizontalLineBinding built from the child found under view1,
   * view3, view4 or view5 respectively, not the raw View.
   */
  @NonNull
  public final ComponentHorizontalLineBinding rowOne;

  @NonNull
  public final ComponentHorizontalLineBinding rowThree;

  @NonNull
  public final ComponentHorizontalLineBinding rowFour;

  @NonNull
  public final ComponentHorizontalLineBinding rowFive;

  /**
   * Private, so bind is the only path to an instance, and bind calls this only after every lookup
   * has returned non-null.
   */
  private RedeemConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull ConstraintLayout constraintGameId,
      @NonNull ConstraintLayout detailsLayout, @NonNull EditText fieldEmail,
      @NonNull CircleImageView imageVoucherLogo, @NonNull TextInputLayout inputLayout,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView textVoucherGameId,
      @NonNull TextView textVoucherItem, @NonNull TextView textVoucherName,
      @NonNull TextView textVoucherUserId, @NonNull ComponentHorizontalLineBinding rowOne,
      @NonNull ComponentHorizontalLineBinding rowThree,
      @NonNull ComponentHorizontalLineBinding rowFour,
      @NonNull ComponentHorizontalLineBinding rowFive) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.constraintGameId = constraintGameId;
    this.detailsLayout = detailsLayout;
    this.fieldEmail = fieldEmail;
    this.imageVoucherLogo = imageVoucherLogo;
    this.inputLayout = inputLayout;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.textVoucherGameId = textVoucherGameId;
    this.textVoucherItem = textVoucherItem;
    this.textVoucherName = textVoucherName;
    this.textVoucherUserId = textVoucherUserId;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that attaching happens through the explicit addView below,
    // while a non-null parent still supplies the root's layout params. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_redeem_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in the listed order, and the first null skips the rest. For example, if
    // button_confirm is found but constraint_game_id is not, id equals R.id.constraint_game_id
    // when control leaves the block.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.constraint_game_id;
      ConstraintLayout constraintGameId = ViewBindings.findChildViewById(rootView, id);
      if (constraintGameId == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.field_email;
      EditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.image_voucher_logo;
      CircleImageView imageVoucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageVoucherLogo == null) {
        break missingId;
      }

      id = R.id.inputLayout1;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.text_voucher_game_id;
      TextView textVoucherGameId = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherGameId == null) {
        break missingId;
      }

      id = R.id.text_voucher_item;
      TextView textVoucherItem = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherItem == null) {
        break missingId;
      }

      id = R.id.text_voucher_name;
      TextView textVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherName == null) {
        break missingId;
      }

      id = R.id.text_voucher_user_id;
      TextView textVoucherUserId = ViewBindings.findChildViewById(rootView, id);
      if (textVoucherUserId == null) {
        break missingId;
      }

      id = R.id.view1;
      // The row is first looked up as a plain View, and only after the null check is it passed to
      // ComponentHorizontalLineBinding.bind, so that call never receives null from here.
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_rowOne = ComponentHorizontalLineBinding.bind(rowOne);

      id = R.id.view3;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_rowThree = ComponentHorizontalLineBinding.bind(rowThree);

      id = R.id.view4;
      View rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_rowFour = ComponentHorizontalLineBinding.bind(rowFour);

      id = R.id.view5;
      View rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_rowFive = ComponentHorizontalLineBinding.bind(rowFive);

      // The cast requires the root itself to be a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new RedeemConfirmationBinding((ConstraintLayout) rootView, buttonConfirm,
          constraintGameId, detailsLayout, fieldEmail, imageVoucherLogo, inputLayout, labelOne,
          labelThree, labelFour, labelFive, textVoucherGameId, textVoucherItem, textVoucherName,
          textVoucherUserId, binding_rowOne, binding_rowThree, binding_rowFour, binding_rowFive);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
