/*
 * Binds the success-screen layout, whose root is a LinearLayout, to fields for its icon, text, two
 * RelativeLayout containers and the shared action bar. Both inflate overloads end in bind. bind
 * checks five IDs in a fixed order and turns the action-bar view into an
 * ActionBarChatDefaultBinding. It builds the object only when every lookup succeeds; the first
 * absent ID raises NullPointerException naming it.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivitySuccessScreenBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final ActionBarChatDefaultBinding layoutActionBar;

  @NonNull
  public final RelativeLayout rlDoneSuccess;

  @NonNull
  public final RelativeLayout rlSuccessMessage;

  @NonNull
  public final TextView tvSuccessMessage;

  private ActivitySuccessScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSuccessIcon, @NonNull ActionBarChatDefaultBinding layoutActionBar,
      @NonNull RelativeLayout rlDoneSuccess, @NonNull RelativeLayout rlSuccessMessage,
      @NonNull TextView tvSuccessMessage) {
    this.rootView = rootView;
    this.ivSuccessIcon = ivSuccessIcon;
    this.layoutActionBar = layoutActionBar;
    this.rlDoneSuccess = rlDoneSuccess;
    this.rlSuccessMessage = rlSuccessMessage;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root view comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so attachToParent set to true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_success_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order matters only for the error. If iv_success_icon and tv_success_message are both absent,
    // the message names iv_success_icon.
    missingId: {
      id = R.id.iv_success_icon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null.
      ActionBarChatDefaultBinding binding_layoutActionBar = ActionBarChatDefaultBinding.bind(layoutActionBar);

      id = R.id.rl_done_success;
      RelativeLayout rlDoneSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlDoneSuccess == null) {
        break missingId;
      }

      id = R.id.rl_success_message;
      RelativeLayout rlSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      return new ActivitySuccessScreenBinding((LinearLayout) rootView, ivSuccessIcon,
          binding_layoutActionBar, rlDoneSuccess, rlSuccessMessage, tvSuccessMessage);
    }
    // getResourceName gives the package, type and entry name of the id, and that string goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
