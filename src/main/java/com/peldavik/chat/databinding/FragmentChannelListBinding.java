/*
 * Binds the channel list layout: an icon, a title text, a spacer view and the RecyclerView holding
 * the channels. The inflate overloads create the tree and hand it to bind, which finds the four
 * children under the root in order and constructs the binding. The root is kept only in a private
 * field reached through getRoot().
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconTextChannelList;

  /**
   * Declared as plain View, so the layout may use any view class for the spacer.
   */
  @NonNull
  public final View lytSpacer;

  @NonNull
  public final RecyclerView rvChannelList;

  @NonNull
  public final TextView title;

  private FragmentChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconTextChannelList, @NonNull View lytSpacer,
      @NonNull RecyclerView rvChannelList, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivIconTextChannelList = ivIconTextChannelList;
    this.lytSpacer = lytSpacer;
    this.rvChannelList = rvChannelList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.iv_icon_text_channel_list;
      ImageView ivIconTextChannelList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconTextChannelList == null) {
        break missingId;
      }

      id = R.id.lyt_spacer;
      // No cast is applied, so any view with this ID is accepted regardless of its class.
      View lytSpacer = ViewBindings.findChildViewById(rootView, id);
      if (lytSpacer == null) {
        break missingId;
      }

      id = R.id.rv_channel_list;
      RecyclerView rvChannelList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      // The generic ID name is resolved only among descendants of rootView, so a view with the
      // same ID elsewhere in the window is not picked up.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found; a root of another type
      // then throws ClassCastException.
      return new FragmentChannelListBinding((LinearLayout) rootView, ivIconTextChannelList, lytSpacer,
          rvChannelList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
