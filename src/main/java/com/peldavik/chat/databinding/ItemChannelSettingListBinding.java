/*
 * Binds R.layout.item_channel_setting_list, whose root is a LinearLayoutCompat, to typed AppCompat
 * fields. inflate builds the tree and calls bind, which finds three children by id and reuses the
 * root for the fourth field before calling the private constructor. A caller can also bind an
 * existing view directly.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ItemChannelSettingListBinding implements ViewBinding {
  /**
   * Holds the same view as llChannelItem.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgChannelType;

  @NonNull
  public final AppCompatImageView ivChannelOption;

  @NonNull
  public final LinearLayoutCompat llChannelItem;

  @NonNull
  public final AppCompatTextView tvChannelName;

  private ItemChannelSettingListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgChannelType, @NonNull AppCompatImageView ivChannelOption,
      @NonNull LinearLayoutCompat llChannelItem, @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.imgChannelType = imgChannelType;
    this.ivChannelOption = ivChannelOption;
    this.llChannelItem = llChannelItem;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the root, not the parent, is what gets bound; a passed
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_channel_setting_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSettingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    // Any failed check breaks out to the error below, with id holding the id just looked up.
    missingId: {
      id = R.id.imgChannelType;
      AppCompatImageView imgChannelType = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelType == null) {
        break missingId;
      }

      id = R.id.iv_channel_option;
      AppCompatImageView ivChannelOption = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelOption == null) {
        break missingId;
      }

      // The root is reused for llChannelItem rather than looked up, so it is never reported as
      // missing; a root that is not a LinearLayoutCompat fails with ClassCastException.
      LinearLayoutCompat llChannelItem = (LinearLayoutCompat) rootView;

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      return new ItemChannelSettingListBinding((LinearLayoutCompat) rootView, imgChannelType,
          ivChannelOption, llChannelItem, tvChannelName);
    }
    // For example, a missing iv_channel_option gives "<package>:id/iv_channel_option" in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
