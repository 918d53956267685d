/*
 * Holds the views of a tournament participant or registration row inside a parent
 * ConstraintLayout: team logo and name, captain image and name, team role, registration date, slot
 * counts and a join button.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailParticipantViewHolder extends BaseViewHolder {
  @BindView(R.id.parent_layout)
  @Nullable
  public ConstraintLayout parentLayout;
  @BindView(R.id.image_team_logo)
  @Nullable
  public CircleImageView teamLogoImage;
  @BindView(R.id.image_team_captain)
  @Nullable
  public CircleImageView teamCaptainImage;
  @BindView(R.id.text_team_name)
  @Nullable
  public TextView teamNameText;
  @BindView(R.id.text_captain_name)
  @Nullable
  public TextView captainNameText;
  @BindView(R.id.text_team_role)
  @Nullable
  public TextView teamRoleText;
  @BindView(R.id.textView_date_registration_open)
  @Nullable
  public TextView registerDateText;
  @BindView(R.id.text_slot_available)
  @Nullable
  public TextView slotText;
  @BindView(R.id.text_slot_total)
  @Nullable
  public TextView totalSlotText;
  /**
   * May be null when the row layout has no join button, so any click setup must check it first.
   */
  @BindView(R.id.button_join_tournament)
  @Nullable
  public Button joinButton;

  public TournamentDetailParticipantViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
