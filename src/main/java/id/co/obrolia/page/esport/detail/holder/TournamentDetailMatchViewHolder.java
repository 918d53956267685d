package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailMatchViewHolder extends BaseViewHolder {
  @BindView
  @Nullable
  public TextView statusText;
  @BindView
  @Nullable
  public TextView scoreText;
  @BindView
  @Nullable
  public TextView teamName1Text;
  @BindView
  @Nullable
  public TextView teamName2Text;
  @BindView
  @Nullable
  public TextView dateText;
  @BindView
  @Nullable
  public TextView timeText;
  @BindView
  @Nullable
  public CircleImageView team1Image;
  @BindView
  @Nullable
  public CircleImageView team2Image;
  @Nullable
  @BindView
  public TextView timezoneText;


  public TournamentDetailMatchViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
