/*
 * Binds the views of the action_bar_chat_filter layout to typed final fields. inflate builds the
 * tree and passes its root to bind. bind looks up five children by id in order and casts the root
 * to AppBarLayout, which also fills rootLayout. The private constructor runs only once all of
 * these succeed, so callers never see a partly bound object.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.chat.R;

public final class ActionBarChatFilterBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind stores the same instance in rootLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar chatActionBar;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final AppBarLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvResetFilter;

  @NonNull
  public final AppCompatTextView tvTitleFilter;

  @NonNull
  public final TextView txtCallOverlay;

  /**
   * Private; bind is the only caller and passes only views that were found.
   */
  private ActionBarChatFilterBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar chatActionBar,
      @NonNull LinearLayoutCompat llCall, @NonNull AppBarLayout rootLayout,
      @NonNull AppCompatTextView tvResetFilter, @NonNull AppCompatTextView tvTitleFilter,
      @NonNull TextView txtCallOverlay) {
    this.rootView = rootView;
    this.chatActionBar = chatActionBar;
    this.llCall = llCall;
    this.rootLayout = rootLayout;
    this.tvResetFilter = tvResetFilter;
    this.tvTitleFilter = tvTitleFilter;
    this.txtCallOverlay = txtCallOverlay;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarChatFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarChatFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the return value is the layout root.
    // Attaching, when requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_chat_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarChatFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.chat_action_bar;
      // Lookups run in the order chat_action_bar, ll_call, tv_reset_filter, tv_title_filter,
      // txt_call_overlay. If both reset and title views are absent, only tv_reset_filter is
      // reported, because its lookup comes first.
      Toolbar chatActionBar = ViewBindings.findChildViewById(rootView, id);
      if (chatActionBar == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayoutCompat llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is untouched; an incompatible root raises ClassCastException.
      AppBarLayout rootLayout = (AppBarLayout) rootView;

      id = R.id.tv_reset_filter;
      AppCompatTextView tvResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFilter == null) {
        break missingId;
      }

      id = R.id.tv_title_filter;
      AppCompatTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.txt_call_overlay;
      TextView txtCallOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtCallOverlay == null) {
        break missingId;
      }

      return new ActionBarChatFilterBinding((AppBarLayout) rootView, chatActionBar, llCall,
          rootLayout, tvResetFilter, tvTitleFilter, txtCallOverlay);
    }
    // Converts the id that caused the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
