package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.tournament.holder.CreatedTournamentViewHolder;

/** Ongoing tab rows of the created-tournaments list (CreatedTournamentOngoingFragment). */
public class CreatedTournamentOngoingAdapter extends CreatedTournamentAdapter {

    public CreatedTournamentOngoingAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createTournamentHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CreatedTournamentViewHolder(inflater.inflate(R.layout.adapter_created_tournament, parent, false));
    }

    @Override
    protected void bindTournament(BaseViewHolder holder, MyTournamentResponse.MyTournament tournament) {
        CreatedTournamentViewHolder vh = (CreatedTournamentViewHolder) holder;
        bindHeader(vh.textViewTitle, vh.imageAuthorProfile, vh.imageHeader, tournament);
        vh.textViewDate.setText(DateFormatter.formatDateRange(tournament.getRegistrationOpenDate(), tournament.getRegistrationClosedDate()));
        // The manage area leads to the same detail screen, where the creator manages the tournament.
        vh.constraintManageTournament.setOnClickListener(v -> openTournament(tournament));
    }
}
