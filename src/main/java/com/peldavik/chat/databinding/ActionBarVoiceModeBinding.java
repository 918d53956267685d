/*
 * Binds the action_bar_voice_mode layout, an AppBarLayout root holding one required ImageButton,
 * to a typed field. Both inflate overloads inflate the layout and pass its root to bind, which
 * checks for that button before building the binding.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.chat.R;

public final class ActionBarVoiceModeBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageButton imageCloseVoiceMode;

  private ActionBarVoiceModeBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageButton imageCloseVoiceMode) {
    this.rootView = rootView;
    this.imageCloseVoiceMode = imageCloseVoiceMode;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarVoiceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarVoiceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.action_bar_voice_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarVoiceModeBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed. A missing imageCloseVoiceMode
    // throws at once, with that view's resource name in the message.
    int id = R.id.imageCloseVoiceMode;
    ImageButton imageCloseVoiceMode = ViewBindings.findChildViewById(rootView, id);
    if (imageCloseVoiceMode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast after the child check, so a root that is not an AppBarLayout gets a
    // ClassCastException rather than the missing-view error.
    return new ActionBarVoiceModeBinding((AppBarLayout) rootView, imageCloseVoiceMode);
  }
}
