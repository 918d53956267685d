/*
 * Row holder for joined tournaments. It declares the same twelve fields against the same ids as
 * the past joined holder: banner and logo images; name, date, game, prize and team-count texts; a
 * complete button; and open and paid status labels and groups.
 */
package id.co.obrolia.page.profile.tournament.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class JoinedTournamentViewHolder extends BaseViewHolder {
    @Nullable @BindView(R.id.imageTournamentBanner) public ImageView imageBanner;
    @Nullable @BindView(R.id.imageTournamentLogo) public ImageView imageAuthorHeader;
    @Nullable @BindView(R.id.textTournamentName) public TextView textViewTitle;
    @Nullable @BindView(R.id.textTournamentDate) public TextView textViewDate;
    @Nullable @BindView(R.id.textTournamentGameName) public TextView textViewGameName;
    @Nullable @BindView(R.id.textTournamentPrize) public TextView textViewPrize;
    @Nullable @BindView(R.id.textTournamentTeamCount) public TextView textViewTeamCount;
    @Nullable @BindView(R.id.buttonRalmeToComplete) public MaterialButton buttonCompleteJoin;
    /**
     * textStatus and viewStatus refer to the Open label and group, while textStatusWait and
     * viewStatusWait refer to the Paid ones; the names do not follow the ids.
     */
    @Nullable @BindView(R.id.labelTournamentStatusOpen) public TextView textStatus;
    @Nullable @BindView(R.id.groupTournamentOpen) public Group viewStatus;
    @Nullable @BindView(R.id.groupTournamentPaid) public Group viewStatusWait;
    @Nullable @BindView(R.id.labelTournamentStatusPaid) public TextView textStatusWait;

    public JoinedTournamentViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
