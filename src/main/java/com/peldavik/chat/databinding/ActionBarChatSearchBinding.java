/*
 * Gives typed access to the action_bar_chat_search layout, whose root must be an AppBarLayout.
 * inflate creates the view tree and forwards its root to bind. bind looks up six children by id in
 * a fixed order and casts the root, which it also stores as rootLayout. Only when every lookup
 * succeeds does it call the private constructor. The first missing id ends bind with an exception
 * naming that id.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.chat.R;

public final class ActionBarChatSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as rootLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar chatActionBar;

  /**
   * The text field inside tlSearch. Both are found independently by id and each must be present.
   */
  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Typed ImageButton here, so the iv_back id in this layout must resolve to an
   * ImageButton-compatible view.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final AppBarLayout rootLayout;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView txtCallOverlay;

  /**
   * Only bind constructs instances, after all six children are found.
   */
  private ActionBarChatSearchBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar chatActionBar,
      @NonNull TextInputEditText etSearch, @NonNull ImageButton ivBack,
      @NonNull LinearLayoutCompat llCall, @NonNull AppBarLayout rootLayout,
      @NonNull TextInputLayout tlSearch, @NonNull TextView txtCallOverlay) {
    this.rootView = rootView;
    this.chatActionBar = chatActionBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llCall = llCall;
    this.rootLayout = rootLayout;
    this.tlSearch = tlSearch;
    this.txtCallOverlay = txtCallOverlay;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned. addView handles
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarChatSearchBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress into the error path below.
    int id;
    missingId: {
      id = R.id.chat_action_bar;
      // Checked in order: chat_action_bar, et_search, iv_back, ll_call, tl_search,
      // txt_call_overlay. If et_search and tl_search are both absent, the message names et_search,
      // because it is checked first.
      Toolbar chatActionBar = ViewBindings.findChildViewById(rootView, id);
      if (chatActionBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayoutCompat llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id is unchanged; the wrong root type throws
      // ClassCastException.
      AppBarLayout rootLayout = (AppBarLayout) rootView;

      id = R.id.tl_search;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.txt_call_overlay;
      TextView txtCallOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtCallOverlay == null) {
        break missingId;
      }

      return new ActionBarChatSearchBinding((AppBarLayout) rootView, chatActionBar, etSearch,
          ivBack, llCall, rootLayout, tlSearch, txtCallOverlay);
    }
    // Maps the failing id to its resource name before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
