/*
 * Gathers typed references to the views of the fragment_user_profile layout, two of which are
 * wrapped in their own binding classes. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child under that root in a fixed order. Right
 * after finding either wrapped view, it calls ItemUserAttributeBinding.bind or
 * HeaderUserProfileBinding.bind on it. The first failed lookup ends the method with an exception
 * naming that id. Otherwise all references go to the private constructor, and since every field is
 * final the object never changes afterwards.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.peldavik.chat.R;

/**
 * Implements ViewBinding, whose getRoot here returns the LinearLayoutCompat given to bind.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts its argument to that class; any other root class
   * throws ClassCastException when bind builds the object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAddFriend;

  @NonNull
  public final LinearLayoutCompat llBlockUser;

  @NonNull
  public final LinearLayoutCompat llCopyMessage;

  @NonNull
  public final LinearLayoutCompat llGiftPoint;

  @NonNull
  public final LinearLayoutCompat llGiftVoucher;

  @NonNull
  public final LinearLayoutCompat llListBlockedUser;

  @NonNull
  public final LinearLayoutCompat llReportUser;

  @NonNull
  public final LinearLayoutCompat llSendPersonalChat;

  /**
   * Holds the binding that ItemUserAttributeBinding.bind built from the view with id
   * ll_user_badge, not that view itself.
   */
  @NonNull
  public final ItemUserAttributeBinding llUserBadge;

  /**
   * bind treats all four ShimmerFrameLayout fields as required like every other view, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAddFriend;

  @NonNull
  public final ShimmerFrameLayout shimmerBlockUser;

  @NonNull
  public final ShimmerFrameLayout shimmerGiftPoint;

  @NonNull
  public final ShimmerFrameLayout shimmerGiftVoucher;

  @NonNull
  public final AppCompatTextView tvAddFriend;

  @NonNull
  public final AppCompatTextView tvBlockUser;

  /**
   * Declared as a plain TextView, unlike its AppCompatTextView neighbours, so the lookup for
   * tv_blocked_user accepts any TextView while the others need an AppCompatTextView or subclass.
   */
  @NonNull
  public final TextView tvBlockedUser;

  @NonNull
  public final AppCompatTextView tvCopyMessage;

  @NonNull
  public final AppCompatTextView tvReportUser;

  @NonNull
  public final AppCompatTextView tvSendDirect;

  @NonNull
  public final AppCompatTextView tvSendGiftPoint;

  @NonNull
  public final AppCompatTextView tvSendGiftVoucher;

  /**
   * Each ViewFlipper shows one child at a time; nothing in this class chooses which, so code using
   * these fields must set it.
   */
  @NonNull
  public final ViewFlipper vfAddFriend;

  @NonNull
  public final ViewFlipper vfBlockUser;

  @NonNull
  public final ViewFlipper vfGiftingPoint;

  @NonNull
  public final ViewFlipper vfGiftingVoucher;

  /**
   * Binding built by HeaderUserProfileBinding.bind from the view with id view_user_info.
   */
  @NonNull
  public final HeaderUserProfileBinding viewUserInfo;

  /**
   * Private, so instances exist only once bind has found all 26 children; parameters follow the
   * field order.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAddFriend, @NonNull LinearLayoutCompat llBlockUser,
      @NonNull LinearLayoutCompat llCopyMessage, @NonNull LinearLayoutCompat llGiftPoint,
      @NonNull LinearLayoutCompat llGiftVoucher, @NonNull LinearLayoutCompat llListBlockedUser,
      @NonNull LinearLayoutCompat llReportUser, @NonNull LinearLayoutCompat llSendPersonalChat,
      @NonNull ItemUserAttributeBinding llUserBadge, @NonNull ShimmerFrameLayout shimmerAddFriend,
      @NonNull ShimmerFrameLayout shimmerBlockUser, @NonNull ShimmerFrameLayout shimmerGiftPoint,
      @NonNull ShimmerFrameLayout shimmerGiftVoucher, @NonNull AppCompatTextView tvAddFriend,
      @NonNull AppCompatTextView tvBlockUser, @NonNull TextView tvBlockedUser,
      @NonNull AppCompatTextView tvCopyMessage, @NonNull AppCompatTextView tvReportUser,
      @NonNull AppCompatTextView tvSendDirect, @NonNull AppCompatTextView tvSendGiftPoint,
      @NonNull AppCompatTextView tvSendGiftVoucher, @NonNull ViewFlipper vfAddFriend,
      @NonNull ViewFlipper vfBlockUser, @NonNull ViewFlipper vfGiftingPoint,
      @NonNull ViewFlipper vfGiftingVoucher, @NonNull HeaderUserProfileBinding viewUserInfo) {
    this.rootView = rootView;
    this.llAddFriend = llAddFriend;
    this.llBlockUser = llBlockUser;
    this.llCopyMessage = llCopyMessage;
    this.llGiftPoint = llGiftPoint;
    this.llGiftVoucher = llGiftVoucher;
    this.llListBlockedUser = llListBlockedUser;
    this.llReportUser = llReportUser;
    this.llSendPersonalChat = llSendPersonalChat;
    this.llUserBadge = llUserBadge;
    this.shimmerAddFriend = shimmerAddFriend;
    this.shimmerBlockUser = shimmerBlockUser;
    this.shimmerGiftPoint = shimmerGiftPoint;
    this.shimmerGiftVoucher = shimmerGiftVoucher;
    this.tvAddFriend = tvAddFriend;
    this.tvBlockUser = tvBlockUser;
    this.tvBlockedUser = tvBlockedUser;
    this.tvCopyMessage = tvCopyMessage;
    this.tvReportUser = tvReportUser;
    this.tvSendDirect = tvSendDirect;
    this.tvSendGiftPoint = tvSendGiftPoint;
    this.tvSendGiftVoucher = tvSendGiftVoucher;
    this.vfAddFriend = vfAddFriend;
    this.vfBlockUser = vfBlockUser;
    this.vfGiftingPoint = vfGiftingPoint;
    this.vfGiftingVoucher = vfGiftingVoucher;
    this.viewUserInfo = viewUserInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same instance on every call: the rootView passed to bind, after its cast.
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout attributes on the root element and nothing
    // is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters, and the
    // addView call below does the attaching, so it happens exactly once.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException
    // before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach; attaching adds root to parent without changing the views below
    // root, so bind finds the same children either way.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided rootView is a LinearLayoutCompat and every id
   * below exists under it with a compatible class.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Only the first missing id in this order is reported: with ll_add_friend and vf_block_user
      // both absent, the message names ll_add_friend.
      id = R.id.ll_add_friend;
      // A view with a matching id but a class not assignable to the declared type throws
      // ClassCastException on assignment instead of being reported as missing.
      LinearLayoutCompat llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.ll_block_user;
      LinearLayoutCompat llBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (llBlockUser == null) {
        break missingId;
      }

      id = R.id.ll_copy_message;
      LinearLayoutCompat llCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llCopyMessage == null) {
        break missingId;
      }

      id = R.id.ll_gift_point;
      LinearLayoutCompat llGiftPoint = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPoint == null) {
        break missingId;
      }

      id = R.id.ll_gift_voucher;
      LinearLayoutCompat llGiftVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llGiftVoucher == null) {
        break missingId;
      }

      id = R.id.ll_list_blocked_user;
      LinearLayoutCompat llListBlockedUser = ViewBindings.findChildViewById(rootView, id);
      if (llListBlockedUser == null) {
        break missingId;
      }

      id = R.id.ll_report_user;
      LinearLayoutCompat llReportUser = ViewBindings.findChildViewById(rootView, id);
      if (llReportUser == null) {
        break missingId;
      }

      id = R.id.ll_send_personal_chat;
      LinearLayoutCompat llSendPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (llSendPersonalChat == null) {
        break missingId;
      }

      id = R.id.ll_user_badge;
      // Looked up as a plain View because it is wrapped by another binding below rather than
      // stored directly.
      View llUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (llUserBadge == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and any exception from ItemUserAttributeBinding.bind
      // propagates unchanged, so ids from shimmer_add_friend onward go unchecked and the message
      // below is not built.
      ItemUserAttributeBinding binding_llUserBadge = ItemUserAttributeBinding.bind(llUserBadge);

      id = R.id.shimmer_add_friend;
      ShimmerFrameLayout shimmerAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddFriend == null) {
        break missingId;
      }

      id = R.id.shimmer_block_user;
      ShimmerFrameLayout shimmerBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockUser == null) {
        break missingId;
      }

      id = R.id.shimmer_gift_point;
      ShimmerFrameLayout shimmerGiftPoint = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGiftPoint == null) {
        break missingId;
      }

      id = R.id.shimmer_gift_voucher;
      ShimmerFrameLayout shimmerGiftVoucher = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGiftVoucher == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      AppCompatTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_block_user;
      AppCompatTextView tvBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockUser == null) {
        break missingId;
      }

      id = R.id.tv_blocked_user;
      TextView tvBlockedUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedUser == null) {
        break missingId;
      }

      id = R.id.tv_copy_message;
      AppCompatTextView tvCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyMessage == null) {
        break missingId;
      }

      id = R.id.tv_report_user;
      AppCompatTextView tvReportUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUser == null) {
        break missingId;
      }

      id = R.id.tv_send_direct;
      AppCompatTextView tvSendDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDirect == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_point;
      AppCompatTextView tvSendGiftPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftPoint == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_voucher;
      AppCompatTextView tvSendGiftVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftVoucher == null) {
        break missingId;
      }

      id = R.id.vf_add_friend;
      ViewFlipper vfAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (vfAddFriend == null) {
        break missingId;
      }

      id = R.id.vf_block_user;
      ViewFlipper vfBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (vfBlockUser == null) {
        break missingId;
      }

      id = R.id.vf_gifting_point;
      ViewFlipper vfGiftingPoint = ViewBindings.findChildViewById(rootView, id);
      if (vfGiftingPoint == null) {
        break missingId;
      }

      id = R.id.vf_gifting_voucher;
      ViewFlipper vfGiftingVoucher = ViewBindings.findChildViewById(rootView, id);
      if (vfGiftingVoucher == null) {
        break missingId;
      }

      id = R.id.view_user_info;
      View viewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfo == null) {
        break missingId;
      }
      // Last step before construction; an exception from HeaderUserProfileBinding.bind propagates
      // the same way, but only after every other child has been found.
      HeaderUserProfileBinding binding_viewUserInfo = HeaderUserProfileBinding.bind(viewUserInfo);

      // Many arguments share a type, so they must stay in constructor order; a swap would still
      // compile and silently bind the wrong view.
      return new FragmentUserProfileBinding((LinearLayoutCompat) rootView, llAddFriend, llBlockUser,
          llCopyMessage, llGiftPoint, llGiftVoucher, llListBlockedUser, llReportUser,
          llSendPersonalChat, binding_llUserBadge, shimmerAddFriend, shimmerBlockUser,
          shimmerGiftPoint, shimmerGiftVoucher, tvAddFriend, tvBlockUser, tvBlockedUser, tvCopyMessage,
          tvReportUser, tvSendDirect, tvSendGiftPoint, tvSendGiftVoucher, vfAddFriend, vfBlockUser,
          vfGiftingPoint, vfGiftingVoucher, binding_viewUserInfo);
    }
    // Reached only through a break, with id still holding the id whose lookup failed. The message
    // reads, for example, "Missing required view with ID: com.peldavik.chat:id/vf_gifting_voucher".
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a layout whose ids drift from this class fails on the first inflate or
    // bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
