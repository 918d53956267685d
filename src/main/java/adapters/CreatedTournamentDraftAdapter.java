package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.tournament.holder.CreatedTournamentDraftViewHolder;
import id.co.obrolia.page.profile.tournament.model.CreatedTournamentModel;
import app.listener.TournamentCallback;

import org.apache.commons.lang3.StringUtils;

/**
 * Draft tab rows of the created-tournaments list (CreatedTournamentDraftFragment): a tournament row
 * (model view type 11) or the trailing loading row (12). A tap on a row reports its tournament.
 */
public class CreatedTournamentDraftAdapter extends BaseAdapter<CreatedTournamentModel, BaseViewHolder> {

    private static final int VIEW_TYPE_TOURNAMENT = 11;
    private static final int VIEW_TYPE_LOAD_MORE = 12;

    private final Context context;
    private TournamentCallback callback;

    public CreatedTournamentDraftAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(TournamentCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            return new BaseViewHolder(inflater.inflate(R.layout.adapter_item_load_more, parent, false));
        }
        return new CreatedTournamentDraftViewHolder(inflater.inflate(R.layout.adapter_created_tournament_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_TOURNAMENT) return;
        CreatedTournamentDraftViewHolder vh = (CreatedTournamentDraftViewHolder) holder;
        MyTournamentResponse.MyTournament tournament = getContent(position).getTournament();

        vh.textViewTitle.setText(tournament.getName());
        // The tournament's own logo and banner as a pair, else the game's (as the joined lists do).
        if (StringUtils.isNotEmpty(tournament.getLogo()) && StringUtils.isNotEmpty(tournament.getBanner())) {
            ImageLoader.loadUrl(context, tournament.getLogo(), vh.imageAuthorProfile);
            ImageLoader.loadUrl(context, tournament.getBanner(), vh.imageHeader);
        } else if (tournament.getGame() != null) {
            ImageLoader.loadUrl(context, tournament.getGame().getLogo(), vh.imageAuthorProfile);
            ImageLoader.loadUrl(context, tournament.getGame().getImage(), vh.imageHeader);
        }

        vh.itemView.setOnClickListener(v -> {
            if (callback != null) callback.onTournament(tournament);
        });
    }

    @Override
    public int getItemViewType(int position) {
        return getContent(position).getViewType();
    }

    /** Removes the loading row if there is one (the fragments call this after every load). */
    @Override
    public void removeLoadMore() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getContent(i).getViewType() == VIEW_TYPE_LOAD_MORE) {
                remove(i);
                return;
            }
        }
    }
}
