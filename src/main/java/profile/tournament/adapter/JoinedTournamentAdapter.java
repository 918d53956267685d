/*
 * Fills a RecyclerView with the tournaments the user has joined, using a list from BaseAdapter in
 * which each model carries its own view type. Rows of type 11 get margins, text, images, a status
 * badge and click tags in onBindViewHolder. Rows of type 10 inflate the load-more layout and are
 * otherwise left alone. bindStatus picks the badge and button label from the free slots, paid
 * type, entry status and member payment status. Clicks read the bound tournament back from the
 * view tag and pass it to the listener, if one has been set.
 */
package profile.tournament.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.tournament.holder.JoinedTournamentViewHolder;
import id.co.obrolia.page.profile.tournament.model.ProfileJoinedTournamentModel;

import app.preference.AppPreference;

import listener.TournamentClickListener;

import org.apache.commons.lang3.StringUtils;

public class JoinedTournamentAdapter extends BaseAdapter<ProfileJoinedTournamentModel, JoinedTournamentViewHolder> {

    // View type of a tournament row
    private static final int VIEW_TYPE_TOURNAMENT = 11;
    // View type of the load-more row
    private static final int VIEW_TYPE_LOAD_MORE = 10;

    /**
     * Stays null until setListener is called; both click handlers do nothing while it is null.
     */
    private TournamentClickListener listener;
    private AppPreference sessionManager = AppApplication.getAppComponent().getAppPreference();
    private Context context;

    /**
     * The context is used for every dimension lookup and image load in onBindViewHolder.
     */
    public JoinedTournamentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads back the tournament stored under R.string.item_1 in onBindViewHolder, so the tag must
     * be set before this can run. It forwards to the same callback as a row click.
     */
    private void onCompleteJoinClick(View v) {
        if (listener != null) {
            MyJoinedTournamentResponse.MyJoinedTournament myCreatedTournament = (MyJoinedTournamentResponse.MyJoinedTournament) v.getTag(R.string.item_1);
            listener.onTournamentClick(myCreatedTournament);
        }
    }

    /**
     * Same lookup as the button handler, but the tag read here is the one set on itemView.
     */
    private void onItemClick(View v) {
        if (listener != null) {
            MyJoinedTournamentResponse.MyJoinedTournament myCreatedTournament = (MyJoinedTournamentResponse.MyJoinedTournament) v.getTag(R.string.item_1);
            listener.onTournamentClick(myCreatedTournament);
        }
    }

    /**
     * Starts from the see-detail label and switches to complete-join only when the participant
     * type resolves to TEAM and the entry list reports isComplete equal to 0. A null participant
     * type, entry list or isComplete keeps see-detail. For example, a TEAM entry with isComplete 1
     * stays on see-detail.
     */
    private void setCompleteJoinLabel(JoinedTournamentViewHolder vh, MyJoinedTournamentResponse.MyJoinedTournament item) {
        vh.buttonCompleteJoin.setText(ContentHelper.getTranslation("tournament_join_label_see_detail_button"));
        if (item.getParticipantType() != null && TournamentParticipantType.Companion.fromType(item.getParticipantType()) == TournamentParticipantType.TEAM) {
            if (item.getEntrylist() != null) {
                if (item.getEntrylist().getIsComplete() != null) {
                    if (item.getEntrylist().getIsComplete() == 0) {
                        vh.buttonCompleteJoin.setText(ContentHelper.getTranslation("tournament_join_label_complete_join_button"));
                    }
                }
            }
        }
    }

    private void bindStatus(JoinedTournamentViewHolder vh, MyJoinedTournamentResponse.MyJoinedTournament item) {

        // Holders are recycled, so the label is reset on every bind; only the status 0 branch
        // below may change it again.
        vh.buttonCompleteJoin.setText(ContentHelper.getTranslation("tournament_join_label_see_detail_button"));

        // Both badges start hidden, so a branch that shows nothing leaves no badge from an earlier
        // row.
        vh.viewStatus.setVisibility(View.GONE);
        vh.viewStatusWait.setVisibility(View.GONE);

        // A full tournament takes precedence: with 0 free slots the slot-full label shows whatever
        // the paid type or entry status.
        if (item.getAvailableSlot() == 0) {
            vh.viewStatus.setVisibility(View.GONE);
            vh.viewStatusWait.setVisibility(View.VISIBLE);
            vh.textStatusWait.setText(ContentHelper.getTranslation("tournament_join_label_slot_full_status"));
        } else {
            // Entry status chooses the badge only for paid types other than 2 that have an entry
            // list. A missing entry list falls to the else branch, which acts only on paid type 2,
            // so no badge shows.
            if (item.getPaidType() != 2 && item.getEntrylist() != null) {
                // Status 2 shows waiting-approval, 1 shows the accepted badge, 0 shows waiting and
                // may switch the button to complete-join, and any other value shows
                // waiting-for-payment.
                if (item.getEntrylist().getStatus() == 2) {
                    vh.viewStatus.setVisibility(View.GONE);
                    vh.viewStatusWait.setVisibility(View.VISIBLE);
                    vh.textStatusWait.setText(ContentHelper.getTranslation("tournament_join_label_waiting_approval_status"));
                } else if (item.getEntrylist().getStatus() == 1) {
                    vh.viewStatusWait.setVisibility(View.GONE);
                    vh.viewStatus.setVisibility(View.VISIBLE);
                    vh.textStatus.setText(ContentHelper.getTranslation("tournament_join_label_accepted_status"));
                } else if (item.getEntrylist().getStatus() == 0) {
                    vh.viewStatus.setVisibility(View.GONE);
                    vh.viewStatusWait.setVisibility(View.VISIBLE);
                    vh.textStatusWait.setText(ContentHelper.getTranslation("tournament_join_label_waiting_status"));
                    setCompleteJoinLabel(vh, item);
                } else {
                    vh.viewStatus.setVisibility(View.GONE);
                    vh.viewStatusWait.setVisibility(View.VISIBLE);
                    vh.textStatusWait.setText(ContentHelper.getTranslation("tournament_join_label_waiting_for_payment_status"));
                }
            } else {
                if (item.getPaidType() == 2) {
                    // A null allMemberPaidStatus, or any value other than 0 or 1, leaves both
                    // badges hidden.
                    if (item.getAllMemberPaidStatus() != null) {
                        if (item.getAllMemberPaidStatus() == 0) {
                            vh.viewStatus.setVisibility(View.GONE);
                            vh.viewStatusWait.setVisibility(View.VISIBLE);
                            vh.textStatusWait.setText(ContentHelper.getTranslation("tournament_join_label_waiting_for_payment_status"));
                        } else if (item.getAllMemberPaidStatus() == 1){
                            vh.viewStatus.setVisibility(View.VISIBLE);
                            vh.viewStatusWait.setVisibility(View.GONE);
                            vh.textStatus.setText(ContentHelper.getTranslation("tournament_join_label_paid_off"));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull JoinedTournamentViewHolder holder, int position) {
        // Only tournament rows are bound; the load-more row keeps its inflated layout as is.
        if (getItemViewType(position) == VIEW_TYPE_TOURNAMENT) {

            // The cast relies on the parent being a RecyclerView. The margins are set again on
            // every bind: 16sdp at the start and end, 6sdp at the top and bottom.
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

            // Tournament rows must carry a non-null tournament, since every field below is read
            // from it.
            MyJoinedTournamentResponse.MyJoinedTournament data = getContent(position).getTournaments();

            holder.textViewTitle.setText(data.getName());
            holder.textViewDate.setText(DateFormatter.formatDateRange(data.getRegistrationOpenDate(), data.getRegistrationClosedDate()));
            // Shows joined players over capacity, for example 12 joined of 32 gives "12/32".
            holder.textViewTeamCount.setText(data.getJoinedPlayers() + "/" + data.getMaximumParticipants());
            // Cleared first so a recycled holder does not show the previous row's game when this
            // one has no game name.
            holder.textViewGameName.setText("");
            if (data.getGame() != null) {
                if (data.getGame().getName() != null)
                holder.textViewGameName.setText(data.getGame().getName());
            }

            // The tournament's own images are used only if both logo and banner are non-empty.
            // Otherwise both come from the game, and nothing is loaded when the game is null.
            if (StringUtils.isNotEmpty(data.getLogo()) && StringUtils.isNotEmpty(data.getBanner())) {
                ImageLoader.loadUrl(context, data.getLogo(), holder.imageAuthorHeader);
                ImageLoader.loadUrl(context, data.getBanner(), holder.imageBanner);
            } else {
                if (data.getGame() != null) {
                    ImageLoader.loadUrl(context, data.getGame().getLogo(), holder.imageAuthorHeader);
                    ImageLoader.loadUrl(context, data.getGame().getImage(), holder.imageBanner);
                }
            }

            bindStatus(holder, data);

            // Shows the value of the first prize entry, or "-" when there are no prizes or the
            // list is empty.
            if (data.getPrizes() != null) {
                if (!data.getPrizes().getData().isEmpty()) {
                    holder.textViewPrize.setText(data.getPrizes().getData().get(0).getValue());
                } else {
                    holder.textViewPrize.setText("-");
                }
            } else {
                holder.textViewPrize.setText("-");
            }


            // The same tournament is tagged on the button and on the row so that each click
            // handler can read it back.
            holder.buttonCompleteJoin.setTag(R.string.item_1, data);
            holder.buttonCompleteJoin.setOnClickListener(this::onCompleteJoinClick);

            holder.itemView.setTag(R.string.item_1, data);
            holder.itemView.setOnClickListener(this::onItemClick);
        }
    }

    @NonNull
    @Override
    public JoinedTournamentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 10 inflates the tournament row layout.
        int layoutId = viewType == VIEW_TYPE_LOAD_MORE ? R.layout.adapter_item_load_more : R.layout.list_item_tournament_joined;

        return new JoinedTournamentViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Scans from the start and removes only the first load-more row it finds. It does nothing when
     * there is none.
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
     * The view type comes from the model, so onCreateViewHolder and onBindViewHolder agree on the
     * layout for each position.
     */
    @Override
    public int getItemViewType(int position) {
        return getContent(position).getViewType();
    }

    /**
     * Returns the adapter so that setting the listener can be chained after construction.
     */
    public JoinedTournamentAdapter setListener(TournamentClickListener listener) {
        this.listener = listener;
        return this;
    }
}
