/*
 * Fills a RecyclerView with the user's past joined tournaments, taking the same models as the
 * ongoing adapter, where view type 11 is a tournament row and 10 is load-more. A bound row shows
 * the title, date range, game, images, first prize and a team count worked out from capacity and
 * free slots. There is no status badge, and the button always shows the see-detail label. Row and
 * button clicks read the tournament from the view tag and pass it to the listener when one is set.
 */
package profile.tournament.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.tournament.holder.JoinedTournamentPastViewHolder;
import id.co.obrolia.page.profile.tournament.model.ProfileJoinedTournamentModel;

import listener.TournamentClickListener;

import org.apache.commons.lang3.StringUtils;

public class JoinedTournamentPastAdapter extends BaseAdapter<ProfileJoinedTournamentModel, JoinedTournamentPastViewHolder> {

    // View type of a tournament row
    private static final int VIEW_TYPE_TOURNAMENT = 11;
    // View type of the load-more row
    private static final int VIEW_TYPE_LOAD_MORE = 10;

    /**
     * Null until setListener is called; clicks are ignored while it is null.
     */
    private TournamentClickListener listener;
    private Context context;

    public JoinedTournamentPastAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the tournament tagged under R.string.item_1 during binding and forwards it to the same
     * callback as a row click.
     */
    private void onCompleteJoinClick(View v) {
        if (listener != null) {
            MyJoinedTournamentResponse.MyJoinedTournament myCreatedTournament = (MyJoinedTournamentResponse.MyJoinedTournament) v.getTag(R.string.item_1);
            listener.onTournamentClick(myCreatedTournament);
        }
    }

    /**
     * Reads the tag set on itemView rather than on the button.
     */
    private void onItemClick(View v) {
        if (listener != null) {
            MyJoinedTournamentResponse.MyJoinedTournament myCreatedTournament = (MyJoinedTournamentResponse.MyJoinedTournament) v.getTag(R.string.item_1);
            listener.onTournamentClick(myCreatedTournament);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull JoinedTournamentPastViewHolder holder, int position) {
        // Only tournament rows are bound; load-more rows keep the layout they were inflated with.
        if (getItemViewType(position) == VIEW_TYPE_TOURNAMENT) {

            // The cast relies on RecyclerView layout params. The margins are 16sdp at the start
            // and end and 6sdp at the top and bottom.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            int leftMargin = context.getResources().getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp);
            int rightMargin = context.getResources().getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp);
            int topMargin = context.getResources().getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp);
            int bottomMargin = context.getResources().getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp);

            lp.setMarginEnd(rightMargin);
            lp.setMarginStart(leftMargin);
            lp.topMargin = topMargin;
            lp.bottomMargin = bottomMargin;

            holder.itemView.setLayoutParams(lp);

            MyJoinedTournamentResponse.MyJoinedTournament data = getContent(position).getTournaments();

            holder.textViewTitle.setText(data.getName());
            holder.textViewDate.setText(DateFormatter.formatDateRange(data.getRegistrationOpenDate(), data.getRegistrationClosedDate()));

            // Cleared first so a recycled holder shows no stale game name when this row has none.
            holder.textViewGameName.setText("");
            if (data.getGame() != null) {
                if (data.getGame().getName() != null)
                    holder.textViewGameName.setText(data.getGame().getName());
            }


            holder.textViewTitle.setText(data.getName());
            holder.textViewDate.setText(DateFormatter.formatDateRange(data.getRegistrationOpenDate(), data.getRegistrationClosedDate()));
            // The joined count is derived rather than read: a capacity of 32 with 4 free slots
            // gives (32 - 4) + "/" + 32 = "28/32".
            holder.textViewTeamCount.setText((data.getMaximumParticipants()-data.getAvailableSlot())+ "/" + data.getMaximumParticipants());

            // Past rows always show the see-detail label; there is no complete-join case here.
            holder.buttonCompleteJoin.setText(ContentHelper.getTranslation("tournament_join_label_see_detail_button"));


            // The tournament's own images are used only when both logo and banner are non-empty.
            // Otherwise the game's images are used, and nothing is loaded when the game is null.
            if (StringUtils.isNotEmpty(data.getLogo()) && StringUtils.isNotEmpty(data.getBanner())) {
                ImageLoader.loadUrl(context, data.getLogo(), holder.imageAuthorHeader);
                ImageLoader.loadUrl(context, data.getBanner(), holder.imageBanner);
            } else {
                if (data.getGame() != null) {
                    ImageLoader.loadUrl(context, data.getGame().getLogo(), holder.imageAuthorHeader);
                    ImageLoader.loadUrl(context, data.getGame().getImage(), holder.imageBanner);
                }
            }



            // Shows the first prize value, or "-" when prizes are null or the list is empty.
            if (data.getPrizes() != null) {
                if (!data.getPrizes().getData().isEmpty()) {
                    holder.textViewPrize.setText(data.getPrizes().getData().get(0).getValue());
                } else {
                    holder.textViewPrize.setText("-");
                }
            } else {
                holder.textViewPrize.setText("-");
            }

            // The tag must be set along with the listener, because the handlers cast whatever is
            // stored under R.string.item_1.
            holder.buttonCompleteJoin.setTag(R.string.item_1, data);
            holder.buttonCompleteJoin.setOnClickListener(this::onCompleteJoinClick);

            holder.itemView.setTag(R.string.item_1, data);
            holder.itemView.setOnClickListener(this::onItemClick);
        }
    }

    @NonNull
    @Override
    public JoinedTournamentPastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Past rows reuse the joined tournament layout; any type other than 10 inflates it.
        int layoutId = viewType == VIEW_TYPE_LOAD_MORE ? R.layout.adapter_item_load_more : R.layout.list_item_tournament_joined;

        return new JoinedTournamentPastViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Removes the first load-more row found and does nothing when there is none.
     */
    @Override
    public void removeLoadMore() {
        int removeIndex = -1;

        for (int i = 0; i < this.getItemCount(); i++) {
            if (this.getContent(i).getViewType() == VIEW_TYPE_LOAD_MORE) {
                removeIndex = i;
                break;
            }
        }

        if (removeIndex != -1) {
            this.remove(removeIndex);
        }
    }

    /**
     * The type is read from the model, which is how onCreateViewHolder and onBindViewHolder tell
     * the two row kinds apart.
     */
    @Override
    public int getItemViewType(int position) {
        return getContent(position).getViewType();
    }

    /**
     * Returns the adapter so that this call can be chained.
     */
    public JoinedTournamentPastAdapter setListener(TournamentClickListener listener) {
        this.listener = listener;
        return this;
    }
}
