/*
 * Supplies the tabs of a tournament detail pager; which tabs appear, and in what order, depends on
 * the tournament's bracket type and whether it is accepted. getCount, getItem and getPageTitle
 * share one position layout: 0 is Highlight and 1 is Participants. After that, "store" has Watch
 * and My Team, "simple" has Bracket, Watch and My Team, and any other type has Bracket, Matches,
 * Watch and My Team. My Team is always the last tab and is counted only when the tournament is
 * accepted. Callers set the tournament and slug through the chaining setters, and every fragment
 * created receives both as arguments.
 */
package tournament;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.esport.callback.TicketRedeemListener;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.helper.custom_view.TournamentDetailViewPager;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailBracketFragment;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailHighlightFragment;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailMatchesFragment;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailMyTeamFragment;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailParticipantFragment;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailWatchesFragment;

public class TournamentDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount, getItem and getPageTitle read this at call time. While it is null the pager has no
     * pages, and positions 2 and up need it set.
     */
    private EsportTournamentResponse tournament;
    private String tournamentSlug;
    /**
     * Passed only to the bracket fragment.
     */
    private TournamentDetailViewPager viewPager;
    /**
     * Given only to the highlight and participant fragments.
     */
    private TicketRedeemListener listener;

    public TournamentDetailPagerAdapter(FragmentManager fm, TournamentDetailViewPager viewPager,
                                        TicketRedeemListener listener) {
        super(fm);

        this.viewPager = viewPager;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Tab count per bracket type is 3 for "store", 4 for "simple" and 5 for anything else or
        // null, plus one My Team tab when accepted. For example, an accepted "simple" tournament
        // gives 4 + 1 = 5.
        if (tournament != null) {
            if (tournament.getBracketType() != null && tournament.getBracketType().equals("store")) {
                return tournament.isAccepted() ? 4 : 3;
            } else if (tournament.getBracketType() != null
                    && tournament.getBracketType().equals("simple")) {
                return tournament.isAccepted() ? 5 : 4;
            } else {
                return tournament.isAccepted() ? 6 : 5;
            }
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // Each branch must match getPageTitle for the same position, or tabs would show the wrong
        // titles.
        switch (position) {
            case 0:
                TournamentDetailHighlightFragment highlightFragment = new TournamentDetailHighlightFragment();
                highlightFragment.setActionListener(listener);

                fragment = highlightFragment;
                break;

            case 1:
                TournamentDetailParticipantFragment detailParticipantFragment = new TournamentDetailParticipantFragment();
                detailParticipantFragment.setListener(listener);

                fragment = detailParticipantFragment;
                break;

            case 2:
                if (tournament.getBracketType() != null && tournament.getBracketType().equals("store")) {
                    fragment = new TournamentDetailWatchesFragment();
                } else {
                    TournamentDetailBracketFragment detailBracketFragment = new TournamentDetailBracketFragment();
                    detailBracketFragment.setViewPager(viewPager);

                    fragment = detailBracketFragment;
                }
                break;

            case 3:
                // Position 3 exists for "store" only when the tournament is accepted, so here it
                // is the My Team tab.
                if (tournament.getBracketType() != null && tournament.getBracketType().equals("store")) {
                    fragment = new TournamentDetailMyTeamFragment();
                } else if (tournament.getBracketType() != null && tournament.getBracketType().equals("simple")) {
                    fragment = new TournamentDetailWatchesFragment();
                } else {
                    fragment = new TournamentDetailMatchesFragment();
                }
                break;

            case 4:
                // Position 4 is reached by "simple" only when accepted, where it is the last (My
                // Team) tab, and by every other non-store type, where it is Watch.
                if (tournament.getBracketType() != null && tournament.getBracketType().equals("simple")) {
                    fragment = new TournamentDetailMyTeamFragment();
                } else {
                    fragment = new TournamentDetailWatchesFragment();
                }
                break;

            case 5:
                // Reached only by an accepted tournament whose type is neither "store" nor
                // "simple".
                fragment = new TournamentDetailMyTeamFragment();
                break;

            default:
                // Positions outside the layout get an empty Fragment.
                fragment = new Fragment();
                break;
        }

        // Every fragment, including the fallback, gets the slug and the whole tournament, stored
        // as a Serializable in its arguments.
        Bundle bundle = new Bundle();
        bundle.putString("id.co.obrolia.extra_tournament_slug", tournamentSlug);
        bundle.putSerializable("id.co.obrolia.extra_tournament", tournament);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return ContentHelper.getTranslation("mytournament_title_highlight");

            case 1:
                return ContentHelper.getTranslation("mytournament_title_participants");

            case 2:
                // "store".equals is null-safe, so a null bracket type takes the else branch, just
                // as getItem's explicit null checks do.
                if ("store".equals(tournament.getBracketType())) {
                    return ContentHelper.getTranslation("mytournament_title_watch");
                } else {
                    return ContentHelper.getTranslation("mytournament_title_bracket");
                }

            case 3:
                if ("store".equals(tournament.getBracketType())) {
                    return ContentHelper.getTranslation("mytournament_title_my_team");
                } else if ("simple".equals(tournament.getBracketType())) {
                    return ContentHelper.getTranslation("mytournament_title_watch");
                } else {
                    return ContentHelper.getTranslation("mytournament_title_matches");
                }

            case 4:
                if ("simple".equals(tournament.getBracketType())) {
                    return ContentHelper.getTranslation("mytournament_title_my_team");
                } else {
                    return ContentHelper.getTranslation("mytournament_title_watch");
                }

            case 5:
                return ContentHelper.getTranslation("mytournament_title_my_team");

            default:
                // Positions outside the layout get an empty title.
                return "";
        }
    }


    /**
     * Returns this for chaining; getCount reads the new value the next time the pager asks for it.
     */
    public TournamentDetailPagerAdapter setTournament(EsportTournamentResponse tournament) {
        this.tournament = tournament;
        return this;
    }

    public TournamentDetailPagerAdapter setTournamentSlug(String tournamentSlug) {
        // Used only to fill each fragment's arguments.
        this.tournamentSlug = tournamentSlug;
        return this;
    }
}
