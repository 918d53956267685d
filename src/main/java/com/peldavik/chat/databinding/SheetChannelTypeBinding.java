/*
 * Binds a channel type picker sheet: a LinearLayout root with a text label and a voice label.
 * Callers inflate the sheet or bind an existing root. bind reuses the root as llSelectChannelType
 * and finds the two labels by id, failing with a NullPointerException that names the first id not
 * found.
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

public final class SheetChannelTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectChannelType;

  @NonNull
  public final TextView tvChannelTypeText;

  @NonNull
  public final TextView tvChannelTypeVoice;

  private SheetChannelTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectChannelType, @NonNull TextView tvChannelTypeText,
      @NonNull TextView tvChannelTypeVoice) {
    this.rootView = rootView;
    this.llSelectChannelType = llSelectChannelType;
    this.tvChannelTypeText = tvChannelTypeText;
    this.tvChannelTypeVoice = tvChannelTypeVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_channel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetChannelTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root stands in for this field, so a root that is not a LinearLayout fails here with
      // ClassCastException before any child lookup.
      LinearLayout llSelectChannelType = (LinearLayout) rootView;

      id = R.id.tv_channel_type_text;
      TextView tvChannelTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTypeText == null) {
        break missingId;
      }

      // Reached only after the text label was found; if both labels are missing, the message names
      // tv_channel_type_text.
      id = R.id.tv_channel_type_voice;
      TextView tvChannelTypeVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTypeVoice == null) {
        break missingId;
      }

      return new SheetChannelTypeBinding((LinearLayout) rootView, llSelectChannelType,
          tvChannelTypeText, tvChannelTypeVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
