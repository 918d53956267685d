/*
 * Binds a layout whose ConstraintLayout root holds a single ViewFlipper, exposed as vfEmptyState.
 * inflate delegates to bind, which looks up the flipper by id and throws a NullPointerException
 * naming vf_empty_state if it is absent.
 */
package com.peldavik.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.chat.R;

public final class FragmentEmptyStateV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper vfEmptyState;

  private FragmentEmptyStateV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper vfEmptyState) {
    this.rootView = rootView;
    this.vfEmptyState = vfEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyStateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyStateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_empty_state_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyStateV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vf_empty_state;
      ViewFlipper vfEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (vfEmptyState == null) {
        break missingId;
      }

      // With one lookup this is the only success path; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEmptyStateV2Binding((ConstraintLayout) rootView, vfEmptyState);
    }
    // id can only be R.id.vf_empty_state here, giving a message like Missing required view with
    // ID: com.peldavik.chat:id/vf_empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
