package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.tournament.model.CreatedTournamentModel;
import app.listener.TournamentCallback;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows of a created-tournaments tab (draft, ongoing, past): a tournament row (model view type 11) or
 * the trailing loading row (12). A tap on a row reports its tournament. Each tab gives its own row.
 */
public abstract class CreatedTournamentAdapter extends BaseAdapter<CreatedTournamentModel, BaseViewHolder> {

    private static final int VIEW_TYPE_TOURNAMENT = 11;
    private static final int VIEW_TYPE_LOAD_MORE = 12;

    protected final Context context;
    private TournamentCallback callback;

    protected CreatedTournamentAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(TournamentCallback callback) {
        this.callback = callback;
    }

    /** The tab's tournament row. */
    protected abstract BaseViewHolder createTournamentHolder(LayoutInflater inflater, ViewGroup parent);

    /** Binds the tab's tournament row. */
    protected abstract void bindTournament(BaseViewHolder holder, MyTournamentResponse.MyTournament tournament);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            return new BaseViewHolder(inflater.inflate(R.layout.adapter_item_load_more, parent, false));
        }
        return createTournamentHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_TOURNAMENT) return;
        MyTournamentResponse.MyTournament tournament = getContent(position).getTournament();
        bindTournament(holder, tournament);
        holder.itemView.setOnClickListener(v -> openTournament(tournament));
    }

    /** The name, and the tournament's own logo and banner as a pair, else the game's (as the joined lists do). */
    protected void bindHeader(TextView title, ImageView logo, ImageView header, MyTournamentResponse.MyTournament tournament) {
        title.setText(tournament.getName());
        if (StringUtils.isNotEmpty(tournament.getLogo()) && StringUtils.isNotEmpty(tournament.getBanner())) {
            ImageLoader.loadUrl(context, tournament.getLogo(), logo);
            ImageLoader.loadUrl(context, tournament.getBanner(), header);
        } else if (tournament.getGame() != null) {
            ImageLoader.loadUrl(context, tournament.getGame().getLogo(), logo);
            ImageLoader.loadUrl(context, tournament.getGame().getImage(), header);
        }
    }

    protected void openTournament(MyTournamentResponse.MyTournament tournament) {
        if (callback != null) callback.onTournament(tournament);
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
