/*
 * Binds the item_all_platform layout, whose root is a LinearLayout, to an image view and a text
 * view found by id. inflate creates the views and calls bind. bind builds an immutable instance
 * only after both children are found, and otherwise throws a NullPointerException with the missing
 * id's resource name. rlItemAllPlatform is the root itself, so it and getRoot return the same
 * object.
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

public final class ItemAllPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllPlatformChecked;

  @NonNull
  public final LinearLayout rlItemAllPlatform;

  @NonNull
  public final TextView tvPlatformName;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private ItemAllPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllPlatformChecked, @NonNull LinearLayout rlItemAllPlatform,
      @NonNull TextView tvPlatformName) {
    this.rootView = rootView;
    this.ivAllPlatformChecked = ivAllPlatformChecked;
    this.rlItemAllPlatform = rlItemAllPlatform;
    this.tvPlatformName = tvPlatformName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching while parent still supplies LayoutParams. addView
    // attaches afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPlatformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If iv_all_platform_checked is absent, the break happens with id equal to
      // R.id.iv_all_platform_checked, and neither the root cast nor the tv_platform_name lookup
      // runs.
      id = R.id.iv_all_platform_checked;
      ImageView ivAllPlatformChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivAllPlatformChecked == null) {
        break missingId;
      }

      // Casting the root does not change id, so a later break still reports the right view. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rlItemAllPlatform = (LinearLayout) rootView;

      id = R.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      return new ItemAllPlatformBinding((LinearLayout) rootView, ivAllPlatformChecked,
          rlItemAllPlatform, tvPlatformName);
    }
    // The name has the form package:id/entry, taken from whichever id was set when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
