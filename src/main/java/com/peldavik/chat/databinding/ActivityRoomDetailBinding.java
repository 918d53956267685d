/*
 * Wraps the room detail layout: member search, member list, mute switch, leave and report rows, a
 * private-room request button and two ViewFlippers. An instance comes from either inflate method
 * or from bind on an already inflated view. bind finds each child by id in a fixed order and
 * builds the object only when every lookup succeeds. Otherwise it throws naming the first missing
 * id. The public fields are final and set once, so they stay non-null for the binding's lifetime.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityRoomDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequestPrivateRoom;

  @NonNull
  public final ConstraintLayout clMuteNotification;

  @NonNull
  public final EditText etSearchMember;

  /**
   * Holds a binding, not a view. The avatar action bar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ActionBarChatAvatarBinding layoutActionBar;

  @NonNull
  public final LinearLayout llBottomActionSection;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llLeaveRoomButton;

  @NonNull
  public final LinearLayout llReportRoomButton;

  @NonNull
  public final LinearLayout llRoomActionSection;

  @NonNull
  public final LinearLayout rlNotFound;

  @NonNull
  public final RecyclerView rvRoomMember;

  @NonNull
  public final Switch switchMuteRoom;

  @NonNull
  public final TextView tvLabelJoinPrivateRoom;

  @NonNull
  public final TextView tvMemberOnline;

  @NonNull
  public final TextView tvTotalMember;

  @NonNull
  public final ViewFlipper vfRoomDetail;

  @NonNull
  public final ViewFlipper vfRoomMember;

  /**
   * Private. The only caller is bind, and it passes only values that have passed a null check, so
   * every public field here is non-null.
   */
  private ActivityRoomDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestPrivateRoom, @NonNull ConstraintLayout clMuteNotification,
      @NonNull EditText etSearchMember, @NonNull ActionBarChatAvatarBinding layoutActionBar,
      @NonNull LinearLayout llBottomActionSection, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llLeaveRoomButton, @NonNull LinearLayout llReportRoomButton,
      @NonNull LinearLayout llRoomActionSection, @NonNull LinearLayout rlNotFound,
      @NonNull RecyclerView rvRoomMember, @NonNull Switch switchMuteRoom,
      @NonNull TextView tvLabelJoinPrivateRoom, @NonNull TextView tvMemberOnline,
      @NonNull TextView tvTotalMember, @NonNull ViewFlipper vfRoomDetail,
      @NonNull ViewFlipper vfRoomMember) {
    this.rootView = rootView;
    this.btnRequestPrivateRoom = btnRequestPrivateRoom;
    this.clMuteNotification = clMuteNotification;
    this.etSearchMember = etSearchMember;
    this.layoutActionBar = layoutActionBar;
    this.llBottomActionSection = llBottomActionSection;
    this.llHeader = llHeader;
    this.llLeaveRoomButton = llLeaveRoomButton;
    this.llReportRoomButton = llReportRoomButton;
    this.llRoomActionSection = llRoomActionSection;
    this.rlNotFound = rlNotFound;
    this.rvRoomMember = rvRoomMember;
    this.switchMuteRoom = switchMuteRoom;
    this.tvLabelJoinPrivateRoom = tvLabelJoinPrivateRoom;
    this.tvMemberOnline = tvMemberOnline;
    this.tvTotalMember = tvTotalMember;
    this.vfRoomDetail = vfRoomDetail;
    this.vfRoomMember = vfRoomMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the inflated view; callers use it as
    // the screen content.
    return rootView;
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater. The parent only provides layout
    // params, and attaching is done by the addView call below. With attachToParent true, parent
    // must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView for each id. The order of
      // the checks below sets which id is reported when several views are missing.
      id = R.id.btn_request_private_room;
      Button btnRequestPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPrivateRoom == null) {
        break missingId;
      }

      id = R.id.cl_mute_notification;
      ConstraintLayout clMuteNotification = ViewBindings.findChildViewById(rootView, id);
      if (clMuteNotification == null) {
        break missingId;
      }

      id = R.id.et_search_member;
      EditText etSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMember == null) {
        break missingId;
      }

      // The include is found as a plain View because only its root carries this id; the typed
      // children come from binding it separately.
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested bind checks the include's own views and can throw about one of them before
      // ll_bottom_action_section and the later ids here are looked up.
      ActionBarChatAvatarBinding binding_layoutActionBar = ActionBarChatAvatarBinding.bind(layoutActionBar);

      id = R.id.ll_bottom_action_section;
      LinearLayout llBottomActionSection = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActionSection == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_leave_room_button;
      LinearLayout llLeaveRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveRoomButton == null) {
        break missingId;
      }

      id = R.id.ll_report_room_button;
      LinearLayout llReportRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (llReportRoomButton == null) {
        break missingId;
      }

      id = R.id.ll_room_action_section;
      LinearLayout llRoomActionSection = ViewBindings.findChildViewById(rootView, id);
      if (llRoomActionSection == null) {
        break missingId;
      }

      // Each lookup's declared type must match the view in the layout; the result is assigned to
      // that type here.
      id = R.id.rl_not_found;
      LinearLayout rlNotFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNotFound == null) {
        break missingId;
      }

      id = R.id.rv_room_member;
      RecyclerView rvRoomMember = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomMember == null) {
        break missingId;
      }

      id = R.id.switch_mute_room;
      Switch switchMuteRoom = ViewBindings.findChildViewById(rootView, id);
      if (switchMuteRoom == null) {
        break missingId;
      }

      id = R.id.tv_label_join_private_room;
      TextView tvLabelJoinPrivateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelJoinPrivateRoom == null) {
        break missingId;
      }

      id = R.id.tv_member_online;
      TextView tvMemberOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOnline == null) {
        break missingId;
      }

      id = R.id.tv_total_member;
      TextView tvTotalMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMember == null) {
        break missingId;
      }

      id = R.id.vf_room_detail;
      ViewFlipper vfRoomDetail = ViewBindings.findChildViewById(rootView, id);
      if (vfRoomDetail == null) {
        break missingId;
      }

      id = R.id.vf_room_member;
      ViewFlipper vfRoomMember = ViewBindings.findChildViewById(rootView, id);
      if (vfRoomMember == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityRoomDetailBinding((ConstraintLayout) rootView, btnRequestPrivateRoom,
          clMuteNotification, etSearchMember, binding_layoutActionBar, llBottomActionSection,
          llHeader, llLeaveRoomButton, llReportRoomButton, llRoomActionSection, rlNotFound,
          rvRoomMember, switchMuteRoom, tvLabelJoinPrivateRoom, tvMemberOnline, tvTotalMember,
          vfRoomDetail, vfRoomMember);
    }
    // Only reached through a break, so id is the first id whose lookup returned null. A missing
    // vf_room_member gives a message ending in com.peldavik.chat:id/vf_room_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
