/*
 * Binds a layout whose ViewFlipper root contains a RecyclerView, exposed as rvMedia. bind looks up
 * only the RecyclerView by id. vfMedia and getRoot both return the root itself, so switching
 * children through vfMedia acts on the root view.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final ViewFlipper vfMedia;

  private FragmentMediaBinding(@NonNull ViewFlipper rootView, @NonNull RecyclerView rvMedia,
      @NonNull ViewFlipper vfMedia) {
    this.rootView = rootView;
    this.rvMedia = rvMedia;
    this.vfMedia = vfMedia;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attaching happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      // The flipper is rootView itself, so no id lookup can fail for it; a root of another type
      // fails with a ClassCastException.
      ViewFlipper vfMedia = (ViewFlipper) rootView;

      return new FragmentMediaBinding((ViewFlipper) rootView, rvMedia, vfMedia);
    }
    // The only id that can reach here is rv_media, giving a message ending in
    // com.peldavik.chat:id/rv_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
