/*
 * Binds a layout that is inflated directly into a caller-supplied parent and exposes its
 * FrameLayout child. inflate rejects a null parent, adds the layout's content to it and binds the
 * parent itself, so getRoot returns that parent rather than a newly inflated view.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flProgressOverlay;

  private LoadingOverlayBinding(@NonNull View rootView, @NonNull FrameLayout flProgressOverlay) {
    this.rootView = rootView;
    this.flProgressOverlay = flProgressOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails with a named message before inflate would use parent as the attach target.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.loading_overlay, parent);
    // bind searches the whole parent, so fl_progress_overlay may match any descendant with that
    // ID.
    return bind(parent);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_progress_overlay;
      FrameLayout flProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flProgressOverlay == null) {
        break missingId;
      }

      return new LoadingOverlayBinding(rootView, flProgressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
