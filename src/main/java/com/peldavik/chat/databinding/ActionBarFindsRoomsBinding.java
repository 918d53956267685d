/*
 * Binds the views of the action_bar_finds_rooms layout to typed fields, so callers can reach the
 * toolbar, the call container and the two text views without doing their own lookups. The root of
 * that layout is an AppBarLayout. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each required child by id and either builds the binding or throws an error
 * that names the first id it could not find.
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

public final class ActionBarFindsRoomsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar chatActionBar;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final TextView tvAppBarTitle;

  @NonNull
  public final TextView txtCallOverlay;

  private ActionBarFindsRoomsBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar chatActionBar,
      @NonNull LinearLayoutCompat llCall, @NonNull TextView tvAppBarTitle,
      @NonNull TextView txtCallOverlay) {
    this.rootView = rootView;
    this.chatActionBar = chatActionBar;
    this.llCall = llCall;
    this.tvAppBarTitle = tvAppBarTitle;
    this.txtCallOverlay = txtCallOverlay;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarFindsRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarFindsRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // parameters. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_finds_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarFindsRoomsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in a fixed order and id is set before each one. For example, if
    // chat_action_bar is found but ll_call is not, the break leaves id as R.id.ll_call, the
    // exception names that view, and the two later views are never searched.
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

      // The root is cast only after all four children are found. A root that is not an
      // AppBarLayout therefore fails here with a ClassCastException rather than with the
      // missing-view error.
      return new ActionBarFindsRoomsBinding((AppBarLayout) rootView, chatActionBar, llCall,
          tvAppBarTitle, txtCallOverlay);
    }
    // getResourceName turns the id kept at the break into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
