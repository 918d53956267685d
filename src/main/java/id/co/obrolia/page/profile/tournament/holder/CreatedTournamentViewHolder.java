/*
 * Row holder for created tournaments, holding the past row's four views plus a manage-tournament
 * layout. The paired binding assigns them directly through the public fields.
 */
package id.co.obrolia.page.profile.tournament.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class CreatedTournamentViewHolder extends BaseViewHolder {
    @Nullable @BindView(R.id.image_header) public ImageView imageHeader;
    @Nullable @BindView(R.id.image_author_profile) public ImageView imageAuthorProfile;
    @Nullable @BindView(R.id.textView_title) public TextView textViewTitle;
    @Nullable @BindView(R.id.textView_date) public TextView textViewDate;
    @Nullable @BindView(R.id.constraintLayout_manage_tournament) public ConstraintLayout constraintManageTournament;

    public CreatedTournamentViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
