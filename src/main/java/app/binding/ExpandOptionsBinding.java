/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, and builds
 * them in one step through the static bind method. bind looks up each required child ID under the
 * given root in a fixed order. At the first ID not found it stops and throws a
 * NullPointerException that names that ID. If every ID is found, it casts the root and passes all
 * views to the private constructor. Each field is final and set once, and getRoot returns the same
 * root that was bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.presentation.utils.view.expandable_field.ExpandableFieldView;

public final class ExpandOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton buttonSeeOption;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ExpandableFieldView expandOptionFaq;

  @NonNull
  public final ExpandableFieldView expandOptionPrizes;

  @NonNull
  public final ExpandableFieldView expandOptionRules;

  @NonNull
  public final ExpandableFieldView expandOptionSponsor;

  @NonNull
  public final ExpandableFieldView expandOptionTournamentType;

  /**
   * A ConstraintLayout Group draws nothing itself; it lets the visibility of the views it
   * references be set together.
   */
  @NonNull
  public final Group groupField;

  @NonNull
  public final TranslationTextView labelDescription;

  @NonNull
  public final TranslationTextView labelTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given, with no
   * checks of its own.
   */
  private ExpandOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton buttonSeeOption,
      @NonNull MaterialCardView cardContainer, @NonNull ExpandableFieldView expandOptionFaq,
      @NonNull ExpandableFieldView expandOptionPrizes,
      @NonNull ExpandableFieldView expandOptionRules,
      @NonNull ExpandableFieldView expandOptionSponsor,
      @NonNull ExpandableFieldView expandOptionTournamentType, @NonNull Group groupField,
      @NonNull TranslationTextView labelDescription, @NonNull TranslationTextView labelTitle) {
    this.rootView = rootView;
    this.buttonSeeOption = buttonSeeOption;
    this.cardContainer = cardContainer;
    this.expandOptionFaq = expandOptionFaq;
    this.expandOptionPrizes = expandOptionPrizes;
    this.expandOptionRules = expandOptionRules;
    this.expandOptionSponsor = expandOptionSponsor;
    this.expandOptionTournamentType = expandOptionTournamentType;
    this.groupField = groupField;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandOptionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each step sets id before its lookup, and a null result breaks out of this block, skips every
    // later lookup and lands at the throw below. Example: if card_container is absent, the button
    // is found, id is then set to R.id.card_container, that lookup returns null, and the exception
    // names card_container.
    missingId: {
      id = R.id.button_see_option;
      TranslationMaterialButton buttonSeeOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeOption == null) {
        break missingId;
      }

      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.expand_option_faq;
      ExpandableFieldView expandOptionFaq = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionFaq == null) {
        break missingId;
      }

      id = R.id.expand_option_prizes;
      ExpandableFieldView expandOptionPrizes = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionPrizes == null) {
        break missingId;
      }

      id = R.id.expand_option_rules;
      ExpandableFieldView expandOptionRules = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionRules == null) {
        break missingId;
      }

      id = R.id.expand_option_sponsor;
      ExpandableFieldView expandOptionSponsor = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionSponsor == null) {
        break missingId;
      }

      id = R.id.expand_option_tournament_type;
      ExpandableFieldView expandOptionTournamentType = ViewBindings.findChildViewById(rootView, id);
      if (expandOptionTournamentType == null) {
        break missingId;
      }

      id = R.id.group_field;
      Group groupField = ViewBindings.findChildViewById(rootView, id);
      if (groupField == null) {
        break missingId;
      }

      id = R.id.label_description;
      TranslationTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_title;
      TranslationTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ExpandOptionsBinding((ConstraintLayout) rootView, buttonSeeOption, cardContainer,
          expandOptionFaq, expandOptionPrizes, expandOptionRules, expandOptionSponsor,
          expandOptionTournamentType, groupField, labelDescription, labelTitle);
    }
    // getResourceName gives the package-qualified name of the failing ID, so the message shows
    // which view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
