/*
 * Binds the registration setting section: a barrier, three buttons, two inner ConstraintLayouts, a
 * customize label and four label/value text pairs, fifteen child views in all. It offers no
 * inflate method, so a caller passes a view already inflated elsewhere. bind looks the fifteen IDs
 * up in declaration order and constructs the binding only when every one is found. Otherwise it
 * throws, naming the first absent ID. Labels use TranslationTextView while their value partners
 * are plain TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class RegistrationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrierTypePeriod;

  /**
   * The three action buttons share the TranslationMaterialButton type. bind checks delete before
   * edit before open, which decides which one a failure names.
   */
  @NonNull
  public final TranslationMaterialButton buttonDeleteSetting;

  @NonNull
  public final TranslationMaterialButton buttonEditSetting;

  @NonNull
  public final TranslationMaterialButton buttonOpenSetting;

  /**
   * These are typed ConstraintLayout because bind assigns each lookup result straight to a
   * ConstraintLayout variable. A different view type under these IDs fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutRegistrationSettingTitle;

  @NonNull
  public final ConstraintLayout layoutRegistrationSettingValue;

  @NonNull
  public final TranslationTextView tvCustomizeRegistrationSetting;

  @NonNull
  public final TranslationTextView tvNoteForJoiners;

  /**
   * Value texts are plain TextView while each matching label is a TranslationTextView. The pairs
   * are note for joiners, registrant ID, registration period and tournament type.
   */
  @NonNull
  public final TextView tvNoteForJoinersValue;

  @NonNull
  public final TranslationTextView tvRegistrantId;

  @NonNull
  public final TextView tvRegistrantIdValue;

  @NonNull
  public final TranslationTextView tvRegistrationPeriod;

  @NonNull
  public final TextView tvRegistrationPeriodValue;

  @NonNull
  public final TranslationTextView tvTournamentType;

  @NonNull
  public final TextView tvTournamentTypeValue;

  /**
   * Takes all fifteen children by position. Several share a type, so swapping two TextView or
   * button arguments in bind would compile yet wire the wrong views.
   */
  private RegistrationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTypePeriod, @NonNull TranslationMaterialButton buttonDeleteSetting,
      @NonNull TranslationMaterialButton buttonEditSetting,
      @NonNull TranslationMaterialButton buttonOpenSetting,
      @NonNull ConstraintLayout layoutRegistrationSettingTitle,
      @NonNull ConstraintLayout layoutRegistrationSettingValue,
      @NonNull TranslationTextView tvCustomizeRegistrationSetting,
      @NonNull TranslationTextView tvNoteForJoiners, @NonNull TextView tvNoteForJoinersValue,
      @NonNull TranslationTextView tvRegistrantId, @NonNull TextView tvRegistrantIdValue,
      @NonNull TranslationTextView tvRegistrationPeriod,
      @NonNull TextView tvRegistrationPeriodValue, @NonNull TranslationTextView tvTournamentType,
      @NonNull TextView tvTournamentTypeValue) {
    this.root = rootView;
    this.barrierTypePeriod = barrierTypePeriod;
    this.buttonDeleteSetting = buttonDeleteSetting;
    this.buttonEditSetting = buttonEditSetting;
    this.buttonOpenSetting = buttonOpenSetting;
    this.layoutRegistrationSettingTitle = layoutRegistrationSettingTitle;
    this.layoutRegistrationSettingValue = layoutRegistrationSettingValue;
    this.tvCustomizeRegistrationSetting = tvCustomizeRegistrationSetting;
    this.tvNoteForJoiners = tvNoteForJoiners;
    this.tvNoteForJoinersValue = tvNoteForJoinersValue;
    this.tvRegistrantId = tvRegistrantId;
    this.tvRegistrantIdValue = tvRegistrantIdValue;
    this.tvRegistrationPeriod = tvRegistrationPeriod;
    this.tvRegistrationPeriodValue = tvRegistrationPeriodValue;
    this.tvTournamentType = tvTournamentType;
    this.tvTournamentTypeValue = tvTournamentTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each step records its ID in id before searching, so any break leaves id pointing at the view
    // that was not found.
    missingId: {
      // First in the order, so a layout missing every ID reports barrier_type_period.
      id = R.id.barrier_type_period;
      Barrier barrierTypePeriod = ViewBindings.findChildViewById(rootView, id);
      if (barrierTypePeriod == null) {
        break missingId;
      }

      id = R.id.button_delete_setting;
      TranslationMaterialButton buttonDeleteSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteSetting == null) {
        break missingId;
      }

      id = R.id.button_edit_setting;
      TranslationMaterialButton buttonEditSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditSetting == null) {
        break missingId;
      }

      id = R.id.button_open_setting;
      TranslationMaterialButton buttonOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSetting == null) {
        break missingId;
      }

      id = R.id.layout_registration_setting_title;
      ConstraintLayout layoutRegistrationSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegistrationSettingTitle == null) {
        break missingId;
      }

      id = R.id.layout_registration_setting_value;
      ConstraintLayout layoutRegistrationSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegistrationSettingValue == null) {
        break missingId;
      }

      id = R.id.tv_customize_registration_setting;
      TranslationTextView tvCustomizeRegistrationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeRegistrationSetting == null) {
        break missingId;
      }

      id = R.id.tv_note_for_joiners;
      TranslationTextView tvNoteForJoiners = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteForJoiners == null) {
        break missingId;
      }

      // Labels are checked just before their values, so a layout lacking both tv_note_for_joiners
      // and its value reports the label.
      id = R.id.tv_note_for_joiners_value;
      TextView tvNoteForJoinersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteForJoinersValue == null) {
        break missingId;
      }

      id = R.id.tv_registrant_id;
      TranslationTextView tvRegistrantId = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrantId == null) {
        break missingId;
      }

      id = R.id.tv_registrant_id_value;
      TextView tvRegistrantIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrantIdValue == null) {
        break missingId;
      }

      id = R.id.tv_registration_period;
      TranslationTextView tvRegistrationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPeriod == null) {
        break missingId;
      }

      id = R.id.tv_registration_period_value;
      TextView tvRegistrationPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_tournament_type;
      TranslationTextView tvTournamentType = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentType == null) {
        break missingId;
      }

      id = R.id.tv_tournament_type_value;
      TextView tvTournamentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentTypeValue == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null; the root cast then requires a
      // ConstraintLayout root.
      return new RegistrationSettingBinding((ConstraintLayout) rootView, barrierTypePeriod,
          buttonDeleteSetting, buttonEditSetting, buttonOpenSetting,
          layoutRegistrationSettingTitle, layoutRegistrationSettingValue,
          tvCustomizeRegistrationSetting, tvNoteForJoiners, tvNoteForJoinersValue,
          tvRegistrantId, tvRegistrantIdValue, tvRegistrationPeriod,
          tvRegistrationPeriodValue, tvTournamentType, tvTournamentTypeValue);
    }
    // getResourceName expands the numeric ID into its package:type/name form. For example, when
    // only the last view is absent, the message ends in id/tv_tournament_type_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
