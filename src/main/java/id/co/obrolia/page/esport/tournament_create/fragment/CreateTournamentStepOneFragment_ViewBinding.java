/*
 * Binds CreateTournamentStepOneFragment's form. The constructor finds each required view in
 * source, writes the typed views into the fragment's fields, and attaches handlers that forward
 * taps and radio changes to fragment methods. Several views share one handler: the three date and
 * time fields, the five image triggers, each counter's add and minus buttons, and the save-draft
 * and next buttons. Those handlers must therefore tell callers apart by the view they receive.
 * Each view that got a listener is also kept here so unbind can detach it, and unbind clears the
 * fragment's fields; a second unbind throws.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class CreateTournamentStepOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here as the already-cleared marker.
   */
  private CreateTournamentStepOneFragment target;

  /**
   * This and the following view fields exist only so unbind can remove the listeners attached in
   * the constructor; views bound to the fragment without any listener are not kept here.
   */
  private View startTimeView;

  private View gameView;

  private View platformView;

  private View individualRadioView;

  private View teamRadioView;

  private View startDateView;

  private View endDateView;

  private View logoContainerView;

  private View bannerContainerView;

  private View editBannerButtonView;

  private View identityContainerView;

  private View editIdentityButtonView;

  private View addManyParticipantButtonView;

  private View minusManyParticipantButtonView;

  private View addTeamMemberButtonView;

  private View minusTeamMemberButtonView;

  private View addSubstituteButtonView;

  private View minusSubstituteButtonView;

  private View saveDraftButtonView;

  private View nextButtonView;

  /**
   * Every lookup uses ButterKnife's required variants, so source must contain each id below with a
   * view of the stated type, or the constructor throws at the first missing or mismatched one.
   */
  @UiThread
  public CreateTournamentStepOneFragment_ViewBinding(final CreateTournamentStepOneFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views that get no handler are found and cast in one call and are stored only on the
    // fragment, not in this class.
    target.tournamentNameField = Utils.findRequiredViewAsType(source, R.id.field_tournament_name, "field 'tournamentNameField'", EditText.class);
    target.tournamentUrlField = Utils.findRequiredViewAsType(source, R.id.field_tournament_url, "field 'tournamentUrlField'", EditText.class);
    target.tournamentLogoImage = Utils.findRequiredViewAsType(source, R.id.image_tournament_logo, "field 'tournamentLogoImage'", CircleImageView.class);
    target.tournamentBannerImage = Utils.findRequiredViewAsType(source, R.id.image_tournament_banner, "field 'tournamentBannerImage'", ImageView.class);
    target.cityRegionField = Utils.findRequiredViewAsType(source, R.id.field_city_region, "field 'cityRegionField'", AutoCompleteTextView.class);
    // The start time field is both a stored field and a tap target, so it is fetched once, cast
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.field_tournament_start_time, "field 'startTimeTournamentField' and method 'onOpenTimePicker'");
    target.startTimeTournamentField = Utils.castView(view, R.id.field_tournament_start_time, "field 'startTimeTournamentField'", EditText.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        // onOpenTimePicker receives the tapped view; start time, start date and end date all call
        // it, so it has to branch on that view.
        target.onOpenTimePicker(clickedView);
      }
    });
    target.personalIdentificationImage = Utils.findRequiredViewAsType(source, R.id.image_personal_identification, "field 'personalIdentificationImage'", ImageView.class);
    // The game and platform fields share onClickField, which gets the tapped view to tell the two
    // apart.
    view = Utils.findRequiredView(source, R.id.field_game, "field 'gameField' and method 'onClickField'");
    target.gameField = Utils.castView(view, R.id.field_game, "field 'gameField'", EditText.class);
    gameView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickField(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_platform, "field 'platformField' and method 'onClickField'");
    target.platformField = Utils.castView(view, R.id.field_platform, "field 'platformField'", EditText.class);
    platformView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickField(clickedView);
      }
    });
    // The platform text, participant group, three count fields and both spinners are bound here
    // with no listener from this class.
    target.platformText = Utils.findRequiredViewAsType(source, R.id.text_platform, "field 'platformText'", TextView.class);
    target.participantTypeGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_participant_type, "field 'participantTypeGroup'", RadioGroup.class);
    target.manyParticipantField = Utils.findRequiredViewAsType(source, R.id.field_many_participant, "field 'manyParticipantField'", EditText.class);
    target.teamMemberField = Utils.findRequiredViewAsType(source, R.id.field_team_member, "field 'teamMemberField'", EditText.class);
    target.substituteField = Utils.findRequiredViewAsType(source, R.id.field_substitute, "field 'substituteField'", EditText.class);
    target.gameSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_game, "field 'gameSpinner'", Spinner.class);
    target.platformSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_platform, "field 'platformSpinner'", Spinner.class);
    // The participant radios use a checked-change listener, not a debounced click, so the fragment
    // hears every change of state, including unchecking and changes made from code.
    view = Utils.findRequiredView(source, R.id.radio_participant_individual, "field 'participantIndividualRadio' and method 'onSelectedIndividual'");
    target.participantIndividualRadio = Utils.castView(view, R.id.radio_participant_individual, "field 'participantIndividualRadio'", RadioButton.class);
    individualRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called with false as well as true, so onSelectedIndividual also runs when this radio is
        // deselected.
        target.onSelectedIndividual(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_participant_team, "field 'participantTeamRadio' and method 'onSelectedTeam'");
    target.participantTeamRadio = Utils.castView(view, R.id.radio_participant_team, "field 'participantTeamRadio'", RadioButton.class);
    teamRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // As with the individual radio, onSelectedTeam receives both checks and unchecks.
        target.onSelectedTeam(isChecked);
      }
    });
    // The team member and substitute containers are bound as plain View with no cast, so only View
    // methods are available on them through these fields.
    target.teamMemberView = Utils.findRequiredView(source, R.id.constraintLayout_team_member, "field 'teamMemberView'");
    target.substituteView = Utils.findRequiredView(source, R.id.constraintLayout_substitute, "field 'substituteView'");
    view = Utils.findRequiredView(source, R.id.field_tournament_start_date, "field 'tournamentStartDateField' and method 'onOpenTimePicker'");
    target.tournamentStartDateField = Utils.castView(view, R.id.field_tournament_start_date, "field 'tournamentStartDateField'", EditText.class);
    startDateView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onOpenTimePicker(clickedView);
      }
    });
    // End date is the third view routed into onOpenTimePicker, after start time and start date.
    view = Utils.findRequiredView(source, R.id.field_tournament_end_date, "field 'tournamentEndDateField' and method 'onOpenTimePicker'");
    target.tournamentEndDateField = Utils.castView(view, R.id.field_tournament_end_date, "field 'tournamentEndDateField'", EditText.class);
    endDateView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onOpenTimePicker(clickedView);
      }
    });
    // The two register switches and the district text are bound without listeners; this class
    // attaches nothing to them.
    target.registerIdentityToggle = Utils.findRequiredViewAsType(source, R.id.switch_register_identity, "field 'registerIdentityToggle'", SwitchCompat.class);
    target.districtTextView = Utils.findRequiredViewAsType(source, R.id.textView_district, "field 'districtTextView'", TextView.class);
    target.registerDistrictToggle = Utils.findRequiredViewAsType(source, R.id.switch_register_district, "field 'registerDistrictToggle'", SwitchCompat.class);
    // Five views lead to doSelectImage: the logo container, the banner container, the edit-banner
    // button, the identity container and the edit-identity button. Each call passes the tapped
    // view itself.
    view = Utils.findRequiredView(source, R.id.constraintLayout_tournament_logo, "method 'doSelectImage'");
    logoContainerView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSelectImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_tournament_banner, "method 'doSelectImage'");
    bannerContainerView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSelectImage(clickedView);
      }
    });
    // The edit-banner button is a second route into the same handler as the banner container,
    // passing its own view rather than the container's.
    view = Utils.findRequiredView(source, R.id.button_edit_banner, "method 'doSelectImage'");
    editBannerButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSelectImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_identity_creator, "method 'doSelectImage'");
    identityContainerView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSelectImage(clickedView);
      }
    });
    // The identity image likewise has two triggers, the container above and this edit button, each
    // with its own id.
    view = Utils.findRequiredView(source, R.id.button_edit_personal_identification, "method 'doSelectImage'");
    editIdentityButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doSelectImage(clickedView);
      }
    });
    // Each counter's add and minus buttons are wired to one handler per counter, so
    // onClickManyParticipantCounter receives either button and can only tell add from minus by the
    // view.
    view = Utils.findRequiredView(source, R.id.button_add_many_participant, "method 'onClickManyParticipantCounter'");
    addManyParticipantButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickManyParticipantCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus_many_participant, "method 'onClickManyParticipantCounter'");
    minusManyParticipantButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickManyParticipantCounter(clickedView);
      }
    });
    // The team member counter uses the same add and minus pairing as the participant counter, with
    // its own handler.
    view = Utils.findRequiredView(source, R.id.button_add_team_member, "method 'onClickTeamMemberCounter'");
    addTeamMemberButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickTeamMemberCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus_team_member, "method 'onClickTeamMemberCounter'");
    minusTeamMemberButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickTeamMemberCounter(clickedView);
      }
    });
    // The substitute counter follows the same pairing, sending both of its buttons to
    // onClickSubstituteCounter.
    view = Utils.findRequiredView(source, R.id.button_add_substitute, "method 'onClickSubstituteCounter'");
    addSubstituteButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickSubstituteCounter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus_substitute, "method 'onClickSubstituteCounter'");
    minusSubstituteButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickSubstituteCounter(clickedView);
      }
    });
    // Save draft and next share onButtonClick; castParam passes the tapped view typed as Button
    // and fails if it is not one, so both ids must stay Button views in the layout.
    view = Utils.findRequiredView(source, R.id.button_save_draft, "method 'onButtonClick'");
    saveDraftButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onButtonClick(Utils.castParam(clickedView, "doClick", 0, "onButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onButtonClick(Utils.castParam(clickedView, "doClick", 0, "onButtonClick", 0, Button.class));
      }
    });
  }

  /**
   * Works once per binding: the first call nulls target, and a second finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CreateTournamentStepOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view hierarchy from the fragment; any fragment code
    // that runs after unbind sees null in these fields.
    target.tournamentNameField = null;
    target.tournamentUrlField = null;
    target.tournamentLogoImage = null;
    target.tournamentBannerImage = null;
    target.cityRegionField = null;
    target.startTimeTournamentField = null;
    target.personalIdentificationImage = null;
    target.gameField = null;
    target.platformField = null;
    target.platformText = null;
    target.participantTypeGroup = null;
    target.manyParticipantField = null;
    target.teamMemberField = null;
    target.substituteField = null;
    target.gameSpinner = null;
    target.platformSpinner = null;
    target.participantIndividualRadio = null;
    target.participantTeamRadio = null;
    target.teamMemberView = null;
    target.substituteView = null;
    target.tournamentStartDateField = null;
    target.tournamentEndDateField = null;
    target.registerIdentityToggle = null;
    target.districtTextView = null;
    target.registerDistrictToggle = null;

    // Listeners are removed before the kept references are dropped, because the anonymous
    // listeners hold the final target and would otherwise keep the fragment reachable from its
    // views.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    platformView.setOnClickListener(null);
    platformView = null;
    ((CompoundButton) individualRadioView).setOnCheckedChangeListener(null);
    // For the radios it is the checked-change listener, set through the CompoundButton cast, that
    // is cleared, matching how it was attached.
    individualRadioView = null;
    ((CompoundButton) teamRadioView).setOnCheckedChangeListener(null);
    teamRadioView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    logoContainerView.setOnClickListener(null);
    logoContainerView = null;
    bannerContainerView.setOnClickListener(null);
    bannerContainerView = null;
    editBannerButtonView.setOnClickListener(null);
    editBannerButtonView = null;
    identityContainerView.setOnClickListener(null);
    identityContainerView = null;
    editIdentityButtonView.setOnClickListener(null);
    editIdentityButtonView = null;
    addManyParticipantButtonView.setOnClickListener(null);
    addManyParticipantButtonView = null;
    minusManyParticipantButtonView.setOnClickListener(null);
    minusManyParticipantButtonView = null;
    addTeamMemberButtonView.setOnClickListener(null);
    addTeamMemberButtonView = null;
    minusTeamMemberButtonView.setOnClickListener(null);
    minusTeamMemberButtonView = null;
    addSubstituteButtonView.setOnClickListener(null);
    addSubstituteButtonView = null;
    minusSubstituteButtonView.setOnClickListener(null);
    minusSubstituteButtonView = null;
    saveDraftButtonView.setOnClickListener(null);
    saveDraftButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
