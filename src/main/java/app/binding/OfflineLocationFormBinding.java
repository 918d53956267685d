/*
 * Gives typed access to an offline location form: an address editor and its label, a location name
 * editor, city and country auto-complete fields, and three TextInputLayouts. No inflate method is
 * offered, so the caller passes an already inflated view to bind. bind checks eight IDs in order
 * and throws, naming the first one that is absent. The view it receives becomes the root and must
 * be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class OfflineLocationFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationEditText editOfflineAddress;

  @NonNull
  public final AutoCompleteTextView editOfflineCity;

  @NonNull
  public final AutoCompleteTextView editOfflineCountry;

  @NonNull
  public final TranslationEditText editOfflineLocationName;

  @NonNull
  public final TextInputLayout inputOfflineCity;

  @NonNull
  public final TextInputLayout inputOfflineCountry;

  @NonNull
  public final TextInputLayout inputOfflineLocationName;

  @NonNull
  public final TranslationTextView tvOfflineAddress;

  /**
   * Private, so only bind creates instances, and every view handed in has already been checked for
   * null.
   */
  private OfflineLocationFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationEditText editOfflineAddress,
      @NonNull AutoCompleteTextView editOfflineCity,
      @NonNull AutoCompleteTextView editOfflineCountry,
      @NonNull TranslationEditText editOfflineLocationName,
      @NonNull TextInputLayout inputOfflineCity, @NonNull TextInputLayout inputOfflineCountry,
      @NonNull TextInputLayout inputOfflineLocationName,
      @NonNull TranslationTextView tvOfflineAddress) {
    this.rootView = rootView;
    this.editOfflineAddress = editOfflineAddress;
    this.editOfflineCity = editOfflineCity;
    this.editOfflineCountry = editOfflineCountry;
    this.editOfflineLocationName = editOfflineLocationName;
    this.inputOfflineCity = inputOfflineCity;
    this.inputOfflineCountry = inputOfflineCountry;
    this.inputOfflineLocationName = inputOfflineLocationName;
    this.tvOfflineAddress = tvOfflineAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineLocationFormBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up so the exception after the labelled block can
    // report which view was not found.
    int id;
    missingId: {
      id = R.id.edit_offline_address;
      TranslationEditText editOfflineAddress = ViewBindings.findChildViewById(rootView, id);
      if (editOfflineAddress == null) {
        break missingId;
      }

      // findChildViewById is generic and casts to the declared type at this assignment. A view
      // with this ID but an unrelated type throws ClassCastException instead of being reported as
      // missing.
      id = R.id.edit_offline_city;
      AutoCompleteTextView editOfflineCity = ViewBindings.findChildViewById(rootView, id);
      if (editOfflineCity == null) {
        break missingId;
      }

      id = R.id.edit_offline_country;
      AutoCompleteTextView editOfflineCountry = ViewBindings.findChildViewById(rootView, id);
      if (editOfflineCountry == null) {
        break missingId;
      }

      id = R.id.edit_offline_location_name;
      TranslationEditText editOfflineLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editOfflineLocationName == null) {
        break missingId;
      }

      // The order of lookups decides which ID the error reports when several are absent. If both
      // the city and country input layouts were missing, the message would name input_offline_city
      // only.
      id = R.id.input_offline_city;
      TextInputLayout inputOfflineCity = ViewBindings.findChildViewById(rootView, id);
      if (inputOfflineCity == null) {
        break missingId;
      }

      id = R.id.input_offline_country;
      TextInputLayout inputOfflineCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputOfflineCountry == null) {
        break missingId;
      }

      id = R.id.input_offline_location_name;
      TextInputLayout inputOfflineLocationName = ViewBindings.findChildViewById(rootView, id);
      if (inputOfflineLocationName == null) {
        break missingId;
      }

      id = R.id.tv_offline_address;
      TranslationTextView tvOfflineAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineAddress == null) {
        break missingId;
      }

      // Casting the root assumes the form's top element is a ConstraintLayout; getRoot returns
      // this cast reference.
      return new OfflineLocationFormBinding((ConstraintLayout) rootView, editOfflineAddress,
          editOfflineCity, editOfflineCountry, editOfflineLocationName, inputOfflineCity,
          inputOfflineCountry, inputOfflineLocationName, tvOfflineAddress);
    }
    // Reached only through a break, so id still holds the ID of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
