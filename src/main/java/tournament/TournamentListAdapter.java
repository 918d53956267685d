/*
 * Binds a mixed list of game header rows and tournament card rows into a RecyclerView, plus a
 * load-more row. Each model reports its own view type, which drives both the layout chosen in
 * onCreateViewHolder and the branch taken in onBindViewHolder: 10 for a game header, 11 for a
 * tournament card and 12 for load-more. Tournament cards store their response object as a keyed
 * view tag, so the shared click handlers can read it back and pass it to the TournamentListener.
 * The join button's text comes from the tournament's registration and payment flags and from the
 * purchase configuration stored in AppPreference.
 */
package tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.detail.holder.TournamentListViewHolder;
import id.co.obrolia.page.esport.detail.model.TournamentListModel;

import app.esport.callback.TournamentListener;
import app.preference.AppPreference;

import java.util.Calendar;

public class TournamentListAdapter extends BaseAdapter<TournamentListModel, TournamentListViewHolder> {
    /**
     * Read once at construction; the join-button text checks whether its configurable purchase has
     * an 'others' value.
     */
    private AppPreference userSession = AppApplication.getAppComponent().getAppPreference();
    private Context context;
    /**
     * May be null, in which case both click handlers do nothing.
     */
    private TournamentListener listener;

    public TournamentListAdapter(Context context, TournamentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Handles taps on a whole tournament card by reading back the tournament tagged under
     * R.string.item_1 during binding and passing it to onTournamentLoaded.
     */
    private void onTournamentClick(View view) {
        if (listener != null) {
            EsportTournamentResponse tournament = (EsportTournamentResponse) view.getTag(R.string.item_1);
            listener.onTournamentLoaded(tournament);
        }
    }

    /**
     * Handles taps on the join button in the same way but reports the tagged tournament through
     * onTournamentError. The button carries its own tag under the same key, so it does not depend
     * on the card's tag.
     */
    private void onJoinClick(View view) {
        if (listener != null) {
            EsportTournamentResponse tournament = (EsportTournamentResponse) view.getTag(R.string.item_1);
            listener.onTournamentError(tournament);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentListViewHolder holder, int position) {

        // The model's view type picks the branch; a load-more row (type 12) or any other type
        // binds nothing here.
        if (getItemViewType(position) == 11) {

            EsportTournamentResponse tournament = getContent(position).getTournament();

            ImageLoader.loadUrl(context, tournament.getBanner(), holder.tournamentBannerImage);
            ImageLoader.loadUrl(context, tournament.getLogo(), holder.logoImage);

            holder.tournamentTitleText.setText(tournament.getName());

            // With a region, the text is the formatted resource combining region name, country
            // name and venue; without one, only the venue name is shown.
            if (tournament.getRegion() != null){ holder.regionText.setText(context.getString(R.string.esport_label_region_tournament, tournament.getRegion().getName(), tournament.getRegion().getCountryName(), tournament.getVenueName()));}
            else {holder.regionText.setText(tournament.getVenueName());}

            // Holders are recycled, so this branch shows again every registration view that the
            // closed branch below may have hidden.
            if (tournament.isOpenRegistration()) {
                holder.registrationView.setVisibility(View.VISIBLE);
                holder.closedTournamentText.setVisibility(View.INVISIBLE);
                holder.joinButton.setVisibility(View.VISIBLE);
                holder.titleRegistrationDateText.setVisibility(View.VISIBLE);
                holder.startDateText.setVisibility(View.VISIBLE);
                holder.dashText.setVisibility(View.VISIBLE);
                holder.startMonthText.setVisibility(View.VISIBLE);
                holder.endDateText.setVisibility(View.VISIBLE);
                holder.endMonthText.setVisibility(View.VISIBLE);


                // The label checks run top to bottom and the first match wins. This first case
                // covers a tournament open for sign-up that the user has not registered, booked or
                // paid for: paid ones show the more-info label when the stored purchase config has
                // an 'others' value, and free ones show the plain join label.
                if(tournament.canRegistration() && !!tournament.isOpenRegistration() && !tournament.isRegistered() && !tournament.isBooking() && !tournament.isWaitingPayment() && !tournament.isAlreadyPaid()){

                    if(!tournament.isFree() && !tournament.isBooking()) {
                        if(userSession.loadConfigurablePurchase().getOthers() != null){
                            holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_more_info"));
                        } else {
                            holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_tournament"));
                        }
                    }else {
                        holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_tournament"));
                    }
                    holder.joinButton.setEnabled(true);

                }else if(tournament.isFree() && tournament.canRegistration() && !!tournament.isOpenRegistration() && !tournament.isRegistered() && tournament.isBooking()  && !tournament.isAlreadyPaid()){

                    // Reached for a free tournament that is booked but not yet registered; the
                    // button is disabled with the waiting label.
                    holder.joinButton.setClickable(false);
                    holder.joinButton.setEnabled(false);
                    holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_waiting"));

                }else if(!tournament.isFree()&& tournament.isWaitingPayment() && !tournament.isAlreadyPaid() && !tournament.isRegistered()) {

                    // Reached for a paid tournament that awaits payment and is not yet registered;
                    // it gets the same disabled waiting label.
                    holder.joinButton.setClickable(false);
                    holder.joinButton.setEnabled(false);
                    holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_waiting"));

                }else if(!!tournament.isOpenRegistration() && tournament.isRegistered() && tournament.isBooking()){

                    // Reached when registration is open and the user is both registered and
                    // booked.
                    holder.joinButton.setClickable(false);
                    holder.joinButton.setEnabled(false);
                    holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_joined"));

                }else if(!tournament.isFree() && tournament.isAlreadyPaid() && !tournament.isRegistered()){

                    // Reached for a paid tournament that is already paid for but not registered;
                    // the text follows the same purchase-config rule as the first case.
                    if(userSession.loadConfigurablePurchase().getOthers() != null){
                        holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_more_info"));
                    } else {
                        holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_tournament"));                    }
                }else{
                    // Any other flag combination falls back to the plain join label.
                    holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_tournament"));
                }



                // This block runs after the label chain and sets the final clickable and enabled
                // state, overriding what the branches above set. For example, a free booked
                // tournament first gets the disabled waiting label, but if canRegistration() is
                // true and 3 slots remain, the button is enabled again here.
                if (tournament.canRegistration()) {

                    // Only a positive slot count makes the button active and shows the status
                    // text; zero or a negative count disables the button and hides the status
                    // text.
                    if (tournament.getAvailableSlot() > 0) {
                        holder.joinButton.setClickable(true);
                        holder.joinButton.setEnabled(true);
                        holder.joinButton.setVisibility(View.VISIBLE);

                        holder.statusText.setVisibility(View.VISIBLE);
                    } else {
                        holder.joinButton.setClickable(false);
                        holder.joinButton.setEnabled(false);
                        holder.statusText.setVisibility(View.INVISIBLE);
                    }

                } else {
                    holder.joinButton.setClickable(false);
                    holder.joinButton.setEnabled(false);
                    holder.statusText.setVisibility(View.INVISIBLE);
                }

                // A null start or end date clears that day and month text.
                if (tournament.getRegistrationOpenDate() != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(tournament.getRegistrationOpenDate());

                    holder.startDateText.setVisibility(View.VISIBLE);
                    holder.startMonthText.setVisibility(View.VISIBLE);

                    // The day comes from a Calendar in the device's default time zone and locale,
                    // as Calendar.getInstance gives it; the month name comes from DateFormatter.
                    holder.startDateText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                    holder.startMonthText.setText(DateFormatter.formatMonthName(tournament.getRegistrationOpenDate()));
                } else {
                    holder.startDateText.setText("");
                    holder.startMonthText.setText("");
                }

                if (tournament.getRegistrationClosedDate() != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(tournament.getRegistrationClosedDate());

                    holder.endDateText.setVisibility(View.VISIBLE);
                    holder.endMonthText.setVisibility(View.VISIBLE);

                    holder.endDateText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                    holder.endMonthText.setText(DateFormatter.formatMonthName(tournament.getRegistrationClosedDate()));
                } else {
                    holder.endDateText.setText("");
                    holder.endMonthText.setText("");
                }

            }else {
              // A closed tournament hides the button, the date views and the status text but keeps
              // the space they take up, because INVISIBLE is used rather than GONE.
              holder.closedTournamentText.setVisibility(View.VISIBLE);
              holder.joinButton.setVisibility(View.INVISIBLE);
              holder.titleRegistrationDateText.setVisibility(View.INVISIBLE);
              holder.startDateText.setVisibility(View.INVISIBLE);
              holder.dashText.setVisibility(View.INVISIBLE);
              holder.startMonthText.setVisibility(View.INVISIBLE);
              holder.endDateText.setVisibility(View.INVISIBLE);
              holder.endMonthText.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.INVISIBLE);

            }

            // GONE takes the paid flag out of the layout entirely for free tournaments.
            if(tournament.isFree()) {
                holder.paidTournamentFlag.setVisibility(View.GONE);
            }else {
                holder.paidTournamentFlag.setVisibility(View.VISIBLE);
            }


            // The tournament is stored as a keyed tag on both the card and the button, so the
            // shared method-reference listeners can tell which row was tapped without holding its
            // position.
            holder.itemView.setTag(R.string.item_1, tournament);
            holder.itemView.setOnClickListener(this::onTournamentClick);

            holder.joinButton.setTag(R.string.item_1, tournament);
            holder.joinButton.setOnClickListener(this::onJoinClick);
        } else if (getItemViewType(position) == 10) {
            // Game header rows show the game's image, its name and its active tournament count.
            EsportGamesResponse.Games games = getContent(position).getGames();

            ImageLoader.loadUrl(context, games.getImage(), holder.bannerGameImage);
            holder.gameNameText.setText(games.getName());
            holder.tournamentCountText.setText(String.valueOf(games.getActiveTournament()));
        }
    }

    @NonNull
    @Override
    public TournamentListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 10 or 11, including the load-more type 12, inflates the
        // load-more layout.
        int resLayout = R.layout.adapter_item_load_more;
        switch (viewType) {
            case 11:
                resLayout = R.layout.adapter_esport_list_tournament;
                break;
            case 10:
                resLayout = R.layout.adapter_esport_list_tournament_game_header;
                break;
        }

        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is still passed so that layout params are resolved.
        return new TournamentListViewHolder(LayoutInflater.from(parent.getContext()).inflate(resLayout, parent, false));
    }

    @Override
    public void removeLoadMore() {
        // Scans from the start and removes only the first row whose type is 12; if there is none,
        // the list is left as it is.
        int found = -1;

        for (int i = 0; i < getItemCount(); i++) {
            if (getContent(i).getViewType() == 12) {
                found = i;
                break;
            }
        }

        if (found != -1) {
            remove(found);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model, so the data set decides which layout each position uses.
        return getContent(position).getViewType();
    }
}
