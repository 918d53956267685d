/*
 * Wraps the chat-room menu layout and exposes its two LinearLayout children as fields found once
 * by ID. inflate creates the tree and hands its root to bind, which throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentMenuChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreateChatRoom;

  @NonNull
  public final LinearLayout llJoinChatRoom;

  private FragmentMenuChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateChatRoom, @NonNull LinearLayout llJoinChatRoom) {
    this.rootView = rootView;
    this.llCreateChatRoom = llCreateChatRoom;
    this.llJoinChatRoom = llJoinChatRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned. Attachment, when asked
    // for, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuChatRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookup order decides which ID is reported: if both views are missing, only
    // ll_create_chat_room is named.
    missingId: {
      id = R.id.ll_create_chat_room;
      LinearLayout llCreateChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (llCreateChatRoom == null) {
        break missingId;
      }

      id = R.id.ll_join_chat_room;
      LinearLayout llJoinChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (llJoinChatRoom == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout, a check separate from the
      // two children found above.
      return new FragmentMenuChatRoomBinding((LinearLayout) rootView, llCreateChatRoom,
          llJoinChatRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
