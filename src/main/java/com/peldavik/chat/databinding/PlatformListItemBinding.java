/*
 * Binds a list-item layout with a RelativeLayout root, an image view, an inner RelativeLayout and
 * a text view. The inflate overloads inflate detached, attach on request and end in bind. bind
 * looks up three children by ID and takes the fourth reference from the root itself.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class PlatformListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlatformChecked;

  @NonNull
  public final RelativeLayout rlItemWrapper;

  /**
   * Holds the same object as rootView. bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlPlatformItem;

  @NonNull
  public final TextView tvPlatformName;

  private PlatformListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlatformChecked, @NonNull RelativeLayout rlItemWrapper,
      @NonNull RelativeLayout rlPlatformItem, @NonNull TextView tvPlatformName) {
    this.rootView = rootView;
    this.ivPlatformChecked = ivPlatformChecked;
    this.rlItemWrapper = rlItemWrapper;
    this.rlPlatformItem = rlPlatformItem;
    this.tvPlatformName = tvPlatformName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.platform_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_platform_checked, rl_item_wrapper, then tv_platform_name, and the first
    // one that is absent is the ID named in the exception.
    missingId: {
      id = R.id.iv_platform_checked;
      ImageView ivPlatformChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformChecked == null) {
        break missingId;
      }

      id = R.id.rl_item_wrapper;
      RelativeLayout rlItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlItemWrapper == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout fails here with
      // ClassCastException before tv_platform_name is looked up, once the first two lookups have
      // succeeded.
      RelativeLayout rlPlatformItem = (RelativeLayout) rootView;

      id = R.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      return new PlatformListItemBinding((RelativeLayout) rootView, ivPlatformChecked, rlItemWrapper,
          rlPlatformItem, tvPlatformName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
