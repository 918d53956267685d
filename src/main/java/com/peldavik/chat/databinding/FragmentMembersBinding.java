/*
 * Gives typed access to sixteen views of the members layout, found beneath a LinearLayoutCompat
 * root, among them a search field, a RecyclerView, a ViewFlipper and several text views. Both
 * inflate overloads read the layout and pass its root to bind, which resolves every child by id
 * before the private constructor runs. The first absent child ends the process with a
 * NullPointerException naming its id. A returned binding therefore has every field non-null, and
 * each field refers to a view inside the root.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.button.QButtonView;
import com.peldavik.commons.ui.view.loading.QLoadingView;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree at
 * bind time and does not follow a child that is later replaced.
 */
public final class FragmentMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QButtonView btnConfirmation;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final ConstraintLayout clInviteFriend;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final QLoadingView ivLoading;

  @NonNull
  public final LinearLayoutCompat llCountResult;

  @NonNull
  public final NestedScrollView nsvMembers;

  @NonNull
  public final RecyclerView rvRoomMember;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final AppCompatTextView tvCountResult;

  @NonNull
  public final AppCompatTextView tvCountResultMessage;

  @NonNull
  public final TextView tvLabelSubTitleInviteFriend;

  @NonNull
  public final TextView tvLabelTitleInviteFriend;

  /**
   * This ViewFlipper is found beneath the root, unlike in the link and media bindings, where the
   * flipper is the root itself.
   */
  @NonNull
  public final ViewFlipper vfRoomMember;

  private FragmentMembersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QButtonView btnConfirmation, @NonNull ShapeableImageView civAvatar,
      @NonNull ConstraintLayout clInviteFriend, @NonNull FrameLayout container,
      @NonNull TextInputEditText etSearch, @NonNull AppCompatImageView ivArrowRight,
      @NonNull QLoadingView ivLoading, @NonNull LinearLayoutCompat llCountResult,
      @NonNull NestedScrollView nsvMembers, @NonNull RecyclerView rvRoomMember,
      @NonNull TextInputLayout tlSearch, @NonNull AppCompatTextView tvCountResult,
      @NonNull AppCompatTextView tvCountResultMessage,
      @NonNull TextView tvLabelSubTitleInviteFriend, @NonNull TextView tvLabelTitleInviteFriend,
      @NonNull ViewFlipper vfRoomMember) {
    // Stores the references unchanged; the constructor is private so instances come only from
    // bind, after every lookup has succeeded.
    this.rootView = rootView;
    this.btnConfirmation = btnConfirmation;
    this.civAvatar = civAvatar;
    this.clInviteFriend = clInviteFriend;
    this.container = container;
    this.etSearch = etSearch;
    this.ivArrowRight = ivArrowRight;
    this.ivLoading = ivLoading;
    this.llCountResult = llCountResult;
    this.nsvMembers = nsvMembers;
    this.rvRoomMember = rvRoomMember;
    this.tlSearch = tlSearch;
    this.tvCountResult = tvCountResult;
    this.tvCountResultMessage = tvCountResultMessage;
    this.tvLabelSubTitleInviteFriend = tvLabelSubTitleInviteFriend;
    this.tvLabelTitleInviteFriend = tvLabelTitleInviteFriend;
    this.vfRoomMember = vfRoomMember;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view that bind received, cast to LinearLayoutCompat; every public field is a
    // view located beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are ignored, since there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only lends
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_members, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Sixteen lookups follow in alphabetical order of their ids, and the chain stops at the
      // first miss; if et_search and vf_room_member were both absent, the error would name
      // et_search, the fifth.
      id = R.id.btn_confirmation;
      QButtonView btnConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmation == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cl_invite_friend;
      ConstraintLayout clInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (clInviteFriend == null) {
        break missingId;
      }

      // Because the id is the bare name container, a miss would be reported as
      // com.peldavik.chat:id/container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      // Assigning the result to a QLoadingView casts the found view, so a view of another class
      // with this id throws a ClassCastException instead of being reported as missing.
      QLoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_count_result;
      LinearLayoutCompat llCountResult = ViewBindings.findChildViewById(rootView, id);
      if (llCountResult == null) {
        break missingId;
      }

      id = R.id.nsv_members;
      NestedScrollView nsvMembers = ViewBindings.findChildViewById(rootView, id);
      if (nsvMembers == null) {
        break missingId;
      }

      id = R.id.rv_room_member;
      RecyclerView rvRoomMember = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomMember == null) {
        break missingId;
      }

      id = R.id.tl_search;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tv_count_result;
      AppCompatTextView tvCountResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCountResult == null) {
        break missingId;
      }

      id = R.id.tv_count_result_message;
      AppCompatTextView tvCountResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountResultMessage == null) {
        break missingId;
      }

      id = R.id.tv_label_sub_title_invite_friend;
      TextView tvLabelSubTitleInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubTitleInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_label_title_invite_friend;
      TextView tvLabelTitleInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitleInviteFriend == null) {
        break missingId;
      }

      id = R.id.vf_room_member;
      // Here the flipper is searched for like any other child, not taken from rootView, so it must
      // sit under the root.
      ViewFlipper vfRoomMember = ViewBindings.findChildViewById(rootView, id);
      if (vfRoomMember == null) {
        break missingId;
      }

      // Reached only when all sixteen views are found; the cast then requires rootView to be a
      // LinearLayoutCompat, or it throws a ClassCastException.
      return new FragmentMembersBinding((LinearLayoutCompat) rootView, btnConfirmation, civAvatar,
          clInviteFriend, container, etSearch, ivArrowRight, ivLoading, llCountResult, nsvMembers,
          rvRoomMember, tlSearch, tvCountResult, tvCountResultMessage, tvLabelSubTitleInviteFriend,
          tvLabelTitleInviteFriend, vfRoomMember);
    }
    // id still holds the failed lookup because each id is assigned before its search, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
