package profile.tournament.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.obrolia.R;
import id.co.obrolia.page.profile.tournament.fragment.CreatedTournamentDraftFragment;
import id.co.obrolia.page.profile.tournament.fragment.CreatedTournamentOngoingFragment;
import id.co.obrolia.page.profile.tournament.fragment.CreatedTournamentPastFragment;

/**
 * Three tabs of created tournaments: ongoing at 0, past at 1 and draft at 2 (CreatedTournamentActivity
 * opens page 0 for ongoing and page 2 for drafts). Each fragment loads its own tab type.
 */
public class CreatedTournamentPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public CreatedTournamentPagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CreatedTournamentOngoingFragment();
            case 1:
                return new CreatedTournamentPastFragment();
            default:
                return new CreatedTournamentDraftFragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.mytournament_title_ongoing);
            case 1:
                return context.getString(R.string.mytournament_title_past);
            case 2:
                return context.getString(R.string.mytournament_title_draft);
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
