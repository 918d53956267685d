package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * {@link ViewBinding} for {@code component_next_level_product_telco_spinner.xml}.
 */
public final class TelcoSpinnerBinding implements ViewBinding {

  /**
   * Root spinner component container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Dropdown icon.
   */
  @NonNull
  public final ImageView dropdownIcon;

  /**
   * Telco selection spinner.
   */
  @NonNull
  public final Spinner spinnerSection;

  /**
   * Telco spinner label.
   */
  @NonNull
  public final TranslationTextView spinnerTitle;

  /**
   * Creates the Telco spinner binding.
   *
   * @param rootView      The root container used by the Telco selector.
   * @param dropdownIcon  The dropdown icon.
   * @param spinnerSection The Telco selection spinner.
   * @param spinnerTitle  The Telco spinner label.
   */
  private TelcoSpinnerBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final ImageView dropdownIcon,
      @NonNull final Spinner spinnerSection,
      @NonNull final TranslationTextView spinnerTitle
  ) {
    // Only bind calls this, with all three child views already found.
    this.rootView        = rootView;
    this.dropdownIcon    = dropdownIcon;
    this.spinnerSection  = spinnerSection;
    this.spinnerTitle    = spinnerTitle;
  }

  /**
   * Binds a Telco spinner component layout.
   *
   * @param rootView Inflated Telco spinner layout.
   * @return Telco spinner binding.
   */
  @NonNull
  public static TelcoSpinnerBinding bind(@NonNull final View rootView) {
    // Checks run in the order icon, spinner, title. The first missing view throws and stops the
    // remaining lookups.
    final ImageView vDropdownIcon = ViewBindings.findChildViewById(rootView, R.id.dropdown_icon);
    if (vDropdownIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dropdown_icon));
    }

    final Spinner vSpinnerSection = ViewBindings.findChildViewById(rootView, R.id.spinner_section);
    if (vSpinnerSection == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinner_section));
    }

    final TranslationTextView vSpinnerTitle = ViewBindings.findChildViewById(rootView, R.id.spinner_title);
    if (vSpinnerTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinner_title));
    }

    // Unlike the other bindings here, this root must be a LinearLayout. A layout with any other
    // root type fails this cast.
    return new TelcoSpinnerBinding((LinearLayout) rootView, vDropdownIcon, vSpinnerSection, vSpinnerTitle);
  }

  /**
   * Inflates a Telco spinner component layout.
   *
   * @param inflater Layout inflater.
   * @param parent Optional parent view.
   * @param attachToParent Whether the inflated view should attach to the parent.
   * @return Telco spinner binding.
   */
  @NonNull
  public static TelcoSpinnerBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final android.view.ViewGroup parent,
      final boolean attachToParent) {
    // Inflated with parent but not attached, so layout params come from parent and the returned
    // view is the component root itself. Attaching happens below.
    final View root = inflater.inflate(R.layout.component_next_level_product_telco_spinner, parent, false);

    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }

    // Binding runs after the optional attach, so a missing child throws with the root already in
    // parent.
    return TelcoSpinnerBinding.bind(root);
  }

  /**
   * Returns the LinearLayout that bind received.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
