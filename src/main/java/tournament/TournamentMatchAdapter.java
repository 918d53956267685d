/*
 * Binds a flat list of TournamentMatchModel items as two kinds of rows: view type 10 is a match
 * row, and any other type is a date header. getItemViewType takes the type from each model, and
 * onCreateViewHolder picks the matching layout for the shared holder class. Match rows show the
 * score, both teams, the state and the time, with the adapter-wide timezone set through
 * setTimezone. Header rows show the day and a timezone label taken from their own model.
 */
package tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.EsportMatchResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.detail.holder.TournamentDetailMatchViewHolder;
import id.co.obrolia.page.esport.detail.model.TournamentMatchModel;

import org.apache.commons.lang3.StringUtils;

public class TournamentMatchAdapter extends BaseAdapter<TournamentMatchModel, TournamentDetailMatchViewHolder> {

    private Context context;
    /**
     * Shown as given beside each scheduled match time; header rows use their model's own timezone
     * instead.
     */
    private String timezone;

    public TournamentMatchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentDetailMatchViewHolder holder, int position) {
        // This branch must agree with onCreateViewHolder, since each layout fills different holder
        // views.
        if (getItemViewType(position) == 10) {
            EsportMatchResponse match = getContent(position).getMatch();

            if (match != null) {
                // A score is shown only when both sides have a team id; for example, scores "2"
                // and "1" show "2 - 1". If both scores are empty the score text is not set. If
                // either side is missing, the row shows the TBA label.
                if (match.getParticipant1Detail() != null && !StringUtils.isEmpty(match.getParticipant1Detail().getId())
                        && match.getParticipant2Detail() != null && !StringUtils.isEmpty(match.getParticipant2Detail().getId())) {
                    String scoreDetail = match.getParticipant1Score() + " - " + match.getParticipant2Score();
                    if (StringUtils.isNotEmpty(match.getParticipant1Score()) || StringUtils.isNotEmpty(match.getParticipant2Score())) {
                        holder.scoreText.setText(scoreDetail);
                    }
                } else {
                    holder.scoreText.setText(R.string.esport_label_matches_score_tba);
                }

                // Each side is bound on its own, and a side without an id is not bound at all. An
                // empty logo falls back to the launcher icon.
                if (match.getParticipant1Detail() != null && StringUtils.isNotEmpty(match.getParticipant1Detail().getId())) {
                    holder.teamName1Text.setText(match.getParticipant1Detail().getTeam().getName());

                    if (StringUtils.isNotEmpty(match.getParticipant1Detail().getTeam().getLogo())) {
                        ImageLoader.loadUrl(context, match.getParticipant1Detail().getTeam().getLogo(), holder.team1Image);
                    } else {
                        ImageLoader.loadResource(context, com.peldavik.chat.R.mipmap.ic_launcher_round, holder.team1Image);
                    }
                }

                if (match.getParticipant2Detail() != null && StringUtils.isNotEmpty(match.getParticipant2Detail().getId())) {
                    holder.teamName2Text.setText(match.getParticipant2Detail().getTeam().getName());

                    if (StringUtils.isNotEmpty(match.getParticipant2Detail().getTeam().getLogo())) {
                        ImageLoader.loadUrl(context, match.getParticipant2Detail().getTeam().getLogo(), holder.team2Image);
                    } else {
                        ImageLoader.loadResource(context, com.peldavik.chat.R.mipmap.ic_launcher_round, holder.team2Image);
                    }
                }

                // The state must be non-null here. Any value other than finish, upcoming or
                // ongoing leaves the status text and color as they are.
                if (match.getState().equals("finish")) {
                    holder.statusText.setText(R.string.esport_label_matches_completed);
                    holder.statusText.setTextColor(ContextCompat.getColor(context, com.peldavik.forum.R.color.grey_6a707d));
                } else if (match.getState().equals("upcoming")) {
                    holder.statusText.setText(R.string.esport_label_matches_upcoming);
                    holder.statusText.setTextColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.green_00d02e));
                } else if (match.getState().equals("ongoing")) {
                    holder.statusText.setText(R.string.esport_label_matches_ongoing);
                    holder.statusText.setTextColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.green_00d02e));
                }

                if (match.getSchedule() != null) {
                    // Only hour and minute are shown, followed by the adapter's timezone text.
                    String time = DateFormatter.formatHourMinute(match.getSchedule());
                    holder.timeText.setText(time);
                    holder.timezoneText.setText(timezone);
                } else {
                    holder.timeText.setText("-");
                    holder.timezoneText.setText("");
                }
            }
        } else {
            // A header whose timezone is empty binds nothing, neither the label nor the date.
            if (StringUtils.isNotEmpty(getContent(position).getTimezone())) {
                // This local shadows the field, so header rows use their model's timezone.
                String timezone = getContent(position).getTimezone();

                if (timezone.equals("WIB")) {
                    holder.timezoneText.setText(R.string.esport_label_matches_timezone_wib);
                } else if (timezone.equals("WITA")) {
                    holder.timezoneText.setText(R.string.esport_label_matches_timezone_wita);
                } else {
                    holder.timezoneText.setText(R.string.esport_label_matches_timezone_wit);
                }

                holder.dateText.setText(DateFormatter.formatDayOfWeekDate(getContent(position).getMatchDate()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getContent(position).getViewType();
    }

    @NonNull
    @Override
    public TournamentDetailMatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final int layout;
        // Type 10 gets the match layout; every other type gets the date layout.
        if (viewType == 10) {
            layout = R.layout.adapter_tournament_detail_matches;
        } else {
            layout = R.layout.adapter_tournament_detail_matches_date;
        }
        return new TournamentDetailMatchViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(layout, parent, false));
    }

    /**
     * Returns this for chaining. Rows already bound keep the old text until they are bound again.
     */
    public TournamentMatchAdapter setTimezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

}
