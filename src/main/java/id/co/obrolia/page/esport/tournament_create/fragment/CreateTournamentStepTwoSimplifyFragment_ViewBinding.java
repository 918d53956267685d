/*
 * Binds the tournament-creation step-two fragment to its inflated layout, assigning each view
 * field on the target fragment and routing clicks and checked-state changes to the fragment's
 * handler methods. The constructor calls the base binding first, then looks up each view by id and
 * attaches listeners. It keeps every view that got a listener in a private field so unbind can
 * later detach it. Unbind reverses this: it clears the fragment's fields, removes the listeners
 * and finally hands off to the base binding. Several views share one handler, so those handlers
 * must tell the views apart by the view they receive.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import com.shuhart.stepview.StepView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.co.obrolia.helper.custom_view.ClosedQuestionView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class CreateTournamentStepTwoSimplifyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CreateTournamentStepTwoSimplifyFragment target;

  /**
   * Listener-bearing views are kept here only so unbind can clear their listeners after the
   * fragment's fields are nulled.
   */
  private View viewSaveDraft;

  private View viewNext;

  private View viewRegistrationStartDate;

  private View viewRegistrationEndDate;

  private View viewParticipantIndividual;

  private View viewParticipantTeam;

  private View viewChecked;

  private View viewAgreement;

  private View viewAddManyParticipant;

  private View viewMinusManyParticipant;

  private View viewAddTeamMember;

  private View viewMinusTeamMember;

  private View viewAddSubstitute;

  private View viewMinusSubstitute;

  @UiThread
  public CreateTournamentStepTwoSimplifyFragment_ViewBinding(
          final CreateTournamentStepTwoSimplifyFragment target, View source) {
    // The base binding runs before any lookup here, so views it binds on the same fragment are
    // already set when these listeners are attached.
    super(target, source);

    this.target = target;

    // Reused for each lookup: it receives the found view inside the castView call, so the same
    // instance can be stored and given a listener without a second lookup.
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a Button; the quoted description names the field and method in that error.
    target.saveAsDraftButton = Utils.castView(view = Utils.findRequiredView(source, R.id.button_save_draft, "field 'saveAsDraftButton' and method 'onButtonClick'"), R.id.button_save_draft, "field 'saveAsDraftButton'", Button.class);
    viewSaveDraft = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // Save-draft and next both call onButtonClick, so the fragment must branch on the clicked
        // view's id.
        target.onButtonClick(clickedView);
      }
    });
    target.nextButton = Utils.castView(view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'onButtonClick'"), R.id.button_next, "field 'nextButton'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.openRegistrationStartDateField = Utils.castView(view = Utils.findRequiredView(source, R.id.field_registration_start_date, "field 'openRegistrationStartDateField' and method 'onRegistrationDateClick'"), R.id.field_registration_start_date, "field 'openRegistrationStartDateField'", EditText.class);
    viewRegistrationStartDate = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // Start and end date fields share onRegistrationDateClick; the passed view tells which
        // date is being picked.
        target.onRegistrationDateClick(clickedView);
      }
    });
    target.openRegistrationEndDateField = Utils.castView(view = Utils.findRequiredView(source, R.id.field_registration_end_date, "field 'openRegistrationEndDateField' and method 'onRegistrationDateClick'"), R.id.field_registration_end_date, "field 'openRegistrationEndDateField'", EditText.class);
    viewRegistrationEndDate = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onRegistrationDateClick(clickedView);
      }
    });
    // Fetched as plain View with no cast, so any container type in the layout is accepted.
    target.openRegistrationEndDateInputLayout = Utils.findRequiredView(source, R.id.input_registration_end_date, "field 'openRegistrationEndDateInputLayout'");
    target.openRegistrationStartDateInputLayout = Utils.findRequiredView(source, R.id.input_registration_start_date, "field 'openRegistrationStartDateInputLayout'");
    target.participantTypeGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_participant_type, "field 'participantTypeGroup'", RadioGroup.class);
    // Separate holder for the radio buttons because they get a checked-change listener rather than
    // a click listener and are cast to CompoundButton.
    View compoundButton;
    target.participantIndividualRadio = Utils.castView(compoundButton = Utils.findRequiredView(source, R.id.radio_participant_individual, "field 'participantIndividualRadio' and method 'onSelectedIndividual'"), R.id.radio_participant_individual, "field 'participantIndividualRadio'", RadioButton.class);
    viewParticipantIndividual = compoundButton;
    ((CompoundButton) compoundButton).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on both checking and unchecking, so onSelectedIndividual sees false when the team
        // radio takes over inside the group.
        target.onSelectedIndividual(isChecked);
      }
    });
    target.participantTeamRadio = Utils.castView(compoundButton = Utils.findRequiredView(source, R.id.radio_participant_team, "field 'participantTeamRadio' and method 'onSelectedTeam'"), R.id.radio_participant_team, "field 'participantTeamRadio'", RadioButton.class);
    viewParticipantTeam = compoundButton;
    ((CompoundButton) compoundButton).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Like the individual radio, this receives both true and false as the selection moves
        // between the two buttons.
        target.onSelectedTeam(isChecked);
      }
    });
    target.substituteField = Utils.findRequiredViewAsType(source, R.id.field_substitute, "field 'substituteField'", EditText.class);
    target.teamMemberView = Utils.findRequiredView(source, R.id.constraintLayout_team_member, "field 'teamMemberView'");
    target.substituteView = Utils.findRequiredView(source, R.id.constraintLayout_substitute, "field 'substituteView'");
    target.manyParticipantField = Utils.findRequiredViewAsType(source, R.id.field_many_participant, "field 'manyParticipantField'", EditText.class);
    target.teamMemberField = Utils.findRequiredViewAsType(source, R.id.field_team_member, "field 'teamMemberField'", EditText.class);
    target.checkedImage = Utils.castView(view = Utils.findRequiredView(source, R.id.image_checked, "field 'checkedImage' and method 'onAgreementChecked'"), R.id.image_checked, "field 'checkedImage'", CircleImageView.class);
    viewChecked = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // The checkmark image and the agreement text both call onAgreementChecked with no
        // argument, so the handler cannot tell which was tapped and must keep its own state.
        target.onAgreementChecked();
      }
    });
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    target.stepOneText = Utils.findRequiredViewAsType(source, R.id.step_one_text, "field 'stepOneText'", TextView.class);
    target.stepTwoText = Utils.findRequiredViewAsType(source, R.id.step_two_text, "field 'stepTwoText'", TextView.class);
    target.stepThreeText = Utils.findRequiredViewAsType(source, R.id.step_three_text, "field 'stepThreeText'", TextView.class);
    target.agreementText = Utils.castView(view = Utils.findRequiredView(source, R.id.text_agreement, "field 'agreementText' and method 'onAgreementChecked'"), R.id.text_agreement, "field 'agreementText'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onAgreementChecked();
      }
    });
    target.registerIdentityToggle = Utils.findRequiredViewAsType(source, R.id.switch_register_identity, "field 'registerIdentityToggle'", SwitchCompat.class);
    target.districtTextView = Utils.findRequiredViewAsType(source, R.id.textView_district, "field 'districtTextView'", TextView.class);
    target.registerDistrictToggle = Utils.findRequiredViewAsType(source, R.id.switch_register_district, "field 'registerDistrictToggle'", SwitchCompat.class);
    target.bracketGroup = Utils.findRequiredViewAsType(source, R.id.group_bracket_type, "field 'bracketGroup'", Group.class);
    target.bracketQuestion = Utils.findRequiredViewAsType(source, R.id.question_bracket, "field 'bracketQuestion'", ClosedQuestionView.class);
    // These counter buttons have no matching field on the fragment; they are only looked up so a
    // listener can be attached and stored for unbind.
    view = Utils.findRequiredView(source, R.id.button_add_many_participant, "method 'onClickManyParticipantCounter'");
    viewAddManyParticipant = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // Add and minus share one handler; the fragment must use the clicked view's id to decide
        // whether to increase or decrease the participant count.
        target.onClickManyParticipantCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus_many_participant, "method 'onClickManyParticipantCounter'");
    viewMinusManyParticipant = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickManyParticipantCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_team_member, "method 'onClickTeamMemberCounter'");
    viewAddTeamMember = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // Same add/minus pairing as above, for the team member count.
        target.onClickTeamMemberCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus_team_member, "method 'onClickTeamMemberCounter'");
    viewMinusTeamMember = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickTeamMemberCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_substitute, "method 'onClickSubstituteCounter'");
    viewAddSubstitute = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // Same add/minus pairing, for the substitute count.
        target.onClickSubstituteCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus_substitute, "method 'onClickSubstituteCounter'");
    viewMinusSubstitute = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickSubstituteCounter(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared through
    // it.
    CreateTournamentStepTwoSimplifyFragment target = this.target;
    if (target == null) {
      // Calling unbind twice is rejected rather than ignored, because the listener-view fields
      // below are already null after the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a failure later in this method still leaves the binding marked as
    // cleared.
    this.target = null;
    target.saveAsDraftButton = null;
    target.nextButton = null;
    target.openRegistrationStartDateField = null;
    target.openRegistrationEndDateField = null;
    target.openRegistrationEndDateInputLayout = null;
    target.openRegistrationStartDateInputLayout = null;
    target.participantTypeGroup = null;
    target.participantIndividualRadio = null;
    target.participantTeamRadio = null;
    target.substituteField = null;
    target.teamMemberView = null;
    target.substituteView = null;
    target.manyParticipantField = null;
    target.teamMemberField = null;
    target.checkedImage = null;
    target.stepView = null;
    target.stepOneText = null;
    target.stepTwoText = null;
    target.stepThreeText = null;
    target.agreementText = null;
    target.registerIdentityToggle = null;
    target.districtTextView = null;
    target.registerDistrictToggle = null;
    target.bracketGroup = null;
    target.bracketQuestion = null;
    // Removing each listener drops the anonymous listener's reference to the fragment, so a view
    // that outlives the fragment does not keep it reachable.
    viewSaveDraft.setOnClickListener(null);
    viewSaveDraft = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewRegistrationStartDate.setOnClickListener(null);
    viewRegistrationStartDate = null;
    viewRegistrationEndDate.setOnClickListener(null);
    viewRegistrationEndDate = null;
    ((CompoundButton) viewParticipantIndividual).setOnCheckedChangeListener(null);
    viewParticipantIndividual = null;
    ((CompoundButton) viewParticipantTeam).setOnCheckedChangeListener(null);
    viewParticipantTeam = null;
    viewChecked.setOnClickListener(null);
    viewChecked = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewAddManyParticipant.setOnClickListener(null);
    viewAddManyParticipant = null;
    viewMinusManyParticipant.setOnClickListener(null);
    viewMinusManyParticipant = null;
    viewAddTeamMember.setOnClickListener(null);
    viewAddTeamMember = null;
    viewMinusTeamMember.setOnClickListener(null);
    viewMinusTeamMember = null;
    viewAddSubstitute.setOnClickListener(null);
    viewAddSubstitute = null;
    viewMinusSubstitute.setOnClickListener(null);
    viewMinusSubstitute = null;

    // Base unbind runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
