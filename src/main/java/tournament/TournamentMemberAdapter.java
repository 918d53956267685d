/*
 * Shows one row per team member from a list of MyTeam entries: the logo, the name, and a captain
 * or member label. Only the last row shows its bottom divider.
 */
package tournament;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.MyTeamResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.detail.holder.TournamentDetailMemberStatisticViewHolder;

public class TournamentMemberAdapter extends BaseAdapter<MyTeamResponse.MyTeam, TournamentDetailMemberStatisticViewHolder> {

    /**
     * Used only as the context for image loading.
     */
    private Activity activity;

    public TournamentMemberAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentDetailMemberStatisticViewHolder holder, int position) {
        MyTeamResponse.MyTeam model = getContent(position);
        ImageLoader.loadUrl(activity, model.getLogo(), holder.memberImage);
        holder.memberName.setText(model.getName());
        // Captains get the captain label; everyone else gets the team member label.
        holder.memberPosition.setText(model.getIsCaptain() ? R.string.esport_label_team_captain : R.string.esport_label_join_team_member);

        // Every row except the last hides its bottom line; the last row shows it.
        if(position != getItemCount()-1)
            holder.bottomLine.setVisibility(View.INVISIBLE);
        else
            holder.bottomLine.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public TournamentDetailMemberStatisticViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new TournamentDetailMemberStatisticViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_tournament_detail_member_statistic, parent, false));
    }

}
