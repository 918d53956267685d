/*
 * Holds direct references to the views of the bottom confirmation dialog so callers need no
 * repeated lookups. inflate builds the view tree from R.layout.dialog_bottom_confirmation and
 * passes its root to bind. bind looks up six required children by id and hands them, with the
 * root, to the private constructor. Either path returns a binding with every field set, or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton buttonPrimary;

  @NonNull
  public final TranslationMaterialButton buttonSecondary;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final View indicatorTop;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TranslationTextView textTitle;

  private ConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton buttonPrimary,
      @NonNull TranslationMaterialButton buttonSecondary, @NonNull ImageView imageIndicator,
      @NonNull View indicatorTop, @NonNull TextView textDescription,
      @NonNull TranslationTextView textTitle) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.imageIndicator = imageIndicator;
    this.indicatorTop = indicatorTop;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left false here and done by addView below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed. For example, if button_secondary is absent, the message names that resource rather
    // than button_primary.
    int id;
    missingId: {
      id = R.id.button_primary;
      TranslationMaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      TranslationMaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.image_indicator;
      ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_top;
      View indicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTop == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TranslationTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ConfirmationDialogBinding((ConstraintLayout) rootView, buttonPrimary,
          buttonSecondary, imageIndicator, indicatorTop, textDescription, textTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
