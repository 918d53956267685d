/*
 * Binds the empty-search-result layout: a LinearLayoutCompat root holding one image and two text
 * views, exposed as final fields. inflate reads the layout and delegates to bind, which resolves
 * the three children by id in turn and only then calls the private constructor. If any child is
 * absent, bind throws a NullPointerException naming it, so callers get either a fully populated
 * binding or none.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentEmptyResultSearchRoomV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEmptyResultSearchRoom;

  @NonNull
  public final AppCompatTextView tvSubtitleEmptyResultSearchRoom;

  @NonNull
  public final AppCompatTextView tvTitleEmptyResultSearchRoom;

  private FragmentEmptyResultSearchRoomV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEmptyResultSearchRoom,
      @NonNull AppCompatTextView tvSubtitleEmptyResultSearchRoom,
      @NonNull AppCompatTextView tvTitleEmptyResultSearchRoom) {
    this.rootView = rootView;
    this.ivEmptyResultSearchRoom = ivEmptyResultSearchRoom;
    this.tvSubtitleEmptyResultSearchRoom = tvSubtitleEmptyResultSearchRoom;
    this.tvTitleEmptyResultSearchRoom = tvTitleEmptyResultSearchRoom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyResultSearchRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and no attaching, so layout_ attributes on the inflated root
    // are ignored, since there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyResultSearchRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, and the optional add
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_empty_result_search_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyResultSearchRoomV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names exactly the view that was
      // not found.
      id = R.id.iv_empty_result_search_room;
      AppCompatImageView ivEmptyResultSearchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyResultSearchRoom == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_empty_result_search_room;
      AppCompatTextView tvSubtitleEmptyResultSearchRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmptyResultSearchRoom == null) {
        break missingId;
      }

      id = R.id.tv_title_empty_result_search_room;
      AppCompatTextView tvTitleEmptyResultSearchRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyResultSearchRoom == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; another root type fails with
      // a ClassCastException even after all three lookups succeed.
      return new FragmentEmptyResultSearchRoomV2Binding((LinearLayoutCompat) rootView,
          ivEmptyResultSearchRoom, tvSubtitleEmptyResultSearchRoom, tvTitleEmptyResultSearchRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
