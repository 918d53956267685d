package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.tournament.holder.CreatedTournamentPastViewHolder;

/** Past tab rows of the created-tournaments list (CreatedTournamentPastFragment). */
public class CreatedTournamentPastAdapter extends CreatedTournamentAdapter {

    public CreatedTournamentPastAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createTournamentHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CreatedTournamentPastViewHolder(inflater.inflate(R.layout.adapter_created_tournament_past, parent, false));
    }

    @Override
    protected void bindTournament(BaseViewHolder holder, MyTournamentResponse.MyTournament tournament) {
        CreatedTournamentPastViewHolder vh = (CreatedTournamentPastViewHolder) holder;
        bindHeader(vh.textViewTitle, vh.imageAuthorProfile, vh.imageHeader, tournament);
        vh.textViewDate.setText(DateFormatter.formatDateRange(tournament.getRegistrationOpenDate(), tournament.getRegistrationClosedDate()));
    }
}
