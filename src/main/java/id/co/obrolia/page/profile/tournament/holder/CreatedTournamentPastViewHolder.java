/*
 * Row holder for past created tournaments. It binds the same header, author profile and title ids
 * as the draft holder, plus a date text. The matching binding's constructor assigns all four
 * fields, and its unbind sets them back to null.
 */
package id.co.obrolia.page.profile.tournament.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class CreatedTournamentPastViewHolder extends BaseViewHolder {
    @Nullable @BindView(R.id.image_header) public ImageView imageHeader;
    @Nullable @BindView(R.id.image_author_profile) public ImageView imageAuthorProfile;
    @Nullable @BindView(R.id.textView_title) public TextView textViewTitle;
    @Nullable @BindView(R.id.textView_date) public TextView textViewDate;

    public CreatedTournamentPastViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
