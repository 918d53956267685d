/*
 * Binds the room menu sheet: a LinearLayoutCompat root containing four LinearLayoutCompat rows for
 * creating, direct chat, finding and joining rooms, plus a text label for the find option. The
 * inflate overloads build the sheet layout and pass its root to bind, which resolves all five
 * children by id in declaration order. The first absent child ends the labeled block, and its id
 * becomes the exception message.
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

public final class SheetCreateRoomMenuV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llCreateRoom;

  @NonNull
  public final LinearLayoutCompat llDirectChat;

  @NonNull
  public final LinearLayoutCompat llFindRoom;

  @NonNull
  public final LinearLayoutCompat llJoinRoom;

  @NonNull
  public final AppCompatTextView tvFindRoom;

  private SheetCreateRoomMenuV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCreateRoom, @NonNull LinearLayoutCompat llDirectChat,
      @NonNull LinearLayoutCompat llFindRoom, @NonNull LinearLayoutCompat llJoinRoom,
      @NonNull AppCompatTextView tvFindRoom) {
    this.rootView = rootView;
    this.llCreateRoom = llCreateRoom;
    this.llDirectChat = llDirectChat;
    this.llFindRoom = llFindRoom;
    this.llJoinRoom = llJoinRoom;
    this.tvFindRoom = tvFindRoom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCreateRoomMenuV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built with no parent layout params and
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCreateRoomMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_create_room_menu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCreateRoomMenuV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_create_room;
      LinearLayoutCompat llCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (llCreateRoom == null) {
        break missingId;
      }

      id = R.id.ll_direct_chat;
      LinearLayoutCompat llDirectChat = ViewBindings.findChildViewById(rootView, id);
      if (llDirectChat == null) {
        break missingId;
      }

      id = R.id.ll_find_room;
      LinearLayoutCompat llFindRoom = ViewBindings.findChildViewById(rootView, id);
      if (llFindRoom == null) {
        break missingId;
      }

      id = R.id.ll_join_room;
      LinearLayoutCompat llJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (llJoinRoom == null) {
        break missingId;
      }

      id = R.id.tv_find_room;
      // tvFindRoom is looked up on its own, apart from llFindRoom. The check only confirms that it
      // exists somewhere below the root, not that it sits inside that row.
      AppCompatTextView tvFindRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvFindRoom == null) {
        break missingId;
      }

      return new SheetCreateRoomMenuV2Binding((LinearLayoutCompat) rootView, llCreateRoom,
          llDirectChat, llFindRoom, llJoinRoom, tvFindRoom);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
