/*
 * Binds a layout whose LinearLayoutCompat root holds one image and two text views, exposed as
 * typed final fields. Callers reach the binding either through inflate, which inflates and then
 * delegates, or by calling bind directly on an existing tree. bind checks the image, then the
 * subtitle, then the title, and stops at the first one absent, reporting its ID.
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

public final class FragmentUnderConstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEmptyResultSearchRoom;

  @NonNull
  public final AppCompatTextView tvSubtitleEmptyResultSearchRoom;

  @NonNull
  public final AppCompatTextView tvTitleEmptyResultSearchRoom;

  /**
   * The private constructor does no checking of its own; every instance comes from bind, which has
   * already rejected nulls.
   */
  private FragmentUnderConstructionBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentUnderConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's XML layout attributes are not
    // turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. Manual attachment with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_under_construction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderConstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty_result_search_room;
      // The cast to AppCompatImageView is unchecked; a view with this ID that is not an
      // AppCompatImageView or subclass throws ClassCastException instead of returning null.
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

      // The root must be a LinearLayoutCompat, or this cast throws after all three lookups have
      // succeeded.
      return new FragmentUnderConstructionBinding((LinearLayoutCompat) rootView,
          ivEmptyResultSearchRoom, tvSubtitleEmptyResultSearchRoom, tvTitleEmptyResultSearchRoom);
    }
    // getResourceName gives the readable package:type/name form of whichever ID failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
