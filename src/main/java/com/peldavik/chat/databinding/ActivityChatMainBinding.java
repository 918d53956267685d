/*
 * Binds the activity_chat_main layout, a LinearLayout root, to typed fields for a nested
 * action-bar binding, a reconnect container and a ViewFlipper. Either inflate overload passes the
 * new root to bind. bind checks the children by id in a fixed order and throws with the name of
 * the first one that is absent.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivityChatMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a nested binding built from the view under layout_action_bar, not the view
   * itself.
   */
  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final LinearLayout llReconnectToChat;

  @NonNull
  public final ViewFlipper vfMainActivity;

  private ActivityChatMainBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull LinearLayout llReconnectToChat, @NonNull ViewFlipper vfMainActivity) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.llReconnectToChat = llReconnectToChat;
    this.vfMainActivity = vfMainActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view. When attachToParent is true the
    // view is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_chat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar view is wrapped in its own binding before the remaining views are looked
      // up. A failure inside that bind is therefore raised before any check on
      // ll_reconnect_to_chat or vf_main_activity.
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.ll_reconnect_to_chat;
      LinearLayout llReconnectToChat = ViewBindings.findChildViewById(rootView, id);
      if (llReconnectToChat == null) {
        break missingId;
      }

      id = R.id.vf_main_activity;
      ViewFlipper vfMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (vfMainActivity == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException, and only
      // after every lookup has passed.
      return new ActivityChatMainBinding((LinearLayout) rootView, binding_layoutActionBar,
          llReconnectToChat, vfMainActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
