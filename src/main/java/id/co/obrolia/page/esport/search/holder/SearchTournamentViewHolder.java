/*
 * Holds references to the views that make up one tournament search result card: banner and logo
 * images, title, status and region texts, the start and end dates of the registration area, a join
 * button, a paid flag and a closed label. SearchTournamentViewHolder_ViewBinding assigns each
 * field from the item view using the id in its annotation. Callers read these fields to fill and
 * show or hide parts of the card.
 */
package id.co.obrolia.page.esport.search.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.haozhang.lib.SlantedTextView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class SearchTournamentViewHolder extends BaseViewHolder {

    @BindView(R.id.image_tournament_banner)
    @Nullable
    public ImageView tournamentBannerImage;

    @BindView(R.id.image_logo)
    @Nullable
    public ImageView logoImage;

    @BindView(R.id.text_status)
    @Nullable
    public TextView statusText;

    @BindView(R.id.text_title_tournament)
    @Nullable
    public TextView tournamentTitleText;

    @BindView(R.id.text_region)
    @Nullable
    public TextView regionText;

    @BindView(R.id.text_start_date)
    @Nullable
    public TextView startDateText;

    @BindView(R.id.text_end_date)
    @Nullable
    public TextView endDateText;

    @BindView(R.id.text_start_month)
    @Nullable
    public TextView startMonthText;

    @BindView(R.id.text_end_month)
    @Nullable
    public TextView endMonthText;

    /**
     * Bound to the layout's generic id textView2, so renaming that id means changing this
     * annotation and the binding class together.
     */
    @BindView(R.id.textView2)
    @Nullable
    public TextView dashText;

    /**
     * Bound to the layout's generic id textView1, which is easy to confuse with textView2 above
     * when editing the layout.
     */
    @BindView(R.id.textView1)
    @Nullable
    public TextView titleRegistrationDateText;

    @BindView(R.id.button_join)
    @Nullable
    public Button joinButton;

    @BindView(R.id.constraintLayout_registration)
    @Nullable
    public ConstraintLayout registrationView;

    /**
     * SlantedTextView comes from the com.haozhang.lib library, so the layout must declare that
     * same class for the binding's type check to pass.
     */
    @BindView(R.id.slanted_paid_tournament)
    @Nullable
    public SlantedTextView paidTournamentFlag;

    @BindView(R.id.text_closed_tournament)
    @Nullable
    public TextView closedTournamentText;

    public SearchTournamentViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
