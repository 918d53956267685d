/*
 * Shows the confirmation screen after a tournament join and reports the user's choice to the
 * caller through the activity result: RESULT_OK for done, and RESULT_CANCELED for later or when
 * the esport feature is switched off.
 */
package id.co.obrolia.page.esport.tournament_join.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import id.co.obrolia.helper.custom_view.TranslationButton;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType;
import id.co.obrolia.helper.view.ContentHelper;

public class JoinTournamentSuccessActivity extends BaseActivity {
  @BindView(R.id.button_done) TranslationButton buttonDone;
  @BindView(R.id.button_later) TranslationButton buttonLatter;

  private AppPreference session = AppApplication.getAppComponent().getAppPreference();

  /**
   * The default TEAM is overwritten in initArgs; if the intent lacks the extra the value becomes
   * null, which initView treats like TEAM.
   */
  private TournamentParticipantType participantType = TournamentParticipantType.TEAM;

  @Override
  public int getContentViewResource() {
    return R.layout.activity_esport_join_tournament_success;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // When the configured esport flag is off, the screen closes at once with RESULT_CANCELED and
    // returns before reading extras or touching the views.
    if(!session.loadVersionConfigurable().getOpenFeatureEsport()) {
      this.setResult(Activity.RESULT_CANCELED);
      this.finish();

      return;
    }

    initArgs();
    initView();
  }

  private void initArgs() {
    participantType = (TournamentParticipantType) getIntent().getSerializableExtra("id.co.obrolia.extra_participant_type");
  }

  private void initView() {
    // Individual participants get a translated done button, and the later button is hidden, so the
    // only remaining button sets RESULT_OK.
    if (participantType == TournamentParticipantType.INDIVIDUAL) {
      buttonDone.setText(ContentHelper.getTranslation("tournament_create_button_congrats_go"));

      buttonLatter.setVisibility(View.GONE);
    }
  }

  @OnClick
  public void onClickDone() {
    setResult(Activity.RESULT_OK);

    finish();
  }

  @OnClick
  public void onClickLater() {
    setResult(Activity.RESULT_CANCELED);

    finish();
  }
}
