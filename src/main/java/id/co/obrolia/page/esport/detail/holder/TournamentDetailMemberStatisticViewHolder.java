package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailMemberStatisticViewHolder extends BaseViewHolder {
  @BindView
  public CircleImageView memberImage;
  @BindView
  public TextView memberName;
  @BindView
  public TextView memberPosition;
  @BindView
  public View bottomLine;

  public TournamentDetailMemberStatisticViewHolder(@NonNull View itemView) {
    super(itemView);

  }
}
