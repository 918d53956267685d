/*
 * Gives typed access to the views of the room-setting layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up five required IDs in a fixed order and
 * wraps the action-bar view in an ActionBarChatDefaultBinding. It constructs the binding only when
 * every lookup succeeds. After that, the fields and root never change.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.R;

public final class ActivityRoomSettingBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout. The cast throws
   * ClassCastException if the layout's root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final TabLayout tlRoomSetting;

  @NonNull
  public final TextView tvUpdatingNotice;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpRoomSetting;

  private ActivityRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarChatDefaultBinding layoutActionBar, @NonNull TabLayout tlRoomSetting,
      @NonNull TextView tvUpdatingNotice, @NonNull View viewLine,
      @NonNull ViewPager2 vpRoomSetting) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.tlRoomSetting = tlRoomSetting;
    this.tvUpdatingNotice = tvUpdatingNotice;
    this.viewLine = viewLine;
    this.vpRoomSetting = vpRoomSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only lends layout parameters. Attaching
    // happens by hand below, so attachToParent set to true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs are checked in the order below. If both tl_room_setting and view_line are absent, the
    // exception names tl_room_setting.
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.tl_room_setting;
      TabLayout tlRoomSetting = ViewBindings.findChildViewById(rootView, id);
      if (tlRoomSetting == null) {
        break missingId;
      }

      id = R.id.tv_updating_notice;
      TextView tvUpdatingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatingNotice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_room_setting;
      ViewPager2 vpRoomSetting = ViewBindings.findChildViewById(rootView, id);
      if (vpRoomSetting == null) {
        break missingId;
      }

      return new ActivityRoomSettingBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          tlRoomSetting, tvUpdatingNotice, viewLine, vpRoomSetting);
    }
    // Turns the numeric id left by the failed check into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
