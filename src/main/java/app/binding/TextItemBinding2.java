/*
 * Pairs a ConstraintLayout root with one TextView passed straight to the public constructor.
 * Nothing is looked up or checked, so callers must supply a matching pair.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding2 implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public TextView textView;

  public TextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
