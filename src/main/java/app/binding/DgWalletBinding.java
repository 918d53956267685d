package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root of the dg_wallet layout; bind performs no child lookups.
 */
public final class DgWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DgWalletBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgWalletBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DgWalletBinding((ConstraintLayout) rootView);
  }
}
