package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root of the purchase_lorvi_zo layout; bind performs no child lookups.
 */
public final class PurchaseDgPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PurchaseDgPointBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDgPointBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PurchaseDgPointBinding((ConstraintLayout) rootView);
  }
}
