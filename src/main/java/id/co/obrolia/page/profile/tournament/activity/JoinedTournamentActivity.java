/*
 * Shows the user's joined tournaments as tabs over a view pager when the esport flag in the stored
 * version config is on; with the flag off it sets RESULT_CANCELED and finishes without touching
 * its views. Unlike the created list, it has no create action, takes no results and reads no
 * extras to choose a start page.
 */
package id.co.obrolia.page.profile.tournament.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.preference.AppPreference;

import com.google.android.material.tabs.TabLayout;

import profile.tournament.adapter.JoinedTournamentPagerAdapter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;

public class JoinedTournamentActivity extends BaseActivity {

    /**
     * Initialised along with the activity object, so the application component must exist before
     * this activity is constructed.
     */
    private AppPreference appComponent = AppApplication.getAppComponent().getAppPreference();

    @BindView(R.id.tvAppBarTitle)
    TextView textViewBarTitle;
    @BindView(R.id.pager_tournament)
    ViewPager tournamentPager;
    @BindView(R.id.tab_tournament)
    TabLayout tournamentTab;

    /*
     * setup adapter
     * */
    private void setupAdapter() {
        JoinedTournamentPagerAdapter adapter = new JoinedTournamentPagerAdapter(getSupportFragmentManager()
                , this);
        tournamentPager.setAdapter(adapter);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_joined_tournament;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (appComponent.loadVersionConfigurable().getOpenFeatureEsport()) {
            changeTitleAppBarText(R.string.mytournament_title_joinedTournament);
            showNavigationBackButton();
            setupTabs();
            setupAdapter();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

    }

    private void setupTabs() {
        tournamentTab.setupWithViewPager(tournamentPager);
    }
}
