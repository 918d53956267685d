package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

/**
 * {@link ViewBinding} for {@code adapter_item_payment_extra_bonus_eligible.xml}.
 */
public final class ExtraBonusItemBinding implements ViewBinding {

  /**
   * Root view displaying extra bonus eligible items.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Extra bonus name.
   */
  @NonNull
  public final TextView extraBonusName;

  /**
   * Creates the extra bonus item binding.
   *
   * @param rootView      The root of the adapter item layout.
   * @param tvExtraBonusName The TextView that displays the extra bonus name.
   */
  private ExtraBonusItemBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final TextView tvExtraBonusName
  ) {
    this.rootView         = rootView;
    this.extraBonusName   = tvExtraBonusName;
  }

  /**
   * Binds an extra bonus item layout.
   *
   * @param rootView Inflated extra bonus item layout.
   * @return Extra bonus item binding.
   */
  @NonNull
  public static ExtraBonusItemBinding bind(@NonNull final View rootView) {
    // This is the only required child. If it is absent, bind throws a NullPointerException
    // carrying the full resource name of tv_extra_bonus_name.
    final TextView vExtraBonusName = ViewBindings.findChildViewById(rootView, R.id.tv_extra_bonus_name);

    if (vExtraBonusName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_extra_bonus_name));
    }

    // The layout root must be a ConstraintLayout, or this cast throws.
    return new ExtraBonusItemBinding((ConstraintLayout) rootView, vExtraBonusName);
  }

  /**
   * Inflates an extra bonus item layout.
   *
   * @param inflater Layout inflater.
   * @param parent Optional parent view.
   * @param attachToParent Whether the inflated view should attach to the parent.
   * @return Extra bonus item binding.
   */
  @NonNull
  public static ExtraBonusItemBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent. inflate still returns
    // the item root, not parent.
    final View root = inflater.inflate(R.layout.adapter_item_payment_extra_bonus_eligible, parent, false);

    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }

    return ExtraBonusItemBinding.bind(root);
  }

  /**
   * Returns the root view that bind received.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
