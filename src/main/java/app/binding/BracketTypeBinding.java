/*
 * Holds typed references to the views of a bracket-type section. It can be built only by bind from
 * a view tree that already exists, because no inflate method is defined here. bind checks the
 * eleven required children in a fixed order and stops at the first one missing, so the exception
 * names that ID. When all are found, it passes them with the cast root to the private constructor,
 * and every field is final and set once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class BracketTypeBinding implements ViewBinding {
  /**
   * The view passed to bind; layoutBracketType is a separate ConstraintLayout found among its
   * descendants, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonNumberRoundMinus;

  @NonNull
  public final ImageButton buttonNumberRoundPlus;

  @NonNull
  public final TranslationMaterialButton buttonPreview;

  @NonNull
  public final TranslationEditText editNumberRound;

  /**
   * A ConstraintLayout helper that applies visibility changes to the views it references as one
   * unit; it is still a View and is looked up like any other.
   */
  @NonNull
  public final Group groupRoundNumber;

  /**
   * An invisible View used only as an anchor for constraints, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TranslationTextView labelFormat;

  @NonNull
  public final TranslationTextView labelRound;

  @NonNull
  public final ConstraintLayout layoutBracketType;

  @NonNull
  public final AppCompatSpinner spinnerBracketType;

  private BracketTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonNumberRoundMinus, @NonNull ImageButton buttonNumberRoundPlus,
      @NonNull TranslationMaterialButton buttonPreview, @NonNull TranslationEditText editNumberRound,
      @NonNull Group groupRoundNumber, @NonNull Guideline guidelineCenterVertical,
      @NonNull ImageView imgHelp, @NonNull TranslationTextView labelFormat,
      @NonNull TranslationTextView labelRound, @NonNull ConstraintLayout layoutBracketType,
      @NonNull AppCompatSpinner spinnerBracketType) {
    this.rootView = rootView;
    this.buttonNumberRoundMinus = buttonNumberRoundMinus;
    this.buttonNumberRoundPlus = buttonNumberRoundPlus;
    this.buttonPreview = buttonPreview;
    this.editNumberRound = editNumberRound;
    this.groupRoundNumber = groupRoundNumber;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.imgHelp = imgHelp;
    this.labelFormat = labelFormat;
    this.labelRound = labelRound;
    this.layoutBracketType = layoutBracketType;
    this.spinnerBracketType = spinnerBracketType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BracketTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message names the missing view.
    int id;
    // Each failed check breaks out of this block to the throw below; a run that gets through every
    // check returns from inside, so the throw is reached only when a view is missing.
    missingId: {
      // The order only decides the message: if label_format and label_round are both absent,
      // label_format is checked first and is the name reported.
      id = R.id.button_number_round_minus;
      ImageButton buttonNumberRoundMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberRoundMinus == null) {
        break missingId;
      }

      id = R.id.button_number_round_plus;
      ImageButton buttonNumberRoundPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumberRoundPlus == null) {
        break missingId;
      }

      id = R.id.button_preview;
      TranslationMaterialButton buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.edit_number_round;
      TranslationEditText editNumberRound = ViewBindings.findChildViewById(rootView, id);
      if (editNumberRound == null) {
        break missingId;
      }

      id = R.id.group_round_number;
      // The typed assignment casts the generic result, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view exception.
      Group groupRoundNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupRoundNumber == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.label_format;
      TranslationTextView labelFormat = ViewBindings.findChildViewById(rootView, id);
      if (labelFormat == null) {
        break missingId;
      }

      id = R.id.label_round;
      TranslationTextView labelRound = ViewBindings.findChildViewById(rootView, id);
      if (labelRound == null) {
        break missingId;
      }

      id = R.id.layout_bracket_type;
      ConstraintLayout layoutBracketType = ViewBindings.findChildViewById(rootView, id);
      if (layoutBracketType == null) {
        break missingId;
      }

      id = R.id.spinner_bracket_type;
      AppCompatSpinner spinnerBracketType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBracketType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all lookups have passed.
      return new BracketTypeBinding((ConstraintLayout) rootView, buttonNumberRoundMinus,
          buttonNumberRoundPlus, buttonPreview, editNumberRound, groupRoundNumber,
          guidelineCenterVertical, imgHelp, labelFormat, labelRound, layoutBracketType,
          spinnerBracketType);
    }
    // Resolves the last attempted ID to its resource name; a missing spinner, for example, gives a
    // message ending in :id/spinner_bracket_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
