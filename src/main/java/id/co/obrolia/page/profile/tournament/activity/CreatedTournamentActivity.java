/*
 * Shows the user's created tournaments as tabs over a view pager, but only when the esport flag in
 * the stored version config is on; otherwise it returns RESULT_CANCELED and closes. A tap on the
 * create area either shows the maintenance message or starts the creation screen for result with
 * request code 127. When that result comes back, the tabs and adapter are rebuilt and a page is
 * chosen from the result code, while intent extras pick the first page at start.
 */
package id.co.obrolia.page.profile.tournament.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.google.android.material.tabs.TabLayout;

import profile.tournament.adapter.CreatedTournamentPagerAdapter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.presentation.page.tournament.create.TournamentCreateActivity;
import id.co.obrolia.presentation.page.tournament.create.done.TournamentCreateDoneActivity;

public class CreatedTournamentActivity extends BaseActivity {

    @BindView(R.id.tvAppBarTitle)
    TextView textViewBarTitle;
    @BindView(R.id.pager_tournament)
    ViewPager tournamentPager;
    @BindView(R.id.tab_tournament)
    TabLayout tournamentTab;
    /**
     * Read when the field is initialised, so the application component must already exist when the
     * activity is constructed.
     */
    private AppPreference appComponent = AppApplication.getAppComponent().getAppPreference();
    /*
     * setup adapter
     * */
    private void setupAdapter() {
        CreatedTournamentPagerAdapter adapter = new CreatedTournamentPagerAdapter(getSupportFragmentManager()
                , this);
        tournamentPager.setAdapter(adapter);
    }

    private void initArgs() {
        if (getIntent() != null
                && getIntent().getBooleanExtra("id.co.obrolia.extra_open_my_tournament_ongoing", false)) {
            // The ongoing extra is checked first, so if both extras are true page 0 wins over the
            // draft page 2.
            tournamentPager.setCurrentItem(0);
        } else if (getIntent() != null
                && getIntent().getBooleanExtra("id.co.obrolia.extra_open_my_tournament_draft", false)){
            tournamentPager.setCurrentItem(2);
        }
    }

    @OnClick
    public void doCreateTournament() {
        // While tournament creation is under maintenance, only the stored message is shown and
        // nothing is launched.
        if (appComponent.isMaintenanceTournamentCreate()) {
            DialogBuilder.create(this, R.style.AlertDialog)
                    .setMessage(appComponent.getMaintenanceMessage())
                    .show();
        } else {
            startActivityForResult(TournamentCreateActivity.Launcher.newIntent(this), 127);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the create request is handled, and tabs and a fresh adapter are set up again before
        // any page is chosen, so the selection applies to the new adapter.
        if (requestCode == 127) {
            setupTabs();
            setupAdapter();
            // RESULT_CANCELED selects page 2, and RESULT_FIRST_USER with data opens the done
            // screen with the returned slug and selects page 0. RESULT_OK, or RESULT_FIRST_USER
            // without data, selects no page.
            if (resultCode != Activity.RESULT_CANCELED) {
                if (resultCode == Activity.RESULT_FIRST_USER && data != null){
                    startActivity(TournamentCreateDoneActivity.Launcher.newIntent(this,
                            data.getStringExtra("slug")));
                    tournamentPager.setCurrentItem(0);
                }
            } else {
                tournamentPager.setCurrentItem(2);
            }
        }
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_created_tournament;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (appComponent.loadVersionConfigurable().getOpenFeatureEsport()) {
            changeTitleAppBarText(R.string.mytournament_title_createdTournament);
            showNavigationBackButton();
            // Tabs are linked before the adapter is set, and initArgs runs last, because the pager
            // has no pages to select until its adapter exists.
            setupTabs();
            setupAdapter();
            initArgs();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    private void setupTabs() {
        tournamentTab.setupWithViewPager(tournamentPager);
    }
}
