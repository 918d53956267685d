/*
 * Binds the fragment_direct_message_list layout: a RelativeLayout root with a bottom TextView, two
 * LinearLayouts, a RecyclerView and a ViewFlipper. Either inflate overload builds the view tree
 * and calls bind. bind resolves the five child ids in order and builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentDirectMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatListBottomText;

  @NonNull
  public final LinearLayout llChatDmButton;

  @NonNull
  public final LinearLayout rlNotFound;

  @NonNull
  public final RecyclerView rvDmList;

  @NonNull
  public final ViewFlipper vfDm;

  private FragmentDirectMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatListBottomText, @NonNull LinearLayout llChatDmButton,
      @NonNull LinearLayout rlNotFound, @NonNull RecyclerView rvDmList,
      @NonNull ViewFlipper vfDm) {
    this.rootView = rootView;
    this.chatListBottomText = chatListBottomText;
    this.llChatDmButton = llChatDmButton;
    this.rlNotFound = rlNotFound;
    this.rvDmList = rvDmList;
    this.vfDm = vfDm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params, but it is added to parent only
    // through the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_direct_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectMessageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break it names the view that was absent.
    // Example: if rv_dm_list is missing, the first three lookups pass, vf_dm is skipped, and
    // rv_dm_list is reported.
    missingId: {
      // FragmentChatRoomsBinding looks up the same R.id constant. Each binding searches only under
      // its own root, so the shared id resolves to a different view in each tree.
      id = R.id.chat_list_bottom_text;
      TextView chatListBottomText = ViewBindings.findChildViewById(rootView, id);
      if (chatListBottomText == null) {
        break missingId;
      }

      id = R.id.ll_chat_dm_button;
      LinearLayout llChatDmButton = ViewBindings.findChildViewById(rootView, id);
      if (llChatDmButton == null) {
        break missingId;
      }

      id = R.id.rl_not_found;
      // rl_not_found is read into a LinearLayout. The view in the layout must be a LinearLayout or
      // a subclass, or the assignment throws ClassCastException.
      LinearLayout rlNotFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNotFound == null) {
        break missingId;
      }

      id = R.id.rv_dm_list;
      RecyclerView rvDmList = ViewBindings.findChildViewById(rootView, id);
      if (rvDmList == null) {
        break missingId;
      }

      id = R.id.vf_dm;
      ViewFlipper vfDm = ViewBindings.findChildViewById(rootView, id);
      if (vfDm == null) {
        break missingId;
      }

      // Reached only with all five views found. The root must be a RelativeLayout for this cast to
      // succeed.
      return new FragmentDirectMessageListBinding((RelativeLayout) rootView, chatListBottomText,
          llChatDmButton, rlNotFound, rvDmList, vfDm);
    }
    // Converts the failing numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
