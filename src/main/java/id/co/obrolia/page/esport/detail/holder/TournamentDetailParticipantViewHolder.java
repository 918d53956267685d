package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailParticipantViewHolder extends BaseViewHolder {
  @BindView
  @Nullable
  public ConstraintLayout parentLayout;
  @BindView
  @Nullable
  public CircleImageView teamLogoImage;
  @BindView
  @Nullable
  public CircleImageView teamCaptainImage;
  @BindView
  @Nullable
  public TextView teamNameText;
  @BindView
  @Nullable
  public TextView captainNameText;
  @BindView
  @Nullable
  public TextView teamRoleText;
  @BindView
  @Nullable
  public TextView registerDateText;
  @BindView
  @Nullable
  public TextView slotText;
  @BindView
  @Nullable
  public TextView totalSlotText;
  @BindView
  @Nullable
  public Button joinButton;

  public TournamentDetailParticipantViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
