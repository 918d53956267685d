/*
 * Supplies five tabs, each a new TournamentListFragment that gets the current filter and, for
 * positions 1 to 4, a tournament status. Position 0 gets no status argument. Tab titles come from
 * entries in tabTitles when present and otherwise from translated labels. Setting a filter calls
 * notifyDataSetChanged, and because getItemPosition always answers POSITION_NONE the pager
 * rebuilds every page, so the new filter reaches every tab.
 */
package tournament;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.obrolia.constants.TournamentStatusType;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.detail.fragment.TournamentListFragment;
import id.co.obrolia.page.esport.filter.model.FilterTournamentModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager of tournament lists, one tab per tournament status.
 */
public class TournamentPagerAdapter extends FragmentStatePagerAdapter {

    private Context                     context;
    /**
     * Optional title overrides keyed by tab name; a key with no entry falls back to the translated
     * label.
     */
    private Map<String, String>         tabTitles = new HashMap<>();
    /**
     * Holds the fragment most recently built by getItem; since the pager also builds neighbouring
     * pages ahead of time, this need not be the page on screen.
     */
    public Fragment                     currentFragment;

    private FilterTournamentModel       filter;

    public TournamentPagerAdapter(final FragmentManager manager, final Context context) {
        super(manager);
        this.context = context;
    }

    /**
     * Returns this so the call can be chained; a null filter means fragments get no filter
     * argument.
     */
    public TournamentPagerAdapter setFilter(final FilterTournamentModel filter) {
        this.filter = filter;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public Fragment getItem(final int position) {
        Bundle args = new Bundle();
        if (filter != null) {
            args.putSerializable("id.co.obrolia.extra_filter", filter);
        }
        // Position 0 has no case, so its fragment receives only the filter and no status.
        switch (position) {
            case 1:
                args.putSerializable("id.co.obrolia.extra_status", TournamentStatusType.OPEN);
                break;
            case 2:
                args.putSerializable("id.co.obrolia.extra_status", TournamentStatusType.PAST);
                break;
            case 3:
                args.putSerializable("id.co.obrolia.extra_status", TournamentStatusType.ONGOING);
                break;
            case 4:
                args.putSerializable("id.co.obrolia.extra_status", TournamentStatusType.UPCOMING);
                break;
        }
        currentFragment = new TournamentListFragment();
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        switch (position) {
            case 0: return tabTitles.get("tab_featured") == null ? ContentHelper.getTranslation("esport_label_tournament_tab_featured") : tabTitles.get("tab_featured");
            case 1: return tabTitles.get("tab_open")     == null ? ContentHelper.getTranslation("esport_label_tournament_tab_open") : tabTitles.get("tab_open");
            case 2: return tabTitles.get("tab_past")     == null ? ContentHelper.getTranslation("esport_label_tournament_tab_past") : tabTitles.get("tab_past");
            case 3: return tabTitles.get("tab_ongoing")  == null ? ContentHelper.getTranslation("esport_label_tournament_tab_ongoing") : tabTitles.get("tab_ongoing");
            case 4: return tabTitles.get("tab_upcoming") == null ? ContentHelper.getTranslation("esport_label_tournament_tab_upcoming") : tabTitles.get("tab_upcoming");
        }
        // Positions outside 0 to 4 get an empty title.
        return "";
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases handled in getPageTitle.
        return 5;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Telling the pager that no page keeps its position makes it discard and recreate each
        // fragment on notifyDataSetChanged, which is how setFilter takes effect.
        return POSITION_NONE;
    }
}
