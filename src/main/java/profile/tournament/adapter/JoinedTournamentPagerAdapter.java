/*
 * Provides a two-page pager of joined tournaments: page 0 is the ongoing fragment and page 1 is
 * the past fragment. getItem builds a new fragment for each page and gives it a tab type under a
 * fixed argument key, while getPageTitle reads the matching title from string resources. getCount,
 * getItem and getPageTitle must keep the same positions.
 */
package profile.tournament.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.obrolia.R;
import id.co.obrolia.constants.CreatedTournamentTabType;
import id.co.obrolia.page.profile.tournament.fragment.JoinedTournamentOngoingFragment;
import id.co.obrolia.page.profile.tournament.fragment.JoinedTournamentPastFragment;

public class JoinedTournamentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public JoinedTournamentPagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();

        // Positions above 1 get a plain Fragment with an empty bundle, but getCount stops the
        // pager at 2, so only cases 0 and 1 are requested.
        switch (position) {
            case 0:

                fragment = new JoinedTournamentOngoingFragment();
                bundle.putSerializable("id.co.obrolia.extra_joined_tournament_type", CreatedTournamentTabType.ONGOING);
                break;
            case 1:
                fragment = new JoinedTournamentPastFragment();
                bundle.putSerializable("id.co.obrolia.extra_joined_tournament_type", CreatedTournamentTabType.PAST);
                break;
            default:
                fragment = new Fragment();

        }

        // Arguments are attached before the fragment is returned, so the fragment can read its tab
        // type when it is created.
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.mytournament_title_ongoing);
            case 1:
                return context.getString(R.string.mytournament_title_past);
            default:
                // Returns an empty title for any position outside the two tabs.
                return "";
        }
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem and getPageTitle.
        return 2;
    }
}
