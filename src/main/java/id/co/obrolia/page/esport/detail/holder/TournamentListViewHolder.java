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

import id.co.obrolia.base.BaseViewHolder;

public class TournamentListViewHolder extends BaseViewHolder {
  @BindView
  @Nullable
  public ImageView tournamentBannerImage;
  @BindView
  @Nullable
  public ImageView logoImage;
  @BindView
  @Nullable
  public TextView statusText;
  @BindView
  @Nullable
  public TextView tournamentTitleText;
  @BindView
  @Nullable
  public TextView regionText;
  @BindView
  @Nullable
  public TextView startDateText;
  @BindView
  @Nullable
  public TextView endDateText;
  @BindView
  @Nullable
  public TextView startMonthText;
  @BindView
  @Nullable
  public TextView endMonthText;
  @BindView
  @Nullable
  public TextView dashText;
  @BindView
  @Nullable
  public TextView titleRegistrationDateText;
  @BindView
  @Nullable
  public Button joinButton;
  @BindView
  @Nullable
  public ConstraintLayout registrationView;
  @BindView
  @Nullable
  public ImageView bannerGameImage;
  @BindView
  @Nullable
  public TextView gameNameText;
  @BindView
  @Nullable
  public TextView tournamentCountText;
  @BindView
  @Nullable
  public SlantedTextView paidTournamentFlag;
  @BindView
  @Nullable
  public TextView closedTournamentText;

  /**
   * The companion binding assigns the views by writing these public fields directly.
   */
  public TournamentListViewHolder(@NonNull View itemView) {
    super(itemView);

  }
}
