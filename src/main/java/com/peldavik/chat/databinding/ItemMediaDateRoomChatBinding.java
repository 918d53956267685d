/*
 * Wraps the item_media_date_room_chat layout, whose LinearLayoutCompat root contains a single
 * required text view. Both inflate overloads end in bind, which either returns the holder or
 * throws naming the missing id.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ItemMediaDateRoomChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvMediaDate;

  private ItemMediaDateRoomChatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvMediaDate) {
    this.rootView = rootView;
    this.tvMediaDate = tvMediaDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaDateRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root's XML layout parameters are
    // then not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaDateRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_date_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaDateRoomChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    missingId: {
      // With only one required view, the break path can only report tv_media_date.
      id = R.id.tv_media_date;
      AppCompatTextView tvMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDate == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayoutCompat; nothing checks the root type before this cast.
      return new ItemMediaDateRoomChatBinding((LinearLayoutCompat) rootView, tvMediaDate);
    }
    // getResourceName yields the qualified name, of the form package:id/tv_media_date, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
