/*
 * Binds the fragment_chat_rooms_v2 layout, a FrameLayout root holding a RecyclerView and a
 * ViewFlipper, into one object with typed fields. Both inflate overloads delegate to bind. bind
 * checks rv_chat_room before vf_chat_room and throws NullPointerException naming whichever is
 * found missing first.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentChatRoomsV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvChatRoom;

  @NonNull
  public final ViewFlipper vfChatRoom;

  private FragmentChatRoomsV2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvChatRoom, @NonNull ViewFlipper vfChatRoom) {
    this.rootView = rootView;
    this.rvChatRoom = rvChatRoom;
    this.vfChatRoom = vfChatRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching happens through addView when
    // requested. A null parent with attachToParent set to true throws at that addView.
    View root = inflater.inflate(R.layout.fragment_chat_rooms_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If both views are
    // absent, only rv_chat_room is reported, because checking stops at the first failure.
    missingId: {
      id = R.id.rv_chat_room;
      RecyclerView rvChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRoom == null) {
        break missingId;
      }

      id = R.id.vf_chat_room;
      ViewFlipper vfChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (vfChatRoom == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new FragmentChatRoomsV2Binding((FrameLayout) rootView, rvChatRoom, vfChatRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
