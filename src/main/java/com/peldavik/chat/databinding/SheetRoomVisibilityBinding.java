/*
 * Binds the room-visibility sheet, a LinearLayout root containing two TextViews. bind takes the
 * root itself as llSelectVisibility and finds only the two TextViews by ID, so the same
 * LinearLayout object is reachable both through getRoot and through llSelectVisibility.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetRoomVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectVisibility;

  @NonNull
  public final TextView tvSelectPrivate;

  @NonNull
  public final TextView tvSelectPublic;

  private SheetRoomVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectVisibility, @NonNull TextView tvSelectPrivate,
      @NonNull TextView tvSelectPublic) {
    this.rootView = rootView;
    this.llSelectVisibility = llSelectVisibility;
    this.tvSelectPrivate = tvSelectPrivate;
    this.tvSelectPublic = tvSelectPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRoomVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRoomVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned binding's root is
    // always the sheet view, never parent.
    View root = inflater.inflate(R.layout.sheet_room_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRoomVisibilityBinding bind(@NonNull View rootView) {
    // The root layout itself is the llSelectVisibility view.
    LinearLayout llSelectVisibility = (LinearLayout) rootView;

    // Look up each required child; on the first missing one, report its ID.
    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both TextViews exist.
    missingId: {
      id = R.id.tv_select_private;
      TextView tvSelectPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrivate == null) {
        break missingId;
      }

      id = R.id.tv_select_public;
      TextView tvSelectPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPublic == null) {
        break missingId;
      }

      // rootView and llSelectVisibility are the same object, so changes made through either field
      // affect one view.
      return new SheetRoomVisibilityBinding((LinearLayout) rootView, llSelectVisibility,
          tvSelectPrivate, tvSelectPublic);
    }
    // If tv_select_private is missing, the second lookup never runs and the message names
    // tv_select_private.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
