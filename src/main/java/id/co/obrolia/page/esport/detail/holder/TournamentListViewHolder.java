/*
 * Holds the views for tournament list rows: banner and logo images, status, title, region, start
 * and end day and month texts, and a registration section with a join button. It also holds a game
 * banner, the game name and a tournament count, a slanted paid flag and a closed notice.
 */
package id.co.obrolia.page.esport.detail.holder;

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

public class TournamentListViewHolder extends BaseViewHolder {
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
   * The generic ids textView2 and textView1 hold the dash between the dates and the registration
   * date title.
   */
  @BindView(R.id.textView2)
  @Nullable
  public TextView dashText;
  @BindView(R.id.textView1)
  @Nullable
  public TextView titleRegistrationDateText;
  @BindView(R.id.button_join)
  @Nullable
  public Button joinButton;
  @BindView(R.id.constraintLayout_registration)
  @Nullable
  public ConstraintLayout registrationView;
  @BindView(R.id.image_banner)
  @Nullable
  public ImageView bannerGameImage;
  @BindView(R.id.text_game)
  @Nullable
  public TextView gameNameText;
  @BindView(R.id.text_count)
  @Nullable
  public TextView tournamentCountText;
  @BindView(R.id.slanted_paid_tournament)
  @Nullable
  public SlantedTextView paidTournamentFlag;
  @BindView(R.id.text_closed_tournament)
  @Nullable
  public TextView closedTournamentText;

  public TournamentListViewHolder(@NonNull View itemView) {
    super(itemView);

  }
}
