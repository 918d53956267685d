/*
 * Binds the views of the action_bar_landing_chat_room layout to typed fields: a toolbar, a call
 * container, two text views, and the AppBarLayout root, which is exposed a second time as
 * rootLayout. Either inflate overload passes the new root to bind. bind looks up the children by
 * id in a set order and throws on the first one that is missing.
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

public final class ActionBarLandingChatRoomBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar chatActionBar;

  @NonNull
  public final LinearLayoutCompat llCall;

  /**
   * Holds the same object as rootView, because bind takes it from the root by a cast rather than
   * by an id lookup, so getRoot and this field return one instance.
   */
  @NonNull
  public final AppBarLayout rootLayout;

  @NonNull
  public final TextView tvAppBarTitle;

  @NonNull
  public final TextView txtCallOverlay;

  private ActionBarLandingChatRoomBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar chatActionBar, @NonNull LinearLayoutCompat llCall,
      @NonNull AppBarLayout rootLayout, @NonNull TextView tvAppBarTitle,
      @NonNull TextView txtCallOverlay) {
    this.rootView = rootView;
    this.chatActionBar = chatActionBar;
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
  public static ActionBarLandingChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarLandingChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.action_bar_landing_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarLandingChatRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_action_bar;
      Toolbar chatActionBar = ViewBindings.findChildViewById(rootView, id);
      if (chatActionBar == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayoutCompat llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      // This step has no lookup or null check, so id still holds R.id.ll_call. A root that is not
      // an AppBarLayout throws a ClassCastException at this cast, before tvAppBarTitle and
      // txtCallOverlay are searched.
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

      // The constructor is reached only when all four lookups have returned non-null, so each
      // public field is set exactly once.
      return new ActionBarLandingChatRoomBinding((AppBarLayout) rootView, chatActionBar, llCall,
          rootLayout, tvAppBarTitle, txtCallOverlay);
    }
    // getResourceName turns the id kept at the break into a full name of the form package:id/entry
    // for the message. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
