/*
 * Binds the participant section of a tournament detail screen: a statistic row about the
 * tournament (type 20), one row per participant team (type 10) and a load-more row (type 30). The
 * statistic row shows the taken slot count with a bold prefix, the registration date range and a
 * join button. The button's text, background, enabled state and visibility come from the
 * tournament's registration and payment flags and from the purchase configuration stored in
 * AppPreference. Tapping the join button only asks the RefreshListener to refresh. Participant
 * rows show the team name and logo and the first member flagged as captain.
 */
package tournament;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peldavik.commons.ui.view.CustomTypefaceSpan;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.esport.EsportMemberResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailParticipantResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.detail.holder.TournamentDetailParticipantViewHolder;
import id.co.obrolia.page.esport.detail.model.TournamentParticipantModel;

import app.esport.callback.RefreshListener;
import app.preference.AppPreference;

import org.apache.commons.lang3.StringUtils;

public class TournamentParticipantAdapter extends BaseAdapter<TournamentParticipantModel, TournamentDetailParticipantViewHolder> {
    /**
     * Read when the adapter is built; the join label checks whether its configurable purchase has
     * an 'others' value.
     */
    private final AppPreference userSession = AppApplication.getAppComponent().getAppPreference();

    private final Activity activity;
    private final RefreshListener listener;

    public TournamentParticipantAdapter(Activity activity, RefreshListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Join taps only ask the listener to refresh through onRefresh, and do nothing when no
     * listener was given.
     */
    private void onJoinClick(View view) {
        if (listener != null) listener.onRefresh();
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentDetailParticipantViewHolder holder, final int position) {

        if(getItemViewType(position) == 20) {
            EsportTournamentResponse tournament = getContent(position).getTournament();

            // A statistic row without a tournament binds nothing.
            if (tournament != null) {

                // Enabled only while registration is open; the label branches below may set it
                // again.
                holder.joinButton.setEnabled(!!tournament.isOpenRegistration());

                // First visibility pass: the button is hidden when registration is not possible,
                // or when the user is both booked and registered. The open-registration block
                // below can override this.
                if (tournament.canRegistration()) {
                    if (tournament.isBooking() && tournament.isRegistered()) {
                        holder.joinButton.setVisibility(View.GONE);
                    } else {
                        holder.joinButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.joinButton.setVisibility(View.GONE);
                }

                // Taken slots are the maximum minus the available count; for example, a maximum of
                // 32 with 5 available gives 27.
                int totalParticipant = tournament.getMaximumParticipants() - tournament.getAvailableSlot();

                // The part before the slash is drawn in bold
                if(tournament.isFree()) {
                    // Free tournaments fill the template with only the taken and maximum slot
                    // counts.
                    String raw = String.format(ContentHelper.getTranslation("esport_tournament_detail_participant_label_participant_slot_template"), totalParticipant, tournament.getMaximumParticipants());

                    // The bold span runs from index 0 up to, but not including, the first slash;
                    // for text that begins '27/32', only '27' is bold.
                    int kalimatSp = raw.indexOf("/");
                    SpannableString ssBuilder = SpannableString.valueOf(new SpannableStringBuilder(raw));

                    // The bold font is loaded from the app assets on each bind.
                    Typeface oldFont = Typeface.createFromAsset(activity.getAssets(), "montserrat_bold.otf");
                    ssBuilder.setSpan(new CustomTypefaceSpan("", oldFont),
                            0,
                            kalimatSp, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.slotText.setText(ssBuilder);

                }else{
                    // Paid tournaments also pass the booked slot count as a third template
                    // argument.
                    String raw = String.format(ContentHelper.getTranslation("esport_tournament_detail_participant_label_participant_slot_and_booked_template"), totalParticipant, tournament.getMaximumParticipants(), tournament.getBookedSlot());

                    int kalimatSp = raw.indexOf("/");
                    SpannableString ssBuilder = SpannableString.valueOf(new SpannableStringBuilder(raw));

                    Typeface oldFont = Typeface.createFromAsset(activity.getAssets(), "montserrat_bold.otf");
                    ssBuilder.setSpan(new CustomTypefaceSpan("", oldFont),
                            0,
                            kalimatSp, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.slotText.setText(ssBuilder);

                }

                // The join button gets text and a listener only while registration is open;
                // otherwise it is hidden.
                if (tournament.isOpenRegistration()) {

                    // Reset to visible first, because the earlier pass may have hidden it and
                    // holders are recycled; the branches and the slot check below can hide it
                    // again.
                    holder.joinButton.setVisibility(View.VISIBLE);

                    // The first matching case wins. This one is a tournament still open that the
                    // user has not registered, booked or paid for: it gets a red background and is
                    // enabled. Paid ones show more-info when the purchase config has an 'others'
                    // value, and free ones use the landing-page join label.
                    if(tournament.canRegistration() && !!tournament.isOpenRegistration() && !tournament.isRegistered() && !tournament.isBooking() && !tournament.isWaitingPayment() && !tournament.isAlreadyPaid()){

                        if(!tournament.isFree() && !tournament.isBooking()) {
                            if (userSession.loadConfigurablePurchase().getOthers() != null) {
                                holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_more_info"));
                            } else {
                                holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_tournament"));
                            }
                        }else {
                            holder.joinButton.setText(ContentHelper.getTranslation("landing_page_label_join_tournament"));
                        }
                        holder.joinButton.setBackgroundResource(R.drawable.bg_button_red);
                        holder.joinButton.setEnabled(true);

                    }else if(tournament.isFree() && tournament.canRegistration() && !!tournament.isOpenRegistration() && !tournament.isRegistered() && tournament.isBooking()  && !tournament.isAlreadyPaid()) {
                        // A free tournament that is booked but not registered gets a disabled,
                        // outlined button with the waiting-for-approval label.
                        holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_waiting_approval"));
                        holder.joinButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                        holder.joinButton.setEnabled(false);

                    }else if(!tournament.isFree()&& tournament.isWaitingPayment() && !tournament.isAlreadyPaid() && !tournament.isRegistered()) {
                        // A paid tournament that awaits payment and is not registered gets a
                        // disabled button with the waiting-for-payment label.
                        holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_waiting_for_payment"));
                        holder.joinButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                        holder.joinButton.setEnabled(false);

                    }else if(!tournament.isFree() && tournament.isAlreadyPaid() && !tournament.isRegistered()) {
                        // A paid tournament that is already paid for but not registered offers
                        // more info when the purchase config has an 'others' value; otherwise an
                        // unbooked user can register a team, and a booked one waits for approval.
                        if (userSession.loadConfigurablePurchase().getOthers() != null) {
                            holder.joinButton.setText(ContentHelper.getTranslation("esport_label_join_more_info"));
                            holder.joinButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                            holder.joinButton.setEnabled(true);
                        }else{
                            if(!tournament.isBooking()){
                                holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_register_team"));
                                holder.joinButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                                holder.joinButton.setEnabled(true);
                            }else{
                                holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_waiting_approval"));
                                holder.joinButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                                holder.joinButton.setEnabled(false);
                            }
                        }

                    }else if(!!tournament.isOpenRegistration() && tournament.isRegistered() && tournament.isBooking()){
                        // A user who is registered and booked gets a disabled button with the
                        // joined label.
                        holder.joinButton.setText(ContentHelper.getTranslation("esport_label_tournament_joined"));
                        holder.joinButton.setBackgroundResource(R.drawable.bg_button_white_outline);
                        holder.joinButton.setEnabled(false);

                    } else {
                        // No case matched, so the button is hidden.
                        holder.joinButton.setVisibility(View.GONE);
                    }

                    // An available slot count of zero or a status of 3 hides the button, whatever
                    // label it got above.
                    if(tournament.getAvailableSlot() == 0 || tournament.getStatus() ==3)
                        holder.joinButton.setVisibility(View.GONE);

                    // The range needs both dates; if either is missing, a dash is shown.
                    if (tournament.getRegistrationOpenDate() != null && tournament.getRegistrationClosedDate() != null) {
                        holder.registerDateText.setText(DateFormatter.formatDateSlashRange(tournament.getRegistrationOpenDate(), tournament.getRegistrationClosedDate()));
                    } else {
                        holder.registerDateText.setText("-");
                    }

                    // Set on every bind of an open tournament; the handler needs no tag because it
                    // only triggers a refresh.
                    holder.joinButton.setOnClickListener(this::onJoinClick);

                } else {
                    holder.joinButton.setVisibility(View.GONE);
                }
            }
        }else if(getItemViewType(position) == 10) {
            TournamentDetailParticipantResponse.Participant participant = getContent(position).getParticipant();

            // Rows without a team collapse their parent layout.
            if (participant.getTeam() != null) {
                holder.parentLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(participant.getTeam().getName())) {
                    holder.teamNameText.setText(participant.getTeam().getName());
                }

                // Without a logo URL, the launcher icon from the com.peldavik.chat resources is
                // shown instead.
                if (StringUtils.isNotEmpty(participant.getTeam().getLogo())) {
                    ImageLoader.loadUrl(activity, participant.getTeam().getLogo(), holder.teamLogoImage);
                } else {
                    ImageLoader.loadResource(activity, com.peldavik.chat.R.mipmap.ic_launcher, holder.teamLogoImage);
                }

                // Only the first member marked as captain is shown, because the loop stops there.
                // The captain photo is loaded as a bitmap and falls back to the round launcher
                // icon.
                for (EsportMemberResponse member : participant.getTeam().getTeamMember().getData()) {
                    if (member.isCaptain()) {
                        holder.captainNameText.setText(member.getName());

                        if (StringUtils.isNotEmpty(member.getLogo())) {
                            ImageLoader.loadUrlBitmap(activity, member.getLogo(), holder.teamCaptainImage);
                        } else {
                            ImageLoader.loadResource(activity, com.peldavik.chat.R.mipmap.ic_launcher_round, holder.teamCaptainImage);
                        }

                        break;
                    }
                }
            }else{
                holder.parentLayout.setVisibility(View.GONE);
            }
        }



    }

    @NonNull
    @Override
    public TournamentDetailParticipantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types other than 10 and 20, including the load-more type 30, get the load-more
        // layout.
        int layoutId = R.layout.adapter_item_load_more;

        if (viewType == 10) {
            layoutId = R.layout.adapter_tournament_detail_participant;
        } else if (viewType == 20) {
            layoutId = R.layout.adapter_tournament_detail_participant_statistic;
        }

        return new TournamentDetailParticipantViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void removeLoadMore() {
        // Removes only the first row whose model type is 30; nothing happens when there is none.
        int found = -1;

        for (int i = 0; i < getItemCount(); i++) {
            if (getContent(i).getViewType() == 30) {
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
        // The type comes from each model, so the data set decides each row's layout.
        return getContent(position).getViewType();
    }
}
