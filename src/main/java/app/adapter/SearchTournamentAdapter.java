/*
 * Renders tournament search results as one card for each item of view type 11 and a load-more row
 * for type 12. The card's state follows the tournament's registration flags. Binding reads the
 * tournament from each model and fills the banner and logo images, title, region line,
 * registration dates, paid flag and join-button label. It then tags the card and the join button
 * with the tournament, so the two click handlers can read it back and pass it to the
 * SearchResultsListener. For unregistered paid tournaments, the join-button label depends on a
 * flag loaded from the AppPreference that the constructor takes from the application component.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.detail.model.TournamentSearchModel;
import id.co.obrolia.page.esport.search.holder.SearchTournamentViewHolder;

import app.preference.AppPreference;

import app.listener.SearchResultsListener;

import java.util.Calendar;

public class SearchTournamentAdapter extends BaseAdapter<TournamentSearchModel, SearchTournamentViewHolder> {

    private SearchResultsListener listener;

    private Context context;

    /**
     * Read on each bind of an open, unregistered, paid tournament to choose between the more-info
     * label and the plain join label.
     */
    private AppPreference component;

    public SearchTournamentAdapter(Context context, SearchResultsListener listener) {
        this.component = AppApplication.getAppComponent().getAppPreference();
        this.context = context;
        this.listener = listener;
    }

    @Override
    @NonNull
    public SearchTournamentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 11 is the tournament row type, 12 the load-more row type
        int model = 0;
        // Only types 11 and 12 map to a layout; for any other type, model stays 0.
        if (viewType == 11) {
            model = R.layout.adapter_esport_search_tournament;
        } else if (viewType == 12) {
            model = R.layout.adapter_item_load_more;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(model, parent, false);
        return new SearchTournamentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTournamentViewHolder holder, int position) {
        if (getItemViewType(position) == 11) {
            EsportTournamentResponse item = getContent(position).getTournament();

            ImageLoader.loadUrl(context, item.getGames().getImage(), holder.tournamentBannerImage);
            ImageLoader.loadUrl(context, item.getGames().getLogo(), holder.logoImage);

            holder.tournamentTitleText.setText(item.getName());
            // With a region, the line is built from the format string using region name, country
            // name and tournament type; without one, only the tournament type is shown.
            if (item.getRegion() != null) {
                holder.regionText.setText(context.getString(
                        R.string.esport_label_region_tournament,
                        (item.getRegion() != null) ? item.getRegion().getName() : "",
                        (item.getRegion() != null) ? item.getRegion().getCountryName() : "",
                        item.getTournamentType())
                );
            } else {
                holder.regionText.setText(item.getTournamentType());
            }

            // When registration is open, the registration block and join button are shown; the
            // else branch hides them and shows the closed label. Visibility is set in both
            // branches because recycled holders may still carry the other state.
            if (item.isOpenRegistration()) {
                holder.registrationView.setVisibility(View.VISIBLE);
                holder.closedTournamentText.setVisibility(View.INVISIBLE);
                holder.joinButton.setVisibility(View.VISIBLE);

                holder.titleRegistrationDateText.setVisibility(View.VISIBLE);
                holder.startDateText.setVisibility(View.VISIBLE);
                holder.dashText.setVisibility(View.VISIBLE);
                holder.startMonthText.setVisibility(View.VISIBLE);
                holder.endDateText.setVisibility(View.VISIBLE);
                holder.endMonthText.setVisibility(View.VISIBLE);

                // Registered but not accepted shows the waiting label, and registered and accepted
                // shows the joined label. Unregistered and paid shows the more-info label when the
                // config flag is on. Every other case shows the plain join label.
                if (item.isRegistered() && !item.isAccepted()) {
                    holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_waiting"));
                } else if (item.isRegistered() && item.isAccepted()) {
                    holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_joined"));
                } else {
                    if (!item.isRegistered() && !item.isFree()) {
                        if (component.loadVersionConfigurable().getEnableTournamentMoreInfoButton()) {
                            holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_more_info"));
                        } else {
                            holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_tournament"));
                        }
                    } else {
                        holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_tournament"));
                    }
                }

                // This only enables or disables the button. When it is false, the button stays
                // visible from the block above but can't be clicked, and the status text is
                // hidden.
                if (item.isCanRegistration()) {
                    holder.joinButton.setClickable(true);
                    holder.joinButton.setEnabled(true);
                    holder.joinButton.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.VISIBLE);
                } else {
                    holder.joinButton.setClickable(false);
                    holder.joinButton.setEnabled(false);
                    holder.statusText.setVisibility(View.INVISIBLE);
                }

                // The day is taken from a Calendar in the device's default time zone, so the 5th
                // shows as "5". The month name comes from DateFormatter. A null date clears the
                // text.
                if (item.getRegistrationOpenDate() != null) {
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTime(item.getRegistrationOpenDate());

                    holder.startDateText.setVisibility(View.VISIBLE);
                    holder.startMonthText.setVisibility(View.VISIBLE);
                    holder.startDateText.setText(String.valueOf(calStart.get(Calendar.DAY_OF_MONTH)));
                    holder.startMonthText.setText(DateFormatter.formatMonthName(item.getRegistrationOpenDate()));
                } else {
                    holder.startDateText.setText("");
                    holder.startMonthText.setText("");
                }

                if (item.getRegistrationClosedDate() != null) {
                    Calendar calEnd = Calendar.getInstance();
                    calEnd.setTime(item.getRegistrationClosedDate());

                    holder.endDateText.setVisibility(View.VISIBLE);
                    holder.endMonthText.setVisibility(View.VISIBLE);
                    holder.endDateText.setText(String.valueOf(calEnd.get(Calendar.DAY_OF_MONTH)));
                    holder.endMonthText.setText(DateFormatter.formatMonthName(item.getRegistrationClosedDate()));
                } else {
                    holder.endDateText.setText("");
                    holder.endMonthText.setText("");
                }
            } else {

                holder.closedTournamentText.setVisibility(View.VISIBLE);
                holder.joinButton.setVisibility(View.INVISIBLE);
                holder.titleRegistrationDateText.setVisibility(View.INVISIBLE);
                holder.dashText.setVisibility(View.INVISIBLE);
                holder.startDateText.setVisibility(View.INVISIBLE);
                holder.startMonthText.setVisibility(View.INVISIBLE);
                holder.endDateText.setVisibility(View.INVISIBLE);
                holder.endMonthText.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.INVISIBLE);
            }

            // The paid flag uses GONE rather than INVISIBLE, so a free tournament's card doesn't
            // keep space for it.
            if (item.isFree()) {
                holder.paidTournamentFlag.setVisibility(View.GONE);
            } else {
                holder.paidTournamentFlag.setText(ContentHelper.getTranslation("esport_label_paid_tournament"));
                holder.paidTournamentFlag.setVisibility(View.VISIBLE);
            }

            // This fills the dates again, now for closed tournaments too, where the date views are
            // invisible. A null date leaves their text as it was.
            if (item.getRegistrationOpenDate() != null) {
                Calendar calStart = Calendar.getInstance();
                calStart.setTime(item.getRegistrationOpenDate());

                holder.startDateText.setText(String.valueOf(calStart.get(Calendar.DAY_OF_MONTH)));
                holder.startMonthText.setText(DateFormatter.formatMonthName(item.getRegistrationOpenDate()));
            }

            if (item.getRegistrationClosedDate() != null) {
                Calendar calEnd = Calendar.getInstance();
                calEnd.setTime(item.getRegistrationClosedDate());

                holder.endDateText.setText(String.valueOf(calEnd.get(Calendar.DAY_OF_MONTH)));
                holder.endMonthText.setText(DateFormatter.formatMonthName(item.getRegistrationClosedDate()));
            }

            // The tournament is stored under the R.string.item_1 key so the shared method
            // references can recover it from the clicked view instead of capturing a position.
            holder.itemView.setTag(R.string.item_1, item);
            holder.itemView.setOnClickListener(this::onTournamentClick);
            holder.joinButton.setTag(R.string.item_1, item);
            holder.joinButton.setOnClickListener(this::onJoinClick);
        }
    }

    @Override
    public void removeLoadMore() {
        // -1 means not found. Only the first type-12 item is removed, so a list with no load-more
        // row is left unchanged.
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (getContent(i).getViewType() == 12) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            remove(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getContent(position).getViewType();
    }

    private void onTournamentClick(View view) {
        if (listener != null) {
            // The cast relies on the tag set in onBindViewHolder; the card and the join button
            // carry the same tournament.
            EsportTournamentResponse item = (EsportTournamentResponse) view.getTag(R.string.item_1);

            listener.onTournamentSelected(item);
        }
    }

    private void onJoinClick(View view) {
        if (listener != null) {
            // Reached only from the join button, which onBindViewHolder disables when the
            // tournament can't be registered.
            EsportTournamentResponse item = (EsportTournamentResponse) view.getTag(R.string.item_1);

            listener.onJoinTournament(item);
        }
    }
}
