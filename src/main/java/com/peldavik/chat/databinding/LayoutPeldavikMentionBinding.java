/*
 * Gives typed, non-null access to the views of the mention layout after inflation. Callers either
 * use an inflate overload, which inflates detached, attaches on request and delegates to bind, or
 * pass an already inflated root to bind directly. bind resolves six children by ID in sequence and
 * only then casts the root to CoordinatorLayout, so a missing child is reported before a wrong
 * root type would be.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

/**
 * Binding for layout_peldavik_mention. The root is a CoordinatorLayout holding the scroll container,
 * the channel and member sections, their lists and the channel label.
 */
public final class LayoutPeldavikMentionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView containerMentionList;

  @NonNull
  public final LinearLayoutCompat llMentionChannel;

  @NonNull
  public final LinearLayoutCompat llMentionMember;

  @NonNull
  public final ListView lvMentionChannel;

  @NonNull
  public final ListView lvMentionMember;

  @NonNull
  public final AppCompatTextView tvChannel;

  /**
   * Private, so bind is the one place that builds the binding, and only after all six lookups have
   * succeeded.
   */
  private LayoutPeldavikMentionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView containerMentionList,
      @NonNull LinearLayoutCompat llMentionChannel, @NonNull LinearLayoutCompat llMentionMember,
      @NonNull ListView lvMentionChannel, @NonNull ListView lvMentionMember,
      @NonNull AppCompatTextView tvChannel) {
    this.rootView = rootView;
    this.containerMentionList = containerMentionList;
    this.llMentionChannel = llMentionChannel;
    this.llMentionMember = llMentionMember;
    this.lvMentionChannel = lvMentionChannel;
    this.lvMentionMember = lvMentionMember;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeldavikMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeldavikMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the parent's layout params without
    // adding it. Adding happens below only when requested, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_peldavik_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeldavikMentionBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out of this block with id left at the ID just tried, and that is
    // the ID the exception reports.
    missingId: {
      id = R.id.container_mention_list;
      NestedScrollView containerMentionList = ViewBindings.findChildViewById(rootView, id);
      if (containerMentionList == null) {
        break missingId;
      }

      id = R.id.ll_mention_channel;
      LinearLayoutCompat llMentionChannel = ViewBindings.findChildViewById(rootView, id);
      if (llMentionChannel == null) {
        break missingId;
      }

      id = R.id.ll_mention_member;
      LinearLayoutCompat llMentionMember = ViewBindings.findChildViewById(rootView, id);
      if (llMentionMember == null) {
        break missingId;
      }

      id = R.id.lv_mention_channel;
      ListView lvMentionChannel = ViewBindings.findChildViewById(rootView, id);
      if (lvMentionChannel == null) {
        break missingId;
      }

      id = R.id.lv_mention_member;
      ListView lvMentionMember = ViewBindings.findChildViewById(rootView, id);
      if (lvMentionMember == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // The cast comes after all the lookups. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException only once every child has been found.
      return new LayoutPeldavikMentionBinding((CoordinatorLayout) rootView, containerMentionList,
          llMentionChannel, llMentionMember, lvMentionChannel, lvMentionMember, tvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
