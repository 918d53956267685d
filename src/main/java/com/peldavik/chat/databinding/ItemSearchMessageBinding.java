/*
 * Gives typed access to the two text views of the item_search_message layout. inflate builds the
 * layout and delegates to bind, which finds tv_date_time and then tv_message under the root. The
 * binding is constructed only when both views exist; otherwise bind throws a NullPointerException
 * naming the first one missing.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ItemSearchMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  private ItemSearchMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDateTime, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with another root type fails here with
      // ClassCastException.
      return new ItemSearchMessageBinding((LinearLayoutCompat) rootView, tvDateTime, tvMessage);
    }
    // If tv_date_time is found but tv_message is not, id still holds R.id.tv_message here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
