/*
 * Shows the user's team for a tournament: its name, logo, member list and next match.
 * onViewCreated sets up the loading image and the member adapter, reads the slug and tournament
 * object from the arguments, then asks a my-team presenter to load by slug. The presenter answers
 * through onLoading, showMyTeam and showNotRegistered. showMyTeam fills the header and members,
 * and shows the upcoming-match card only when that match has at least one named participant, using
 * the tournament argument's bracket timezone for the time line.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import tournament.TournamentMemberAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.MyTeamParticipantDetailResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailMyTeamResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;

import org.apache.commons.lang3.StringUtils;

import esport.presenter.TournamentMyTeamPresenter;
import esport.presenter.TournamentMyTeamView;

public class TournamentDetailMyTeamFragment extends BaseFragment implements TournamentMyTeamView {

    @BindView(R.id.imageLogo)
    ImageView logoImage;
    @BindView(R.id.textView_name_team)
    TextView nameTeamText;
    @BindView(R.id.cardView2)
    CardView upcomingMatchView;
    @BindView(R.id.textView_date)
    TextView dateUpcomingDate;
    @BindView(R.id.textView_time)
    TextView timeUpcomingTime;
    @BindView(R.id.textView_city)
    TextView cityUpcomingText;
    @BindView(R.id.image_game)
    CircleImageView gameUpcomingImage1;
    @BindView(R.id.textView_name)
    TextView nameUpcomingText;
    @BindView(R.id.image_game1)
    CircleImageView gameUpcomingImage2;
    @BindView(R.id.textView_name1)
    TextView nameUpcomingText2;
    @BindView(R.id.member_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.image_loading)
    ImageView loadingImage;

    private TournamentMyTeamPresenter presenter;
    /**
     * Starts empty and is replaced by the argument value in readArguments.
     */
    private String tournamentSlug = "";
    /**
     * Passed in the arguments. Only its bracket timezone is read, and only when an upcoming match
     * is shown, so it must carry bracket info whenever the response can include such a match.
     */
    private EsportTournamentResponse tournament;
    private TournamentMemberAdapter adapter;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_tournament_detail_myteam;
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading){
            loadingImage.setVisibility(View.VISIBLE);
        }else {
            loadingImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.loadResourceBitmap(getContext(), R.drawable.loading, loadingImage);
        // The adapter exists before loading so results can be added to it, and the arguments are
        // read before loadTeam because the request uses the slug.
        initAdapter();
        readArguments();
        loadTeam();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        tournamentSlug = arguments.getString("id.co.obrolia.extra_tournament_slug");
        // The extra must be an EsportTournamentResponse or the cast throws ClassCastException; a
        // missing key gives null.
        tournament = (EsportTournamentResponse) arguments.getSerializable("id.co.obrolia.extra_tournament");
    }

    @Override
    public void showNotRegistered() {

    }

    @Override
    public void showMyTeam(TournamentDetailMyTeamResponse response) {
        // Ignores the response if the presenter was never created or the response is null. Members
        // are appended to whatever the adapter already holds.
        if (this.presenter != null && response != null) {
            adapter.addAll(response.getTeamMember().getData());
            nameTeamText.setText(response.getTeamName());
            ImageLoader.loadUrl(getActivity(), response.getLogo(), logoImage);
            // Because && binds tighter than ||, the card shows when the match exists and either
            // participant detail has a non-empty name. For example, a null participant 1 with a
            // named participant 2 still shows it, while a match with neither named hides the card.
            if (response.getUpcomingMatch() != null && (response.getUpcomingMatch().getParticipant1Detail() != null && StringUtils.isNotEmpty(response.getUpcomingMatch().getParticipant1Detail().getName())
                    || response.getUpcomingMatch().getParticipant2Detail() != null && StringUtils.isNotEmpty(response.getUpcomingMatch().getParticipant2Detail().getName()))){
                upcomingMatchView.setVisibility(View.VISIBLE);
                dateUpcomingDate.setText(DateFormatter.formatDateSlash(response.getUpcomingMatch().getSchedule()));
                // The time line combines the schedule's hour and minute with the tournament's
                // bracket timezone through a formatted string resource.
                timeUpcomingTime.setText(getString(R.string.mytournament_title_upcoming_match_time,
                        DateFormatter.formatHourMinute(response.getUpcomingMatch().getSchedule()), tournament.getBracketInfo().getTimezone()));

                // Each side falls back in steps. With a team name, the name is shown along with
                // the team logo if it is non-empty, otherwise the launcher icon. With no
                // participant, no team or an empty team name, the TBA label and the launcher icon
                // are shown. The participant's own name, used in the visibility check above, is
                // not displayed here.
                MyTeamParticipantDetailResponse team1 = response.getUpcomingMatch().getParticipant1Detail();
                if (team1 != null){
                    if (team1.getTeam() != null && StringUtils.isNotEmpty(team1.getTeam().getTeamName())){
                        nameUpcomingText.setText(team1.getTeam().getTeamName());
                        if (StringUtils.isNotEmpty(team1.getTeam().getLogo())){
                            ImageLoader.loadUrl(getContext(), team1.getTeam().getLogo(), gameUpcomingImage1);
                        }else {
                            ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher_round, gameUpcomingImage1);
                        }
                    }else {
                        nameUpcomingText.setText(id.co.obrolia.R.string.esport_label_matches_score_tba);
                        ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher_round, gameUpcomingImage1);
                    }
                }else {
                    nameUpcomingText.setText(id.co.obrolia.R.string.esport_label_matches_score_tba);
                    ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher_round, gameUpcomingImage1);
                }

                // The second side uses the same fallback as the first.
                MyTeamParticipantDetailResponse team2 = response.getUpcomingMatch().getParticipant2Detail();
                if (team2 != null){
                    if (team2.getTeam() != null && StringUtils.isNotEmpty(team2.getTeam().getTeamName())){
                        nameUpcomingText2.setText(team2.getTeam().getTeamName());
                        if (StringUtils.isNotEmpty(team2.getTeam().getLogo())){
                            ImageLoader.loadUrl(getContext(), team2.getTeam().getLogo(), gameUpcomingImage2);
                        }else {
                            ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher_round, gameUpcomingImage2);
                        }
                    }else {
                        nameUpcomingText2.setText(id.co.obrolia.R.string.esport_label_matches_score_tba);
                        ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher_round, gameUpcomingImage2);
                    }
                }else {
                    nameUpcomingText2.setText(id.co.obrolia.R.string.esport_label_matches_score_tba);
                    ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher_round, gameUpcomingImage2);
                }
            }else {
                upcomingMatchView.setVisibility(View.GONE);
            }
        }
    }

    private void loadTeam() {
        this.initPresenter();
        // The presenter is created once before the request, and showMyTeam depends on it being
        // non-null.
        this.presenter.loadMyTeam(tournamentSlug);
    }

    private void initAdapter() {
        this.adapter = new TournamentMemberAdapter(getActivity());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void initPresenter() {
        if (this.presenter == null) {
            this.presenter = new TournamentMyTeamPresenter(this);
        }
    }
}
