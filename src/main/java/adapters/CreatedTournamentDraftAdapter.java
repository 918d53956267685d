package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;
import id.co.obrolia.page.profile.tournament.holder.CreatedTournamentDraftViewHolder;

/** Draft tab rows of the created-tournaments list (CreatedTournamentDraftFragment). */
public class CreatedTournamentDraftAdapter extends CreatedTournamentAdapter {

    public CreatedTournamentDraftAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createTournamentHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CreatedTournamentDraftViewHolder(inflater.inflate(R.layout.adapter_created_tournament_draft, parent, false));
    }

    @Override
    protected void bindTournament(BaseViewHolder holder, MyTournamentResponse.MyTournament tournament) {
        CreatedTournamentDraftViewHolder vh = (CreatedTournamentDraftViewHolder) holder;
        bindHeader(vh.textViewTitle, vh.imageAuthorProfile, vh.imageHeader, tournament);
    }
}
