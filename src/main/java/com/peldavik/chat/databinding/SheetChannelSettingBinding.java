/*
 * Binds a channel settings sheet whose LinearLayout root holds two text options, one for deleting
 * and one for settings. inflate builds the sheet layout and hands its root to bind. bind exposes
 * that root twice, as getRoot and as llChannelSetting, and looks up the two labels by id, throwing
 * with the missing id's resource name.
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

public final class SheetChannelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChannelSetting;

  @NonNull
  public final TextView tvChannelDelete;

  @NonNull
  public final TextView tvChannelSetting;

  private SheetChannelSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChannelSetting, @NonNull TextView tvChannelDelete,
      @NonNull TextView tvChannelSetting) {
    this.rootView = rootView;
    this.llChannelSetting = llChannelSetting;
    this.tvChannelDelete = tvChannelDelete;
    this.tvChannelSetting = tvChannelSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_channel_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetChannelSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is made for this field because it is the root itself. llChannelSetting and
      // getRoot therefore return the same object, and no id is recorded before the first lookup.
      LinearLayout llChannelSetting = (LinearLayout) rootView;

      id = R.id.tv_channel_delete;
      TextView tvChannelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDelete == null) {
        break missingId;
      }

      id = R.id.tv_channel_setting;
      TextView tvChannelSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelSetting == null) {
        break missingId;
      }

      return new SheetChannelSettingBinding((LinearLayout) rootView, llChannelSetting,
          tvChannelDelete, tvChannelSetting);
    }
    // id is assigned before every break in the block, since the root cast comes before the first
    // labeled exit and needs no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
