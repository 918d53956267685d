/*
 * Wraps a layout whose root is a ConstraintLayout and keeps no child views, so the binding only
 * exposes that root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import id.co.obrolia.R;

public final class SpinnerPlaceholderTournamentCreatePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SpinnerPlaceholderTournamentCreatePaymentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPlaceholderTournamentCreatePaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than parent;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.spinner_placeholder_tournament_create_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPlaceholderTournamentCreatePaymentBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException naming rootView; a non-null root that is not a
    // ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerPlaceholderTournamentCreatePaymentBinding((ConstraintLayout) rootView);
  }
}
