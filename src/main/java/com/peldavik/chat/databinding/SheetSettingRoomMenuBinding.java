/*
 * Binds the pinned-room menu sheet: a LinearLayoutCompat root with an image view, a nested
 * LinearLayoutCompat and a text view, each found by ID. inflate builds the tree from
 * R.layout.sheet_setting_room_menu and defers to bind, which either returns a holder with all
 * three views or throws naming the first one absent.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class SheetSettingRoomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPinnedRoomMenu;

  @NonNull
  public final LinearLayoutCompat llPinnedRoomChat;

  @NonNull
  public final AppCompatTextView tvPinnedRoomMenu;

  /**
   * Instances come only from bind, which passes views already checked as non-null.
   */
  private SheetSettingRoomMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPinnedRoomMenu,
      @NonNull LinearLayoutCompat llPinnedRoomChat,
      @NonNull AppCompatTextView tvPinnedRoomMenu) {
    this.rootView = rootView;
    this.ivPinnedRoomMenu = ivPinnedRoomMenu;
    this.llPinnedRoomChat = llPinnedRoomChat;
    this.tvPinnedRoomMenu = tvPinnedRoomMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSettingRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and not attaching; the root then gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSettingRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_setting_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSettingRoomMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its ID.
    int id;
    // Lookups run in field order, image view, then LinearLayoutCompat, then text view, and the
    // first null ends the block.
    missingId: {
      id = R.id.iv_pinned_room_menu;
      AppCompatImageView ivPinnedRoomMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedRoomMenu == null) {
        break missingId;
      }

      // llPinnedRoomChat is searched for among the root's children, so it is a view inside the
      // root and never the root returned by getRoot.
      id = R.id.ll_pinned_room_chat;
      LinearLayoutCompat llPinnedRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (llPinnedRoomChat == null) {
        break missingId;
      }

      id = R.id.tv_pinned_room_menu;
      AppCompatTextView tvPinnedRoomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedRoomMenu == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new SheetSettingRoomMenuBinding((LinearLayoutCompat) rootView, ivPinnedRoomMenu,
          llPinnedRoomChat, tvPinnedRoomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
