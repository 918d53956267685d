/*
 * Holds the image, name and position views of one member statistics row, plus a divider view, all
 * filled by its binding class.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailMemberStatisticViewHolder extends BaseViewHolder {
  @BindView(R.id.member_image)
  public CircleImageView memberImage;
  @BindView(R.id.txt_member_name)
  public TextView memberName;
  @BindView(R.id.txt_member_position)
  public TextView memberPosition;
  /**
   * Bound as a plain View, so any view type with this id is accepted.
   */
  @BindView(R.id.line2)
  public View bottomLine;

  public TournamentDetailMemberStatisticViewHolder(@NonNull View itemView) {
    super(itemView);

  }
}
