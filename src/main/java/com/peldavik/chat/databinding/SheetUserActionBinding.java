/*
 * Binds the user-action sheet, a LinearLayout root holding two TextViews. bind treats the root
 * itself as llSelectChannelType and looks up only the two TextViews by ID, so getRoot and
 * llSelectChannelType return the same view.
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

public final class SheetUserActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectChannelType;

  @NonNull
  public final TextView txtCopyMessage;

  @NonNull
  public final TextView txtDeleteMessage;

  private SheetUserActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectChannelType, @NonNull TextView txtCopyMessage,
      @NonNull TextView txtDeleteMessage) {
    this.rootView = rootView;
    this.llSelectChannelType = llSelectChannelType;
    this.txtCopyMessage = txtCopyMessage;
    this.txtDeleteMessage = txtDeleteMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetUserActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetUserActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when asked, so the binding's root is always the
    // sheet layout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_user_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetUserActionBinding bind(@NonNull View rootView) {
    // The root layout itself is the llSelectChannelType view.
    LinearLayout llSelectChannelType = (LinearLayout) rootView;

    // Look up each required child; on the first missing one, report its ID.
    int id;
    // The root cast above has already run, so a root that is not a LinearLayout fails before any
    // lookup.
    missingId: {
      id = R.id.txt_copy_message;
      TextView txtCopyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyMessage == null) {
        break missingId;
      }

      id = R.id.txt_delete_message;
      TextView txtDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteMessage == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same object, stored as rootView
      // and as llSelectChannelType.
      return new SheetUserActionBinding((LinearLayout) rootView, llSelectChannelType, txtCopyMessage,
          txtDeleteMessage);
    }
    // With txt_copy_message present but txt_delete_message missing, id holds txt_delete_message's
    // ID at the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
