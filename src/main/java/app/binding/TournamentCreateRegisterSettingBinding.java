/*
 * Gives typed access to every view of the tournament registration settings layout: close and
 * action buttons, text inputs for the registration period and the joiner note, radio groups with
 * their buttons, ConstraintLayout Groups, circular images, labels and two expandable fields. The
 * no-parent inflate delegates to the three-argument inflate, which inflates the layout detached
 * and passes its root to bind. bind resolves all thirty-eight ids beneath that root in
 * alphabetical order before the private constructor stores them, so an instance exists only when
 * every field is non-null. The first id that cannot be found aborts binding with an exception
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.presentation.utils.view.expandable_field.ExpandableFieldView;

public final class TournamentCreateRegisterSettingBinding implements ViewBinding {
  /**
   * The layout root, private and returned by getRoot; every public field below is a descendant of
   * it, found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Whatever view the inflater creates for btn_close must be an AppCompatImageButton or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * The action buttons, edit fields and most labels use the Translation view classes; any
   * behaviour lives in those classes, and this binding only stores the references.
   */
  @NonNull
  public final TranslationMaterialButton buttonAddParticipant;

  @NonNull
  public final TranslationMaterialButton buttonSave;

  @NonNull
  public final TranslationEditText editNoteForJoiners;

  @NonNull
  public final TranslationEditText editRegistrationClosing;

  @NonNull
  public final TranslationEditText editRegistrationOpening;

  /**
   * Custom expandable field views; bind only finds them and sets nothing on them.
   */
  @NonNull
  public final ExpandableFieldView fieldJoinProduct;

  @NonNull
  public final ExpandableFieldView fieldTicketProduct;

  /**
   * ConstraintLayout Group helpers reference other views in their parent ConstraintLayout, and
   * visibility set on a Group is applied to each referenced view, so one call can show or hide a
   * whole section.
   */
  @NonNull
  public final Group groupParticipantPay;

  @NonNull
  public final Group groupRegistrationPeriod;

  @NonNull
  public final Group groupTicket;

  @NonNull
  public final CircleImageView imageRegisterIdentity;

  @NonNull
  public final CircleImageView imageRegisterKecamatan;

  /**
   * The TextInputLayout containers are references separate from the edit fields; bind does not
   * check which edit field sits inside which container.
   */
  @NonNull
  public final TextInputLayout inputRegistrationClosing;

  @NonNull
  public final TextInputLayout inputRegistrationOpening;

  @NonNull
  public final TranslationTextView labelPaidRegistration;

  @NonNull
  public final TranslationTextView labelRegisterIdentity;

  @NonNull
  public final TranslationTextView labelRegisterKecamatan;

  @NonNull
  public final TranslationTextView labelTicketTitle;

  /**
   * Both the RadioGroups and their buttons are exposed: a group gives the checked id and change
   * listener, while each button can be checked, enabled or relabelled on its own. bind does not
   * check which button belongs to which group.
   */
  @NonNull
  public final RadioButton radioCaptainPay;

  @NonNull
  public final RadioButton radioClosedTournament;

  @NonNull
  public final RadioButton radioFreeRegistration;

  @NonNull
  public final RadioGroup radioGroupParticipantPayment;

  @NonNull
  public final RadioGroup radioGroupRegistrationFee;

  @NonNull
  public final RadioGroup radioGroupTicket;

  @NonNull
  public final RadioGroup radioGroupTournamentType;

  @NonNull
  public final RadioButton radioMemberPay;

  @NonNull
  public final RadioButton radioOpenTournament;

  @NonNull
  public final RadioButton radioPaidRegistration;

  @NonNull
  public final RadioButton radioTicketFree;

  @NonNull
  public final RadioButton radioTicketPaid;

  @NonNull
  public final TranslationTextView tvNoteForJoiners;

  /**
   * The only plain TextView among the text fields, so any TextView subclass satisfies it, whereas
   * the neighbouring labels must be TranslationTextView.
   */
  @NonNull
  public final TextView tvNoteForJoinersChar;

  @NonNull
  public final TranslationTextView tvParticipantPayment;

  @NonNull
  public final TranslationTextView tvRegistrantId;

  @NonNull
  public final TranslationTextView tvRegistrationFee;

  @NonNull
  public final TranslationTextView tvRegistrationPeriod;

  @NonNull
  public final TranslationTextView tvRegistrationSetting;

  /**
   * Private so that only bind, after its null checks, creates instances. Many neighbouring
   * parameters share a type, such as the radio buttons, so a swapped argument in the call from
   * bind still compiles but stores the wrong view in a field.
   */
  private TournamentCreateRegisterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull TranslationMaterialButton buttonAddParticipant,
      @NonNull TranslationMaterialButton buttonSave,
      @NonNull TranslationEditText editNoteForJoiners,
      @NonNull TranslationEditText editRegistrationClosing,
      @NonNull TranslationEditText editRegistrationOpening,
      @NonNull ExpandableFieldView fieldJoinProduct, @NonNull ExpandableFieldView fieldTicketProduct,
      @NonNull Group groupParticipantPay, @NonNull Group groupRegistrationPeriod,
      @NonNull Group groupTicket, @NonNull CircleImageView imageRegisterIdentity,
      @NonNull CircleImageView imageRegisterKecamatan,
      @NonNull TextInputLayout inputRegistrationClosing,
      @NonNull TextInputLayout inputRegistrationOpening,
      @NonNull TranslationTextView labelPaidRegistration,
      @NonNull TranslationTextView labelRegisterIdentity,
      @NonNull TranslationTextView labelRegisterKecamatan,
      @NonNull TranslationTextView labelTicketTitle, @NonNull RadioButton radioCaptainPay,
      @NonNull RadioButton radioClosedTournament, @NonNull RadioButton radioFreeRegistration,
      @NonNull RadioGroup radioGroupParticipantPayment,
      @NonNull RadioGroup radioGroupRegistrationFee, @NonNull RadioGroup radioGroupTicket,
      @NonNull RadioGroup radioGroupTournamentType, @NonNull RadioButton radioMemberPay,
      @NonNull RadioButton radioOpenTournament, @NonNull RadioButton radioPaidRegistration,
      @NonNull RadioButton radioTicketFree, @NonNull RadioButton radioTicketPaid,
      @NonNull TranslationTextView tvNoteForJoiners,
      @NonNull TextView tvNoteForJoinersChar,
      @NonNull TranslationTextView tvParticipantPayment,
      @NonNull TranslationTextView tvRegistrantId,
      @NonNull TranslationTextView tvRegistrationFee,
      @NonNull TranslationTextView tvRegistrationPeriod,
      @NonNull TranslationTextView tvRegistrationSetting) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttonAddParticipant = buttonAddParticipant;
    this.buttonSave = buttonSave;
    this.editNoteForJoiners = editNoteForJoiners;
    this.editRegistrationClosing = editRegistrationClosing;
    this.editRegistrationOpening = editRegistrationOpening;
    this.fieldJoinProduct = fieldJoinProduct;
    this.fieldTicketProduct = fieldTicketProduct;
    this.groupParticipantPay = groupParticipantPay;
    this.groupRegistrationPeriod = groupRegistrationPeriod;
    this.groupTicket = groupTicket;
    this.imageRegisterIdentity = imageRegisterIdentity;
    this.imageRegisterKecamatan = imageRegisterKecamatan;
    this.inputRegistrationClosing = inputRegistrationClosing;
    this.inputRegistrationOpening = inputRegistrationOpening;
    this.labelPaidRegistration = labelPaidRegistration;
    this.labelRegisterIdentity = labelRegisterIdentity;
    this.labelRegisterKecamatan = labelRegisterKecamatan;
    this.labelTicketTitle = labelTicketTitle;
    this.radioCaptainPay = radioCaptainPay;
    this.radioClosedTournament = radioClosedTournament;
    this.radioFreeRegistration = radioFreeRegistration;
    this.radioGroupParticipantPayment = radioGroupParticipantPayment;
    this.radioGroupRegistrationFee = radioGroupRegistrationFee;
    this.radioGroupTicket = radioGroupTicket;
    this.radioGroupTournamentType = radioGroupTournamentType;
    this.radioMemberPay = radioMemberPay;
    this.radioOpenTournament = radioOpenTournament;
    this.radioPaidRegistration = radioPaidRegistration;
    this.radioTicketFree = radioTicketFree;
    this.radioTicketPaid = radioTicketPaid;
    this.tvNoteForJoiners = tvNoteForJoiners;
    this.tvNoteForJoinersChar = tvNoteForJoinersChar;
    this.tvParticipantPayment = tvParticipantPayment;
    this.tvRegistrantId = tvRegistrantId;
    this.tvRegistrationFee = tvRegistrationFee;
    this.tvRegistrationPeriod = tvRegistrationPeriod;
    this.tvRegistrationSetting = tvRegistrationSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return lets callers use the root as a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static TournamentCreateRegisterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater creates no parent-derived layout
    // params, so the root's layout_ attributes take effect only once a container supplies params
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentCreateRegisterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the new layout's own view; LayoutInflater returns parent
    // instead when attaching, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_tournament_create_register_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCreateRegisterSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any failed check breaks to the throw below, and only a full pass reaches the return. Lookups
    // go in alphabetical order of id names, so if both button_save and tv_registrant_id are
    // absent, the message names button_save.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast to the variable's type on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported missing.
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.button_add_participant;
      TranslationMaterialButton buttonAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddParticipant == null) {
        break missingId;
      }

      id = R.id.button_save;
      TranslationMaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_note_for_joiners;
      TranslationEditText editNoteForJoiners = ViewBindings.findChildViewById(rootView, id);
      if (editNoteForJoiners == null) {
        break missingId;
      }

      id = R.id.edit_registration_closing;
      TranslationEditText editRegistrationClosing = ViewBindings.findChildViewById(rootView, id);
      if (editRegistrationClosing == null) {
        break missingId;
      }

      id = R.id.edit_registration_opening;
      TranslationEditText editRegistrationOpening = ViewBindings.findChildViewById(rootView, id);
      if (editRegistrationOpening == null) {
        break missingId;
      }

      id = R.id.field_join_product;
      ExpandableFieldView fieldJoinProduct = ViewBindings.findChildViewById(rootView, id);
      if (fieldJoinProduct == null) {
        break missingId;
      }

      id = R.id.field_ticket_product;
      ExpandableFieldView fieldTicketProduct = ViewBindings.findChildViewById(rootView, id);
      if (fieldTicketProduct == null) {
        break missingId;
      }

      id = R.id.group_participant_pay;
      // A Group is a View placed in the layout, so it is found like any widget, and a missing
      // Group fails here in the same way.
      Group groupParticipantPay = ViewBindings.findChildViewById(rootView, id);
      if (groupParticipantPay == null) {
        break missingId;
      }

      id = R.id.group_registration_period;
      Group groupRegistrationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (groupRegistrationPeriod == null) {
        break missingId;
      }

      id = R.id.group_ticket;
      Group groupTicket = ViewBindings.findChildViewById(rootView, id);
      if (groupTicket == null) {
        break missingId;
      }

      id = R.id.image_register_identity;
      CircleImageView imageRegisterIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imageRegisterIdentity == null) {
        break missingId;
      }

      id = R.id.image_register_kecamatan;
      CircleImageView imageRegisterKecamatan = ViewBindings.findChildViewById(rootView, id);
      if (imageRegisterKecamatan == null) {
        break missingId;
      }

      id = R.id.input_registration_closing;
      TextInputLayout inputRegistrationClosing = ViewBindings.findChildViewById(rootView, id);
      if (inputRegistrationClosing == null) {
        break missingId;
      }

      id = R.id.input_registration_opening;
      TextInputLayout inputRegistrationOpening = ViewBindings.findChildViewById(rootView, id);
      if (inputRegistrationOpening == null) {
        break missingId;
      }

      id = R.id.label_paid_registration;
      TranslationTextView labelPaidRegistration = ViewBindings.findChildViewById(rootView, id);
      if (labelPaidRegistration == null) {
        break missingId;
      }

      id = R.id.label_register_identity;
      TranslationTextView labelRegisterIdentity = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisterIdentity == null) {
        break missingId;
      }

      id = R.id.label_register_kecamatan;
      TranslationTextView labelRegisterKecamatan = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisterKecamatan == null) {
        break missingId;
      }

      id = R.id.label_ticket_title;
      TranslationTextView labelTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTicketTitle == null) {
        break missingId;
      }

      id = R.id.radio_captain_pay;
      RadioButton radioCaptainPay = ViewBindings.findChildViewById(rootView, id);
      if (radioCaptainPay == null) {
        break missingId;
      }

      id = R.id.radio_closed_tournament;
      RadioButton radioClosedTournament = ViewBindings.findChildViewById(rootView, id);
      if (radioClosedTournament == null) {
        break missingId;
      }

      id = R.id.radio_free_registration;
      RadioButton radioFreeRegistration = ViewBindings.findChildViewById(rootView, id);
      if (radioFreeRegistration == null) {
        break missingId;
      }

      id = R.id.radio_group_participant_payment;
      // RadioGroups are looked up after some of their buttons because the order follows id names,
      // not nesting; finding a button does not depend on its group having been found first.
      RadioGroup radioGroupParticipantPayment = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupParticipantPayment == null) {
        break missingId;
      }

      id = R.id.radio_group_registration_fee;
      RadioGroup radioGroupRegistrationFee = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRegistrationFee == null) {
        break missingId;
      }

      id = R.id.radio_group_ticket;
      RadioGroup radioGroupTicket = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTicket == null) {
        break missingId;
      }

      id = R.id.radio_group_tournament_type;
      RadioGroup radioGroupTournamentType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTournamentType == null) {
        break missingId;
      }

      id = R.id.radio_member_pay;
      RadioButton radioMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (radioMemberPay == null) {
        break missingId;
      }

      id = R.id.radio_open_tournament;
      RadioButton radioOpenTournament = ViewBindings.findChildViewById(rootView, id);
      if (radioOpenTournament == null) {
        break missingId;
      }

      id = R.id.radio_paid_registration;
      RadioButton radioPaidRegistration = ViewBindings.findChildViewById(rootView, id);
      if (radioPaidRegistration == null) {
        break missingId;
      }

      id = R.id.radio_ticket_free;
      RadioButton radioTicketFree = ViewBindings.findChildViewById(rootView, id);
      if (radioTicketFree == null) {
        break missingId;
      }

      id = R.id.radio_ticket_paid;
      RadioButton radioTicketPaid = ViewBindings.findChildViewById(rootView, id);
      if (radioTicketPaid == null) {
        break missingId;
      }

      id = R.id.tv_note_for_joiners;
      TranslationTextView tvNoteForJoiners = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteForJoiners == null) {
        break missingId;
      }

      id = R.id.tv_note_for_joiners_char;
      // tv_note_for_joiners_char sorts after tv_note_for_joiners because the shorter name is a
      // prefix of the longer, so the plain note label is checked first.
      TextView tvNoteForJoinersChar = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteForJoinersChar == null) {
        break missingId;
      }

      id = R.id.tv_participant_payment;
      TranslationTextView tvParticipantPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantPayment == null) {
        break missingId;
      }

      id = R.id.tv_registrant_id;
      TranslationTextView tvRegistrantId = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrantId == null) {
        break missingId;
      }

      id = R.id.tv_registration_fee;
      TranslationTextView tvRegistrationFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationFee == null) {
        break missingId;
      }

      id = R.id.tv_registration_period;
      TranslationTextView tvRegistrationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPeriod == null) {
        break missingId;
      }

      id = R.id.tv_registration_setting;
      // This is the last lookup; passing this check means all thirty-eight references are
      // non-null.
      TranslationTextView tvRegistrationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationSetting == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout and runs only after every
      // lookup succeeds, so a different root type surfaces as ClassCastException, not as the
      // missing-view message.
      return new TournamentCreateRegisterSettingBinding((ConstraintLayout) rootView, btnClose,
          buttonAddParticipant, buttonSave, editNoteForJoiners, editRegistrationClosing,
          editRegistrationOpening, fieldJoinProduct, fieldTicketProduct, groupParticipantPay,
          groupRegistrationPeriod, groupTicket, imageRegisterIdentity, imageRegisterKecamatan,
          inputRegistrationClosing, inputRegistrationOpening, labelPaidRegistration,
          labelRegisterIdentity, labelRegisterKecamatan, labelTicketTitle, radioCaptainPay,
          radioClosedTournament, radioFreeRegistration, radioGroupParticipantPayment,
          radioGroupRegistrationFee, radioGroupTicket, radioGroupTournamentType, radioMemberPay,
          radioOpenTournament, radioPaidRegistration, radioTicketFree, radioTicketPaid,
          tvNoteForJoiners, tvNoteForJoinersChar, tvParticipantPayment, tvRegistrantId,
          tvRegistrationFee, tvRegistrationPeriod, tvRegistrationSetting);
    }
    // getResourceName returns the full name, for example "<package>:id/btn_close", and the
    // exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
