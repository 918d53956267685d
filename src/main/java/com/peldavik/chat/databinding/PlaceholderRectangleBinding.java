/*
 * Wraps a layout with no ID-bearing child views, so the binding carries only its ConstraintLayout
 * root. The inflate overloads inflate detached, attach to the parent on request, and pass the root
 * to bind, which checks for null and casts.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavik.chat.R;

public final class PlaceholderRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PlaceholderRectangleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderRectangleBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation. Without it a null root would pass
    // the cast and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new PlaceholderRectangleBinding((ConstraintLayout) rootView);
  }
}
