/*
 * Hub screen with three tappable areas, whose taps reach doOpenMyTournament; the created and
 * joined areas open CreatedTournamentActivity or JoinedTournamentActivity, chosen by the view's
 * id. It sets its title and back button only when the esport flag in the stored version config is
 * on, and otherwise cancels and finishes.
 */
package id.co.obrolia.page.profile.tournament.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;

public class MyTournamentActivity extends BaseActivity {

    @BindView(R.id.constraintLayout_bracket)
    View bracketView;

    @BindView(R.id.constraintLayout_created_tournament)
    View createdTournamentView;

    @BindView(R.id.constraintLayout_joined_tournament)
    View joinedTournamentView;

    @OnClick
    public void doOpenMyTournament(View view) {
        // Any id not listed here matches no case, so nothing is started.
        switch (view.getId()) {
            case R.id.constraintLayout_created_tournament:
                startActivity(new Intent(this, CreatedTournamentActivity.class));
                break;
            case R.id.constraintLayout_joined_tournament:
                startActivity(new Intent(this, JoinedTournamentActivity.class));
                break;
        }

    }

    /**
     * Set at construction, so the application component must already exist when the activity is
     * created.
     */
    private AppPreference appComponent = AppApplication.getAppComponent().getAppPreference();

    @Override
    public int getContentViewResource() {
        return R.layout.activity_mytournament;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (appComponent.loadVersionConfigurable().getOpenFeatureEsport()) {
            changeTitleAppBarText(R.string.mytournament_title_header);
            showNavigationBackButton();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }
}
