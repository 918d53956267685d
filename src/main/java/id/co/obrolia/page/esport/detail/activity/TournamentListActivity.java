/*
 * Lists tournaments in status tabs backed by a pager adapter, which is filtered by a
 * FilterTournamentModel. After the esport flag check, onCreate runs three steps in order. initArgs
 * builds the filter and title, from the game extra when there is one. initAdapter gives the
 * adapter that filter and links the tabs to the pager. initView then preselects a tab from the
 * type extra. That order is required: the adapter needs the filter, and tab selection needs the
 * tabs. The filter menu item sends the current filter to the filter screen. Its result replaces
 * the filter, updates the title and adapter, and returns to the first page.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.preference.AppPreference;

import com.google.android.material.tabs.TabLayout;

import tournament.TournamentPagerAdapter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.filter.activity.FilterTournamentActivity;
import id.co.obrolia.page.esport.filter.model.FilterTournamentGameModel;
import id.co.obrolia.page.esport.filter.model.FilterTournamentModel;
import id.co.obrolia.page.esport.search.activity.SearchTournamentActivity;

public class TournamentListActivity extends BaseActivity {
    @BindView(R.id.tab_status)
    TabLayout statusTab;
    @BindView(R.id.pager_status)
    ViewPager statusPager;

    private TournamentPagerAdapter pagerAdapter;
    /**
     * Holds the current filter, which is shared with the adapter and sent to the filter screen.
     * The filter screen's result replaces it as a whole object.
     */
    private FilterTournamentModel filterModel;
    /**
     * Read only once, by initView, to choose the starting tab.
     */
    private String tournamentType;
    private AppPreference session = AppApplication.getAppComponent().getAppPreference();

    private void initAdapter() {
        this.pagerAdapter = new TournamentPagerAdapter(getSupportFragmentManager(), this);
        this.pagerAdapter.setFilter(this.filterModel);
        statusPager.setAdapter(this.pagerAdapter);

        // The tabs are built from the adapter's pages here, so initView can select a tab only
        // after this call.
        statusTab.setupWithViewPager(statusPager);
    }

    private void initArgs() {
        // The game extra is optional. When present, the title shows the game's name and the filter
        // starts with that game. When absent, the title is a translated default and the filter is
        // empty.
        EsportGamesResponse.Games game = (EsportGamesResponse.Games) getIntent().getSerializableExtra("id.co.obrolia.extra_game");
        if (game != null) {
            changeTitleAppBarText(game.getName());
        } else {
            changeTitleActionBar(ContentHelper.getTranslation("tournament_title_app_bar"));
        }

        this.filterModel = new FilterTournamentModel();
        if (game != null) {
            this.filterModel.setGames(new FilterTournamentGameModel(false, game));
        }

        this.tournamentType = getIntent().getStringExtra("id.co.obrolia.extra_tournament_type");
    }

    private void initView() {
        if (this.tournamentType != null) {
            // Maps each known type string to a tab position, for example "tab_ongoing" to position
            // 3. An unknown or missing type leaves the pager on its default tab.
            switch (this.tournamentType) {
                case "tab_past":
                    statusTab.getTabAt(2).select();
                    break;
                case "tab_ongoing":
                    statusTab.getTabAt(3).select();
                    break;
                case "tab_upcoming":
                    statusTab.getTabAt(4).select();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 123 is the request code that onOptionsItemSelected uses when it opens the filter
            // screen; any other result is ignored here.
            if (requestCode == 123) {
                if (data != null) {
                    this.filterModel = (FilterTournamentModel) data.getSerializableExtra("id.co.obrolia.extra_filter");

                    // The title changes only when the new filter has a game. A filter with no game
                    // keeps the previous title.
                    if (this.filterModel.getGames() != null) {
                        changeTitleAppBarText(this.filterModel.getGames().getGames().getName());
                    }

                    // The adapter is null only if onCreate skipped setup. When it exists, it
                    // receives the new filter and the pager animates back to the first page.
                    if (this.pagerAdapter != null) {
                        this.pagerAdapter.setFilter(this.filterModel);

                        statusPager.setCurrentItem(0, true);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (session.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();

            initArgs();
            initAdapter();
            initView();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_filter:
                Intent filterIntent = new Intent(this, FilterTournamentActivity.class);
                filterIntent.putExtra("id.co.obrolia.extra_filter", this.filterModel);
                startActivityForResult(filterIntent, 123);
                break;
            case R.id.navigation_search:
                startActivity(new Intent(this, SearchTournamentActivity.class));
                break;
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This method runs each time the menu is prepared. Checking for the filter item inflates
        // the menu only once, so items are not added twice.
        if (menu.findItem(R.id.navigation_filter) == null) {
            getMenuInflater().inflate(R.menu.menu_tournament_list, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_esport_list_tournament;
    }
}
