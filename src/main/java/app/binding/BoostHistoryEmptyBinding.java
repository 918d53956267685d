/*
 * Binds an existing view tree to typed fields. bind looks up four child views by resource ID
 * beneath a ConstraintLayout root and passes them to the private constructor, so callers use
 * tryButton, container, image and label directly. If any of the four IDs is absent, bind makes no
 * binding and throws instead, naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class BoostHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton tryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TranslationTextView label;

  /**
   * Field names differ from the layout IDs: tryButton holds buttonBoostHistoryEmptyTry and
   * container holds containerBoosterHistoryEmptyComponent.
   */
  private BoostHistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton buttonBoostHistoryEmptyTry,
      @NonNull ConstraintLayout containerBoosterHistoryEmptyComponent,
      @NonNull ImageView imageBoostHistoryEmpty,
      @NonNull TranslationTextView labelBoostHistoryEmpty) {
    this.rootView = rootView;
    this.tryButton = buttonBoostHistoryEmptyTry;
    this.container = containerBoosterHistoryEmptyComponent;
    this.image = imageBoostHistoryEmpty;
    this.label = labelBoostHistoryEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostHistoryEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // IDs are checked in the order written, and the first null breaks out, so if both image and
    // label are missing the error names only imageBoostHistoryEmpty.
    missingId: {
      id = R.id.buttonBoostHistoryEmptyTry;
      TranslationMaterialButton buttonBoostHistoryEmptyTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonBoostHistoryEmptyTry == null) {
        break missingId;
      }

      id = R.id.containerBoosterHistoryEmptyComponent;
      ConstraintLayout containerBoosterHistoryEmptyComponent = ViewBindings.findChildViewById(rootView, id);
      if (containerBoosterHistoryEmptyComponent == null) {
        break missingId;
      }

      id = R.id.imageBoostHistoryEmpty;
      ImageView imageBoostHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageBoostHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.labelBoostHistoryEmpty;
      TranslationTextView labelBoostHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelBoostHistoryEmpty == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all four lookups succeed.
      return new BoostHistoryEmptyBinding((ConstraintLayout) rootView, buttonBoostHistoryEmptyTry,
          containerBoosterHistoryEmptyComponent, imageBoostHistoryEmpty, labelBoostHistoryEmpty);
    }
    // Reached only through a break, with id still holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
