package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.referral.LeaderBoardResponse;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.page.profile.referral.holder.LeaderBoardViewHolder;

/** Rows of the referral leaderboard: rank, user and invited count. */
public class LeaderBoardAdapter extends BaseAdapter<LeaderBoardResponse, LeaderBoardViewHolder> {

    @NonNull
    @Override
    public LeaderBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaderBoardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_leader_board, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderBoardViewHolder holder, int position) {
        LeaderBoardResponse item = getContents().get(position);
        holder.rankText.setText(CurrencyFormatter.formatInteger(item.getRank()));
        holder.nameText.setText(item.getCredential());
        holder.invitedText.setText(CurrencyFormatter.formatInteger(item.getTotalInstall()));
    }
}
