/*
 * Binds the view tree of the fragment_room_member layout to one object whose public final fields
 * hold its sixteen widgets: buttons and image buttons, chips and their group, an edit text, two
 * linear layouts, a RecyclerView, text views and a view flipper. Both inflate overloads inflate
 * the layout and hand its root to bind, which can also be called directly on a tree that is
 * already inflated. bind searches for each widget by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when every lookup succeeds does
 * the private constructor run, so each field of a returned binding is non-null.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.peldavik.chat.R;

/**
 * Helper class used to inflate and bind the view for {@link R.layout#fragment_room_member}.
 */
public final class FragmentRoomMemberBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; it must be a LinearLayoutCompat because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field and the ones after it are final, assigned once in the constructor, and never null
   * in a binding that bind returned.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatImageButton btnDecreaseMember;

  @NonNull
  public final AppCompatImageButton btnIncreaseMember;

  @NonNull
  public final Button btnUpdateRoom;

  @NonNull
  public final Chip chipActiveMember;

  @NonNull
  public final Chip chipBannedMember;

  @NonNull
  public final ChipGroup chipGroupMemberStatus;

  @NonNull
  public final Chip chipRequestMember;

  @NonNull
  public final Chip chipSuspendedMember;

  @NonNull
  public final AppCompatEditText etMemberLimit;

  @NonNull
  public final LinearLayoutCompat llLimitedMember;

  @NonNull
  public final LinearLayoutCompat llUnlimitedMember;

  @NonNull
  public final RecyclerView rvSettingMemberList;

  @NonNull
  public final TextView tvEmptyMemberState;

  @NonNull
  public final TextView tvUnlimitedMember;

  @NonNull
  public final ViewFlipper vfSettingMemberList;

  /**
   * Only bind calls this, after confirming all sixteen views exist; the constructor just keeps the
   * references and changes nothing in the tree.
   */
  private FragmentRoomMemberBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnCancel,
      @NonNull AppCompatImageButton btnDecreaseMember,
      @NonNull AppCompatImageButton btnIncreaseMember, @NonNull Button btnUpdateRoom,
      @NonNull Chip chipActiveMember, @NonNull Chip chipBannedMember,
      @NonNull ChipGroup chipGroupMemberStatus, @NonNull Chip chipRequestMember,
      @NonNull Chip chipSuspendedMember, @NonNull AppCompatEditText etMemberLimit,
      @NonNull LinearLayoutCompat llLimitedMember, @NonNull LinearLayoutCompat llUnlimitedMember,
      @NonNull RecyclerView rvSettingMemberList, @NonNull TextView tvEmptyMemberState,
      @NonNull TextView tvUnlimitedMember, @NonNull ViewFlipper vfSettingMemberList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDecreaseMember = btnDecreaseMember;
    this.btnIncreaseMember = btnIncreaseMember;
    this.btnUpdateRoom = btnUpdateRoom;
    this.chipActiveMember = chipActiveMember;
    this.chipBannedMember = chipBannedMember;
    this.chipGroupMemberStatus = chipGroupMemberStatus;
    this.chipRequestMember = chipRequestMember;
    this.chipSuspendedMember = chipSuspendedMember;
    this.etMemberLimit = etMemberLimit;
    this.llLimitedMember = llLimitedMember;
    this.llUnlimitedMember = llUnlimitedMember;
    this.rvSettingMemberList = rvSettingMemberList;
    this.tvEmptyMemberState = tvEmptyMemberState;
    this.tvUnlimitedMember = tvUnlimitedMember;
    this.vfSettingMemberList = vfSettingMemberList;
  }

  /**
   * Hands back the identical LinearLayoutCompat each time, the view that bind was given.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root has no parent layout params and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here even when attachToParent is true, so that inflate returns
    // the inflated root instead of the parent; the parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_room_member, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate call funnels into bind, so a layout missing any required id fails the same way
    // from either overload.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Before each lookup, id is set to the view about to be searched for, so after a break it
      // still names the one not found. If btn_cancel and btn_decrease_member were both absent,
      // only btn_cancel would be reported, since it is checked first.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_decrease_member;
      AppCompatImageButton btnDecreaseMember = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseMember == null) {
        break missingId;
      }

      id = R.id.btn_increase_member;
      AppCompatImageButton btnIncreaseMember = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseMember == null) {
        break missingId;
      }

      id = R.id.btn_update_room;
      Button btnUpdateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateRoom == null) {
        break missingId;
      }

      id = R.id.chip_active_member;
      Chip chipActiveMember = ViewBindings.findChildViewById(rootView, id);
      if (chipActiveMember == null) {
        break missingId;
      }

      id = R.id.chip_banned_member;
      Chip chipBannedMember = ViewBindings.findChildViewById(rootView, id);
      if (chipBannedMember == null) {
        break missingId;
      }

      id = R.id.chip_group_member_status;
      ChipGroup chipGroupMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMemberStatus == null) {
        break missingId;
      }

      id = R.id.chip_request_member;
      Chip chipRequestMember = ViewBindings.findChildViewById(rootView, id);
      if (chipRequestMember == null) {
        break missingId;
      }

      id = R.id.chip_suspended_member;
      Chip chipSuspendedMember = ViewBindings.findChildViewById(rootView, id);
      if (chipSuspendedMember == null) {
        break missingId;
      }

      id = R.id.et_member_limit;
      AppCompatEditText etMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (etMemberLimit == null) {
        break missingId;
      }

      id = R.id.ll_limited_member;
      LinearLayoutCompat llLimitedMember = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedMember == null) {
        break missingId;
      }

      id = R.id.ll_unlimited_member;
      LinearLayoutCompat llUnlimitedMember = ViewBindings.findChildViewById(rootView, id);
      if (llUnlimitedMember == null) {
        break missingId;
      }

      id = R.id.rv_setting_member_list;
      RecyclerView rvSettingMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingMemberList == null) {
        break missingId;
      }

      id = R.id.tv_empty_member_state;
      TextView tvEmptyMemberState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMemberState == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_member;
      TextView tvUnlimitedMember = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedMember == null) {
        break missingId;
      }

      id = R.id.vf_setting_member_list;
      ViewFlipper vfSettingMemberList = ViewBindings.findChildViewById(rootView, id);
      if (vfSettingMemberList == null) {
        break missingId;
      }

      // Runs only after all sixteen views were found. If rootView is not a LinearLayoutCompat, the
      // cast fails with ClassCastException, so bind needs the root of this layout rather than a
      // child.
      return new FragmentRoomMemberBinding((LinearLayoutCompat) rootView, btnCancel,
          btnDecreaseMember, btnIncreaseMember, btnUpdateRoom, chipActiveMember, chipBannedMember,
          chipGroupMemberStatus, chipRequestMember, chipSuspendedMember, etMemberLimit,
          llLimitedMember, llUnlimitedMember, rvSettingMemberList, tvEmptyMemberState,
          tvUnlimitedMember, vfSettingMemberList);
    }
    // Only a break reaches this line. The message carries the full resource name, such as
    // com.peldavik.chat:id/btn_cancel, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps callers from ever holding a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
