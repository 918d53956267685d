/*
 * Binds R.layout.item_channel_list, whose root is a LinearLayout, to fields for its images and
 * text views. inflate creates the tree, and bind then checks five child ids in order before it
 * builds the instance through the private constructor. Callers that already have such a view can
 * call bind without inflating.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ItemChannelListBinding implements ViewBinding {
  /**
   * The same object is also passed in as bottomSheetItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetItem;

  @NonNull
  public final ImageView imgChannelType;

  @NonNull
  public final ImageView imgRingIndicator;

  @NonNull
  public final ImageView ivChannelOption;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelUnread;

  private ItemChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetItem, @NonNull ImageView imgChannelType,
      @NonNull ImageView imgRingIndicator, @NonNull ImageView ivChannelOption,
      @NonNull TextView tvChannelName, @NonNull TextView tvChannelUnread) {
    this.rootView = rootView;
    this.bottomSheetItem = bottomSheetItem;
    this.imgChannelType = imgChannelType;
    this.imgRingIndicator = imgRingIndicator;
    this.ivChannelOption = ivChannelOption;
    this.tvChannelName = tvChannelName;
    this.tvChannelUnread = tvChannelUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, which keeps the root as the return value; the parent, if any,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.item_channel_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      // This is the first step and comes before any id is set, so it needs no lookup and cannot
      // trigger the missing-view error; a root of another type throws ClassCastException here.
      LinearLayout bottomSheetItem = (LinearLayout) rootView;

      id = R.id.imgChannelType;
      ImageView imgChannelType = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelType == null) {
        break missingId;
      }

      id = R.id.imgRingIndicator;
      ImageView imgRingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgRingIndicator == null) {
        break missingId;
      }

      id = R.id.iv_channel_option;
      ImageView ivChannelOption = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelOption == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_unread;
      TextView tvChannelUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelUnread == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; rootView fills both the root and bottomSheetItem.
      return new ItemChannelListBinding((LinearLayout) rootView, bottomSheetItem, imgChannelType,
          imgRingIndicator, ivChannelOption, tvChannelName, tvChannelUnread);
    }
    // id names the first lookup that failed, so a missing tv_channel_unread is reported as
    // "<package>:id/tv_channel_unread".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
