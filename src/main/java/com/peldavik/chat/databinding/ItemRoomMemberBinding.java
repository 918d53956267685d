/*
 * Binds the item_room_member layout to typed fields so callers can reach its views without looking
 * each one up. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each required child by id, uses the root itself as the container, and passes everything to
 * the private constructor. Because bind returns only after every lookup succeeds, each public
 * field is non-null once an instance exists. A missing view instead raises a NullPointerException
 * that names the first absent id.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.button.QButtonView;

public final class ItemRoomMemberBinding implements ViewBinding {
  /**
   * This is the same object that bind stores in container, and getRoot returns it to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QButtonView btnAcceptJoinRoomRequest;

  @NonNull
  public final QButtonView btnIgnoreJoinRoomRequest;

  @NonNull
  public final AppCompatImageButton btnMemberOption;

  @NonNull
  public final QButtonView btnUnbanMember;

  @NonNull
  public final QButtonView btnUnblockedMember;

  @NonNull
  public final MaterialCheckBox cbInviteMember;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final ConstraintLayout clMemberAvatar;

  /**
   * This view is not looked up by id: bind assigns the root view itself here, so container and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView ivMemberStatus;

  @NonNull
  public final LinearLayoutCompat llItemAction;

  @NonNull
  public final AppCompatTextView tvIsCreator;

  @NonNull
  public final AppCompatTextView tvIsSuspended;

  @NonNull
  public final TextView tvMemberFullName;

  @NonNull
  public final AppCompatTextView tvMemberUserName;

  /**
   * The constructor is private, so instances come only from bind, which supplies every view
   * already found and cast.
   */
  private ItemRoomMemberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QButtonView btnAcceptJoinRoomRequest,
      @NonNull QButtonView btnIgnoreJoinRoomRequest, @NonNull AppCompatImageButton btnMemberOption,
      @NonNull QButtonView btnUnbanMember, @NonNull QButtonView btnUnblockedMember,
      @NonNull MaterialCheckBox cbInviteMember, @NonNull ShapeableImageView civAvatar,
      @NonNull ConstraintLayout clMemberAvatar, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatImageView ivMemberStatus, @NonNull LinearLayoutCompat llItemAction,
      @NonNull AppCompatTextView tvIsCreator, @NonNull AppCompatTextView tvIsSuspended,
      @NonNull TextView tvMemberFullName, @NonNull AppCompatTextView tvMemberUserName) {
    this.rootView = rootView;
    this.btnAcceptJoinRoomRequest = btnAcceptJoinRoomRequest;
    this.btnIgnoreJoinRoomRequest = btnIgnoreJoinRoomRequest;
    this.btnMemberOption = btnMemberOption;
    this.btnUnbanMember = btnUnbanMember;
    this.btnUnblockedMember = btnUnblockedMember;
    this.cbInviteMember = cbInviteMember;
    this.civAvatar = civAvatar;
    this.clMemberAvatar = clMemberAvatar;
    this.container = container;
    this.ivMemberStatus = ivMemberStatus;
    this.llItemAction = llItemAction;
    this.tvIsCreator = tvIsCreator;
    this.tvIsSuspended = tvIsSuspended;
    this.tvMemberFullName = tvMemberFullName;
    this.tvMemberUserName = tvMemberUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate so the root's layout params are resolved against it, but
   * attaching happens only through addView when attachToParent is true, and that path needs a
   * non-null parent.
   */
  @NonNull
  public static ItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one absent, so only one missing id
   * is ever reported even if several are gone.
   */
  @NonNull
  public static ItemRoomMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_accept_join_room_request;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view exception.
      QButtonView btnAcceptJoinRoomRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptJoinRoomRequest == null) {
        break missingId;
      }

      id = R.id.btn_ignore_join_room_request;
      QButtonView btnIgnoreJoinRoomRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnoreJoinRoomRequest == null) {
        break missingId;
      }

      id = R.id.btn_member_option;
      AppCompatImageButton btnMemberOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberOption == null) {
        break missingId;
      }

      id = R.id.btn_unban_member;
      QButtonView btnUnbanMember = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbanMember == null) {
        break missingId;
      }

      id = R.id.btn_unblocked_member;
      QButtonView btnUnblockedMember = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblockedMember == null) {
        break missingId;
      }

      id = R.id.cb_invite_member;
      MaterialCheckBox cbInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (cbInviteMember == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cl_member_avatar;
      ConstraintLayout clMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clMemberAvatar == null) {
        break missingId;
      }

      // The root doubles as container, so no lookup is done here. A root that is not a
      // LinearLayoutCompat throws ClassCastException at this step.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.iv_member_status;
      AppCompatImageView ivMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberStatus == null) {
        break missingId;
      }

      id = R.id.ll_item_action;
      LinearLayoutCompat llItemAction = ViewBindings.findChildViewById(rootView, id);
      if (llItemAction == null) {
        break missingId;
      }

      id = R.id.tv_is_creator;
      AppCompatTextView tvIsCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCreator == null) {
        break missingId;
      }

      id = R.id.tv_is_suspended;
      AppCompatTextView tvIsSuspended = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSuspended == null) {
        break missingId;
      }

      id = R.id.tv_member_full_name;
      TextView tvMemberFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFullName == null) {
        break missingId;
      }

      id = R.id.tv_member_user_name;
      AppCompatTextView tvMemberUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. rootView and container are
      // passed as the same view.
      return new ItemRoomMemberBinding((LinearLayoutCompat) rootView, btnAcceptJoinRoomRequest,
          btnIgnoreJoinRoomRequest, btnMemberOption, btnUnbanMember, btnUnblockedMember,
          cbInviteMember, civAvatar, clMemberAvatar, container, ivMemberStatus, llItemAction,
          tvIsCreator, tvIsSuspended, tvMemberFullName, tvMemberUserName);
    }
    // id still holds the id that failed. For example, if btn_member_option is absent, the first
    // two lookups succeed, the third breaks out, and the message carries btn_member_option's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
