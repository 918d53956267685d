package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.base.BaseViewHolder;

public class TournamentOfflineTicketViewHolder extends BaseViewHolder {
  @BindView
  public TextView productNameText;
  @BindView
  public ImageView itemImage;
  @BindView
  public TextView itemNameText;
  @BindView
  public TextView itemPriceText;
  @BindView
  public Button buyButton;
  @BindView
  public CircleImageView productImage;

  public TournamentOfflineTicketViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
