/*
 * Wraps an inflated loading-overlay layout whose root is a LinearLayoutCompat, and holds typed
 * references to its image view and to the root itself. Either inflate overload inflates the layout
 * detached, adds it to the parent only on request, and hands the root to bind, which looks up the
 * child and either builds the instance or throws.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class LayoutLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLoadingOverlay;

  @NonNull
  public final LinearLayoutCompat llLoadingOverlay;

  private LayoutLoadingOverlayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLoadingOverlay, @NonNull LinearLayoutCompat llLoadingOverlay) {
    this.rootView = rootView;
    this.ivLoadingOverlay = ivLoadingOverlay;
    this.llLoadingOverlay = llLoadingOverlay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while the root
    // stays detached. The addView below attaches it, so asking to attach with a null parent fails
    // on that call.
    View root = inflater.inflate(R.layout.layout_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump out with id still holding the missing ID, so
    // the error below can name it.
    missingId: {
      id = R.id.iv_loading_overlay;
      AppCompatImageView ivLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingOverlay == null) {
        break missingId;
      }

      // This reference is the root itself, not a child lookup, so the same object is stored twice.
      // The cast throws ClassCastException if bind gets a root of another type.
      LinearLayoutCompat llLoadingOverlay = (LinearLayoutCompat) rootView;

      return new LayoutLoadingOverlayBinding((LinearLayoutCompat) rootView, ivLoadingOverlay,
          llLoadingOverlay);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
