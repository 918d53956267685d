/*
 * Gives typed access to the action_bar_chat_default layout, whose root must be an AppBarLayout.
 * inflate creates the view tree and passes its root to bind. bind finds the five required children
 * by id in a fixed order and only then calls the private constructor. A missing child stops bind
 * with an exception that names the first absent id.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.chat.R;

public final class ActionBarChatDefaultBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as rootLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar chatActionBar;

  @NonNull
  public final LinearLayoutCompat llActionBarDefault;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final AppBarLayout rootLayout;

  @NonNull
  public final TextView tvAppBarTitle;

  @NonNull
  public final TextView txtCallOverlay;

  /**
   * Only bind calls this, after all five child lookups have succeeded.
   */
  private ActionBarChatDefaultBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar chatActionBar, @NonNull LinearLayoutCompat llActionBarDefault,
      @NonNull LinearLayoutCompat llCall, @NonNull AppBarLayout rootLayout,
      @NonNull TextView tvAppBarTitle, @NonNull TextView txtCallOverlay) {
    this.rootView = rootView;
    this.chatActionBar = chatActionBar;
    this.llActionBarDefault = llActionBarDefault;
    this.llCall = llCall;
    this.rootLayout = rootLayout;
    this.tvAppBarTitle = tvAppBarTitle;
    this.txtCallOverlay = txtCallOverlay;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarChatDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarChatDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view. Attaching, when requested,
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_chat_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarChatDefaultBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the error path after the block can report which one was
    // missing.
    int id;
    missingId: {
      id = R.id.chat_action_bar;
      // The first null lookup breaks out. For example, a missing ll_call leaves id equal to
      // R.id.ll_call, and that name appears in the message.
      Toolbar chatActionBar = ViewBindings.findChildViewById(rootView, id);
      if (chatActionBar == null) {
        break missingId;
      }

      id = R.id.ll_action_bar_default;
      LinearLayoutCompat llActionBarDefault = ViewBindings.findChildViewById(rootView, id);
      if (llActionBarDefault == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayoutCompat llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is unchanged; a non-AppBarLayout root
      // throws ClassCastException.
      AppBarLayout rootLayout = (AppBarLayout) rootView;

      id = R.id.tvAppBarTitle;
      TextView tvAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppBarTitle == null) {
        break missingId;
      }

      id = R.id.txt_call_overlay;
      TextView txtCallOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtCallOverlay == null) {
        break missingId;
      }

      return new ActionBarChatDefaultBinding((AppBarLayout) rootView, chatActionBar,
          llActionBarDefault, llCall, rootLayout, tvAppBarTitle, txtCallOverlay);
    }
    // Reached only by a break; resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
