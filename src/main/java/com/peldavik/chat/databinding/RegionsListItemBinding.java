/*
 * Wraps one inflated region list row and holds typed references to its views: a check icon, a
 * wrapper layout, the row root itself and a name label. Callers either inflate the row layout
 * through one of the two inflate overloads or hand an existing root to bind. Both paths end in
 * bind, which looks up each required child by id and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class RegionsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRegionChecked;

  @NonNull
  public final RelativeLayout rlItemWrapper;

  @NonNull
  public final RelativeLayout rlRegionItem;

  @NonNull
  public final TextView tvRegionName;

  private RegionsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRegionChecked, @NonNull RelativeLayout rlItemWrapper,
      @NonNull RelativeLayout rlRegionItem, @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.ivRegionChecked = ivRegionChecked;
    this.rlItemWrapper = rlItemWrapper;
    this.rlRegionItem = rlRegionItem;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without attaching the row. Attaching happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.regions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionsListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_region_checked;
      ImageView ivRegionChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionChecked == null) {
        break missingId;
      }

      id = R.id.rl_item_wrapper;
      RelativeLayout rlItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlItemWrapper == null) {
        break missingId;
      }

      // rlRegionItem is the root view itself rather than a child lookup, so no id is checked for
      // it, and rootView must be a RelativeLayout or this cast throws ClassCastException.
      RelativeLayout rlRegionItem = (RelativeLayout) rootView;

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      return new RegionsListItemBinding((RelativeLayout) rootView, ivRegionChecked, rlItemWrapper,
          rlRegionItem, tvRegionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
