/*
 * Binds the chat room screen: a FrameLayout container, a QLoadingView overlay, an error text and a
 * toolbar that is itself bound by ActionBarLandingChatRoomBinding. The inflate overloads create
 * the tree and call bind, which finds each child under the root and, for the toolbar, delegates to
 * the nested binding's bind. The result holds final references, including the nested binding, so
 * toolbar views are reached through toolbar's own fields.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;
import com.peldavik.commons.ui.view.loading.QLoadingView;

public final class FragmentChatRoomV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChatRoomContainer;

  @NonNull
  public final QLoadingView ivLoadingOverlay;

  /**
   * Holds a nested binding rather than a view; the toolbar's root view is available through
   * toolbar.getRoot().
   */
  @NonNull
  public final ActionBarLandingChatRoomBinding toolbar;

  @NonNull
  public final AppCompatTextView tvErrorTry;

  private FragmentChatRoomV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChatRoomContainer, @NonNull QLoadingView ivLoadingOverlay,
      @NonNull ActionBarLandingChatRoomBinding toolbar, @NonNull AppCompatTextView tvErrorTry) {
    this.rootView = rootView;
    this.flChatRoomContainer = flChatRoomContainer;
    this.ivLoadingOverlay = ivLoadingOverlay;
    this.toolbar = toolbar;
    this.tvErrorTry = tvErrorTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_chat_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomV2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.fl_chat_room_container;
      FrameLayout flChatRoomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flChatRoomContainer == null) {
        break missingId;
      }

      id = R.id.iv_loading_overlay;
      QLoadingView ivLoadingOverlay = (QLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View first so a missing toolbar goes through this method's own
      // missing-ID path before any nested binding is made.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates unchanged from here, and the
      // tv_error_try lookup below is not reached.
      ActionBarLandingChatRoomBinding binding_toolbar = ActionBarLandingChatRoomBinding.bind(toolbar);

      id = R.id.tv_error_try;
      AppCompatTextView tvErrorTry = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTry == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup, including the nested toolbar
      // bind, has succeeded.
      return new FragmentChatRoomV2Binding((ConstraintLayout) rootView, flChatRoomContainer,
          ivLoadingOverlay, binding_toolbar, tvErrorTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
