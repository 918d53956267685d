/*
 * Binds the personal chat layout, a FrameLayout root holding a RecyclerView and a ViewFlipper,
 * into a holder of final fields. inflate builds the tree and delegates to bind, which finds both
 * children by ID or throws a NullPointerException naming the one it could not find.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentPersonalChatV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPersonalChat;

  @NonNull
  public final ViewFlipper vfPersonalChat;

  private FragmentPersonalChatV2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPersonalChat, @NonNull ViewFlipper vfPersonalChat) {
    this.rootView = rootView;
    this.rvPersonalChat = rvPersonalChat;
    this.vfPersonalChat = vfPersonalChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalChatV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalChatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_personal_chat_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalChatV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If rv_personal_chat is missing, id still holds its value at the break. The ViewFlipper is
    // then never looked up, and only the list's ID is reported.
    missingId: {
      id = R.id.rv_personal_chat;
      RecyclerView rvPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalChat == null) {
        break missingId;
      }

      id = R.id.vf_personal_chat;
      ViewFlipper vfPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (vfPersonalChat == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentPersonalChatV2Binding((FrameLayout) rootView, rvPersonalChat,
          vfPersonalChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
