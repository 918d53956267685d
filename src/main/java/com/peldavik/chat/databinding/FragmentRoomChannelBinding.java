/*
 * Binds the channel-room layout, whose root is a NestedScrollView, to a holder. The holder has a
 * create-channel row and its label, the channel list, and a ViewFlipper. inflate builds the tree
 * and calls bind, which resolves four IDs in order and returns the holder only when all are
 * present. Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentRoomChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat llCreateChannelButton;

  @NonNull
  public final RecyclerView rvChannelList;

  @NonNull
  public final AppCompatTextView tvCreateChannel;

  @NonNull
  public final ViewFlipper vfChannelRoom;

  private FragmentRoomChannelBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llCreateChannelButton, @NonNull RecyclerView rvChannelList,
      @NonNull AppCompatTextView tvCreateChannel, @NonNull ViewFlipper vfChannelRoom) {
    this.rootView = rootView;
    this.llCreateChannelButton = llCreateChannelButton;
    this.rvChannelList = rvChannelList;
    this.tvCreateChannel = tvCreateChannel;
    this.vfChannelRoom = vfChannelRoom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_room_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If only vf_channel_room is absent, the first three lookups succeed and the break leaves id
    // at vf_channel_room, which the message then names.
    missingId: {
      id = R.id.ll_create_channel_button;
      LinearLayoutCompat llCreateChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (llCreateChannelButton == null) {
        break missingId;
      }

      id = R.id.rv_channel_list;
      RecyclerView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      id = R.id.tv_create_channel;
      AppCompatTextView tvCreateChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChannel == null) {
        break missingId;
      }

      id = R.id.vf_channel_room;
      ViewFlipper vfChannelRoom = ViewBindings.findChildViewById(rootView, id);
      if (vfChannelRoom == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws if the root is not a
      // NestedScrollView.
      return new FragmentRoomChannelBinding((NestedScrollView) rootView, llCreateChannelButton,
          rvChannelList, tvCreateChannel, vfChannelRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
