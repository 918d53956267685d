package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root of the dg_welcome_header layout; bind performs no child lookups.
 */
public final class DgWelcomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DgWelcomeHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgWelcomeHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DgWelcomeHeaderBinding((ConstraintLayout) rootView);
  }
}
