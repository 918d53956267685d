package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Holds typed references to the views of the component_tournament_join_member_field layout, looked
 * up once so callers avoid repeated findViewById calls. Every field is non-null after
 * construction, because a view that cannot be found makes bind throw instead of leaving a null
 * field.
 */
public final class TournamentJoinMemberFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierMemberId;

  @NonNull
  public final TranslationMaterialButton buttonMemberDgUsernameCheck;

  @NonNull
  public final TranslationMaterialButton buttonPayForPlayer;

  @NonNull
  public final TranslationMaterialButton buttonPayNow;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialCardView containerMemberId;

  @NonNull
  public final MaterialCardView containerMemberPaidAlready;

  @NonNull
  public final MaterialCardView containerMemberPaidWaiting;

  @NonNull
  public final MaterialCardView containerPaymentFull;

  @NonNull
  public final TranslationEditText editMemberDgUsername;

  @NonNull
  public final AutoCompleteTextView editMemberDistrict;

  @NonNull
  public final TranslationEditText editMemberEmail;

  @NonNull
  public final TranslationEditText editMemberName;

  @NonNull
  public final TranslationEditText editMemberPhone;

  @NonNull
  public final Group groupMemberId;

  @NonNull
  public final Group groupMemberIdAdd;

  @NonNull
  public final ImageView iconMemberDgUsername;

  @NonNull
  public final ImageView iconMemberIdAdd;

  @NonNull
  public final ImageView imageMemberId;

  @NonNull
  public final AppCompatImageView imagePaymentInfo;

  @NonNull
  public final TextInputLayout inputMemberDgUsername;

  @NonNull
  public final TextInputLayout inputMemberDistrict;

  @NonNull
  public final TextInputLayout inputMemberEmail;

  @NonNull
  public final TextInputLayout inputMemberName;

  @NonNull
  public final TextInputLayout inputMemberPhone;

  @NonNull
  public final TranslationTextView labelMemberId;

  @NonNull
  public final TranslationTextView labelMemberIdAdd;

  @NonNull
  public final TextView textMemberEmail;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textPaymentInfo;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final View viewOrderSeparator;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private TournamentJoinMemberFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMemberId, @NonNull TranslationMaterialButton buttonMemberDgUsernameCheck,
      @NonNull TranslationMaterialButton buttonPayForPlayer,
      @NonNull TranslationMaterialButton buttonPayNow, @NonNull MaterialCardView container,
      @NonNull MaterialCardView containerMemberId,
      @NonNull MaterialCardView containerMemberPaidAlready,
      @NonNull MaterialCardView containerMemberPaidWaiting,
      @NonNull MaterialCardView containerPaymentFull,
      @NonNull TranslationEditText editMemberDgUsername,
      @NonNull AutoCompleteTextView editMemberDistrict,
      @NonNull TranslationEditText editMemberEmail, @NonNull TranslationEditText editMemberName,
      @NonNull TranslationEditText editMemberPhone, @NonNull Group groupMemberId,
      @NonNull Group groupMemberIdAdd, @NonNull ImageView iconMemberDgUsername,
      @NonNull ImageView iconMemberIdAdd, @NonNull ImageView imageMemberId,
      @NonNull AppCompatImageView imagePaymentInfo,
      @NonNull TextInputLayout inputMemberDgUsername, @NonNull TextInputLayout inputMemberDistrict,
      @NonNull TextInputLayout inputMemberEmail, @NonNull TextInputLayout inputMemberName,
      @NonNull TextInputLayout inputMemberPhone, @NonNull TranslationTextView labelMemberId,
      @NonNull TranslationTextView labelMemberIdAdd, @NonNull TextView textMemberEmail,
      @NonNull TextView textOrder, @NonNull TextView textPaymentInfo, @NonNull TextView textRole,
      @NonNull View viewOrderSeparator) {
    this.rootView = rootView;
    this.barrierMemberId = barrierMemberId;
    this.buttonMemberDgUsernameCheck = buttonMemberDgUsernameCheck;
    this.buttonPayForPlayer = buttonPayForPlayer;
    this.buttonPayNow = buttonPayNow;
    this.container = container;
    this.containerMemberId = containerMemberId;
    this.containerMemberPaidAlready = containerMemberPaidAlready;
    this.containerMemberPaidWaiting = containerMemberPaidWaiting;
    this.containerPaymentFull = containerPaymentFull;
    this.editMemberDgUsername = editMemberDgUsername;
    this.editMemberDistrict = editMemberDistrict;
    this.editMemberEmail = editMemberEmail;
    this.editMemberName = editMemberName;
    this.editMemberPhone = editMemberPhone;
    this.groupMemberId = groupMemberId;
    this.groupMemberIdAdd = groupMemberIdAdd;
    this.iconMemberDgUsername = iconMemberDgUsername;
    this.iconMemberIdAdd = iconMemberIdAdd;
    this.imageMemberId = imageMemberId;
    this.imagePaymentInfo = imagePaymentInfo;
    this.inputMemberDgUsername = inputMemberDgUsername;
    this.inputMemberDistrict = inputMemberDistrict;
    this.inputMemberEmail = inputMemberEmail;
    this.inputMemberName = inputMemberName;
    this.inputMemberPhone = inputMemberPhone;
    this.labelMemberId = labelMemberId;
    this.labelMemberIdAdd = labelMemberIdAdd;
    this.textMemberEmail = textMemberEmail;
    this.textOrder = textOrder;
    this.textPaymentInfo = textPaymentInfo;
    this.textRole = textRole;
    this.viewOrderSeparator = viewOrderSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against the parent gives the root layout params built from the parent's layout
   * attributes. Passing false and then adding the view by hand means bind sees the same root
   * either way. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TournamentJoinMemberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_tournament_join_member_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view below rootView and stops at the first one that cannot be found. rootView
   * must be a ConstraintLayout. Otherwise the final cast throws ClassCastException, and that only
   * happens after all the lookups have succeeded.
   */
  @NonNull
  public static TournamentJoinMemberFieldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the id whose lookup failed, can still
    // be read after a break.
    int id;
    // Any break skips the constructor call and falls through to the exception below. The only
    // normal exit is the return at the end of the block.
    missingId: {
      // Each id is stored before its lookup, so a failed lookup leaves the right id for the error
      // message. Lookups run in a fixed order, so when several views are absent only the first one
      // is reported.
      id = R.id.barrier_member_id;
      Barrier barrierMemberId = ViewBindings.findChildViewById(rootView, id);
      if (barrierMemberId == null) {
        break missingId;
      }

      id = R.id.button_member_dg_username_check;
      TranslationMaterialButton buttonMemberDgUsernameCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonMemberDgUsernameCheck == null) {
        break missingId;
      }

      id = R.id.button_pay_for_player;
      TranslationMaterialButton buttonPayForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayForPlayer == null) {
        break missingId;
      }

      id = R.id.button_pay_now;
      TranslationMaterialButton buttonPayNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayNow == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_member_id;
      MaterialCardView containerMemberId = ViewBindings.findChildViewById(rootView, id);
      if (containerMemberId == null) {
        break missingId;
      }

      id = R.id.container_member_paid_already;
      MaterialCardView containerMemberPaidAlready = ViewBindings.findChildViewById(rootView, id);
      if (containerMemberPaidAlready == null) {
        break missingId;
      }

      id = R.id.container_member_paid_waiting;
      MaterialCardView containerMemberPaidWaiting = ViewBindings.findChildViewById(rootView, id);
      if (containerMemberPaidWaiting == null) {
        break missingId;
      }

      id = R.id.container_payment_full;
      MaterialCardView containerPaymentFull = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentFull == null) {
        break missingId;
      }

      id = R.id.edit_member_dg_username;
      TranslationEditText editMemberDgUsername = ViewBindings.findChildViewById(rootView, id);
      if (editMemberDgUsername == null) {
        break missingId;
      }

      id = R.id.edit_member_district;
      AutoCompleteTextView editMemberDistrict = ViewBindings.findChildViewById(rootView, id);
      if (editMemberDistrict == null) {
        break missingId;
      }

      id = R.id.edit_member_email;
      TranslationEditText editMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (editMemberEmail == null) {
        break missingId;
      }

      id = R.id.edit_member_name;
      TranslationEditText editMemberName = ViewBindings.findChildViewById(rootView, id);
      if (editMemberName == null) {
        break missingId;
      }

      id = R.id.edit_member_phone;
      TranslationEditText editMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (editMemberPhone == null) {
        break missingId;
      }

      // Group and Barrier are ConstraintLayout helper views. They are looked up and required like
      // any other child.
      id = R.id.group_member_id;
      Group groupMemberId = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberId == null) {
        break missingId;
      }

      id = R.id.group_member_id_add;
      Group groupMemberIdAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIdAdd == null) {
        break missingId;
      }

      id = R.id.icon_member_dg_username;
      ImageView iconMemberDgUsername = ViewBindings.findChildViewById(rootView, id);
      if (iconMemberDgUsername == null) {
        break missingId;
      }

      id = R.id.icon_member_id_add;
      ImageView iconMemberIdAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconMemberIdAdd == null) {
        break missingId;
      }

      id = R.id.image_member_id;
      ImageView imageMemberId = ViewBindings.findChildViewById(rootView, id);
      if (imageMemberId == null) {
        break missingId;
      }

      id = R.id.image_payment_info;
      AppCompatImageView imagePaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentInfo == null) {
        break missingId;
      }

      id = R.id.input_member_dg_username;
      TextInputLayout inputMemberDgUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberDgUsername == null) {
        break missingId;
      }

      id = R.id.input_member_district;
      TextInputLayout inputMemberDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberDistrict == null) {
        break missingId;
      }

      id = R.id.input_member_email;
      TextInputLayout inputMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberEmail == null) {
        break missingId;
      }

      id = R.id.input_member_name;
      TextInputLayout inputMemberName = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberName == null) {
        break missingId;
      }

      id = R.id.input_member_phone;
      TextInputLayout inputMemberPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberPhone == null) {
        break missingId;
      }

      id = R.id.label_member_id;
      TranslationTextView labelMemberId = ViewBindings.findChildViewById(rootView, id);
      if (labelMemberId == null) {
        break missingId;
      }

      id = R.id.label_member_id_add;
      TranslationTextView labelMemberIdAdd = ViewBindings.findChildViewById(rootView, id);
      if (labelMemberIdAdd == null) {
        break missingId;
      }

      id = R.id.text_member_email;
      TextView textMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (textMemberEmail == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.text_payment_info;
      TextView textPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfo == null) {
        break missingId;
      }

      id = R.id.text_role;
      TextView textRole = ViewBindings.findChildViewById(rootView, id);
      if (textRole == null) {
        break missingId;
      }

      id = R.id.view_order_separator;
      View viewOrderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what keeps the @NonNull
      // fields true.
      return new TournamentJoinMemberFieldBinding((ConstraintLayout) rootView, barrierMemberId,
          buttonMemberDgUsernameCheck, buttonPayForPlayer, buttonPayNow, container,
          containerMemberId, containerMemberPaidAlready, containerMemberPaidWaiting,
          containerPaymentFull, editMemberDgUsername, editMemberDistrict, editMemberEmail,
          editMemberName, editMemberPhone, groupMemberId, groupMemberIdAdd, iconMemberDgUsername,
          iconMemberIdAdd, imageMemberId, imagePaymentInfo, inputMemberDgUsername,
          inputMemberDistrict, inputMemberEmail, inputMemberName, inputMemberPhone, labelMemberId,
          labelMemberIdAdd, textMemberEmail, textOrder, textPaymentInfo, textRole,
          viewOrderSeparator);
    }
    // Turns the numeric id into its resource name, such as package:id/text_role, so the message
    // names the view. getResourceName throws Resources.NotFoundException if the id has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every binding here reports a view it cannot find with this same exception type and message
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
