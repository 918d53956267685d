/*
 * Holds the views of one match row (status, score, both team names and images, date, time and
 * timezone), which TournamentDetailMatchViewHolder_ViewBinding fills in.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailMatchViewHolder extends BaseViewHolder {
  @BindView(R.id.text_status)
  @Nullable
  public TextView statusText;
  @BindView(R.id.text_score)
  @Nullable
  public TextView scoreText;
  @BindView(R.id.text_team_name_1)
  @Nullable
  public TextView teamName1Text;
  @BindView(R.id.text_team_name_2)
  @Nullable
  public TextView teamName2Text;
  @BindView(R.id.text_date)
  @Nullable
  public TextView dateText;
  @BindView(R.id.text_time)
  @Nullable
  public TextView timeText;
  @BindView(R.id.image_team_1)
  @Nullable
  public CircleImageView team1Image;
  @BindView(R.id.image_team_2)
  @Nullable
  public CircleImageView team2Image;
  @Nullable
  @BindView(R.id.text_timezone)
  public TextView timezoneText;


  public TournamentDetailMatchViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
