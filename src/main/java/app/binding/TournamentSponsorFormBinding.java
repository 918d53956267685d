/*
 * Binds a sponsor description form made of a rich text editor, a row of formatting buttons laid
 * out by a Flow with a separator, a save button and an included divider layout. bind resolves each
 * id in alphabetical id order and wraps the divider's root in its own DividerBinding. It then
 * passes everything to the constructor in field order, which differs from the lookup order. A
 * missing id ends the lookups and is named in the thrown exception. A divider root that is not a
 * ConstraintLayout fails inside DividerBinding.bind instead.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;

import jp.wasabeef.richeditor.RichEditor;

public final class TournamentSponsorFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichEditor descriptionEditor;

  /**
   * Holds a nested binding rather than a view; its getRoot returns the included divider's root.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ImageView boldButton;

  @NonNull
  public final ImageView bulletButton;

  @NonNull
  public final ImageView centerButton;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. It is looked up and
   * required like any other view.
   */
  @NonNull
  public final Flow toolbarContainer;

  @NonNull
  public final ImageView indentButton;

  @NonNull
  public final ImageView italicButton;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView outdentButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final View toolbarSeparator;

  @NonNull
  public final ImageView underlineButton;

  @NonNull
  public final TranslationMaterialButton saveButton;

  /**
   * Parameters run from descriptionEditor to saveButton in field order. Nine of them are
   * ImageView, so a misplaced one still compiles but wires the wrong button.
   */
  private TournamentSponsorFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichEditor descriptionEditor, @NonNull DividerBinding divider,
      @NonNull ImageView boldButton, @NonNull ImageView bulletButton, @NonNull ImageView centerButton,
      @NonNull Flow toolbarContainer, @NonNull ImageView indentButton,
      @NonNull ImageView italicButton, @NonNull ImageView leftButton,
      @NonNull ImageView outdentButton, @NonNull ImageView rightButton,
      @NonNull View toolbarSeparator, @NonNull ImageView underlineButton,
      @NonNull TranslationMaterialButton saveButton) {
    this.rootView = rootView;
    this.descriptionEditor = descriptionEditor;
    this.divider = divider;
    this.boldButton = boldButton;
    this.bulletButton = bulletButton;
    this.centerButton = centerButton;
    this.toolbarContainer = toolbarContainer;
    this.indentButton = indentButton;
    this.italicButton = italicButton;
    this.leftButton = leftButton;
    this.outdentButton = outdentButton;
    this.rightButton = rightButton;
    this.toolbarSeparator = toolbarSeparator;
    this.underlineButton = underlineButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentSponsorFormBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The save button is looked up first, although it is the last constructor argument. Order only
    // decides which id the exception reports when several are absent.
    missingId: {
      id = R.id.btn_tournament_sponsor_save;
      TranslationMaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      Flow toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View so it can be handed to DividerBinding.bind, which checks it for null
      // and casts it to ConstraintLayout.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a divider root of the wrong type throws
      // ClassCastException even if a later id is also missing.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.edit_description;
      RichEditor descriptionEditor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditor == null) {
        break missingId;
      }

      id = R.id.separator_toolbar;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      ImageView boldButton = ViewBindings.findChildViewById(rootView, id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.toolbar_bullet;
      ImageView bulletButton = ViewBindings.findChildViewById(rootView, id);
      if (bulletButton == null) {
        break missingId;
      }

      id = R.id.toolbar_center;
      ImageView centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.toolbar_indent;
      ImageView indentButton = ViewBindings.findChildViewById(rootView, id);
      if (indentButton == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      ImageView italicButton = ViewBindings.findChildViewById(rootView, id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.toolbar_left;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.toolbar_outdent;
      ImageView outdentButton = ViewBindings.findChildViewById(rootView, id);
      if (outdentButton == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      ImageView underlineButton = ViewBindings.findChildViewById(rootView, id);
      if (underlineButton == null) {
        break missingId;
      }

      // The divider's root was already cast inside DividerBinding.bind; the outer root is cast
      // here and must also be a ConstraintLayout.
      return new TournamentSponsorFormBinding((ConstraintLayout) rootView, descriptionEditor,
          binding_divider, boldButton, bulletButton, centerButton, toolbarContainer, indentButton,
          italicButton, leftButton, outdentButton, rightButton, toolbarSeparator, underlineButton,
          saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
