/*
 * Holds the four text views of one leaderboard row: rank, name, invite count and location. They
 * are public so the list adapter can fill them; the matching binding class assigns them.
 */
package id.co.obrolia.page.profile.referral.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class LeaderBoardViewHolder extends BaseViewHolder {
    @BindView(R.id.text_rank)
    public TextView rankText;

    @BindView(R.id.text_name)
    public TextView nameText;

    @BindView(R.id.text_invited)
    public TextView invitedText;

    @BindView(R.id.text_location)
    public TextView locationText;


    public LeaderBoardViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
