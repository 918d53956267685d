/*
 * Holds direct references to the views of the mention layout, each found once by ID so callers do
 * not repeat lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * checks six required children in a fixed order and builds the holder from them. A missing child
 * ends with a NullPointerException naming its ID. The fields are final, so a holder stays tied to
 * the one tree it was bound to.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentMentionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerMentionList;

  @NonNull
  public final ConstraintLayout llMentionChannel;

  @NonNull
  public final LinearLayoutCompat llMentionMember;

  @NonNull
  public final RecyclerView rvMentionChannel;

  @NonNull
  public final RecyclerView rvMentionMember;

  @NonNull
  public final AppCompatTextView tvChannel;

  private FragmentMentionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat containerMentionList,
      @NonNull ConstraintLayout llMentionChannel, @NonNull LinearLayoutCompat llMentionMember,
      @NonNull RecyclerView rvMentionChannel, @NonNull RecyclerView rvMentionMember,
      @NonNull AppCompatTextView tvChannel) {
    this.rootView = rootView;
    this.containerMentionList = containerMentionList;
    this.llMentionChannel = llMentionChannel;
    this.llMentionMember = llMentionMember;
    this.rvMentionChannel = rvMentionChannel;
    this.rvMentionMember = rvMentionMember;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no layout params from a parent and
    // stays detached until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent, and that root is what bind needs. The parent here only supplies
    // layout params. Attaching happens afterwards, so when attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMentionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID just tried. For example, if container_mention_list is found but ll_mention_channel is
    // not, the message names ll_mention_channel.
    missingId: {
      id = R.id.container_mention_list;
      LinearLayoutCompat containerMentionList = ViewBindings.findChildViewById(rootView, id);
      if (containerMentionList == null) {
        break missingId;
      }

      id = R.id.ll_mention_channel;
      ConstraintLayout llMentionChannel = ViewBindings.findChildViewById(rootView, id);
      if (llMentionChannel == null) {
        break missingId;
      }

      id = R.id.ll_mention_member;
      LinearLayoutCompat llMentionMember = ViewBindings.findChildViewById(rootView, id);
      if (llMentionMember == null) {
        break missingId;
      }

      id = R.id.rv_mention_channel;
      RecyclerView rvMentionChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvMentionChannel == null) {
        break missingId;
      }

      id = R.id.rv_mention_member;
      RecyclerView rvMentionMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMentionMember == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the given
      // root is not a CoordinatorLayout.
      return new FragmentMentionBinding((CoordinatorLayout) rootView, containerMentionList,
          llMentionChannel, llMentionMember, rvMentionChannel, rvMentionMember, tvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
