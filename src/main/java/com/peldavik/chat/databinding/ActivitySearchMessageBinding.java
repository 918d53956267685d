/*
 * Binds the message-search layout's RecyclerView, search toolbar and ViewFlipper to typed fields.
 * inflate creates the tree and bind looks up the three required views in order, wrapping the
 * toolbar view in an ActionBarChatSearchBinding before building the object. Any missing view stops
 * the lookup with a NullPointerException naming its ID.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class ActivitySearchMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * This is a nested binding built by bind from the view with ID toolbar; the raw view itself is
   * not kept in a field.
   */
  @NonNull
  public final ActionBarChatSearchBinding toolbar;

  @NonNull
  public final ViewFlipper vfSearchMessage;

  private ActivitySearchMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMessages, @NonNull ActionBarChatSearchBinding toolbar,
      @NonNull ViewFlipper vfSearchMessage) {
    this.rootView = rootView;
    this.rvMessages = rvMessages;
    this.toolbar = toolbar;
    this.vfSearchMessage = vfSearchMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If rv_messages is present but toolbar is absent, id holds R.id.toolbar at the break, and
    // vf_search_message is never looked up.
    missingId: {
      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      ActionBarChatSearchBinding binding_toolbar = ActionBarChatSearchBinding.bind(toolbar);

      id = R.id.vf_search_message;
      ViewFlipper vfSearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (vfSearchMessage == null) {
        break missingId;
      }

      return new ActivitySearchMessageBinding((ConstraintLayout) rootView, rvMessages,
          binding_toolbar, vfSearchMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
