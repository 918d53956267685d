/*
 * Holds the views of an offline ticket row (product name and round product image, item image, name
 * and price, and a buy button), all of which its binding requires.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class TournamentOfflineTicketViewHolder extends BaseViewHolder {
  @BindView(R.id.text_product_name)
  public TextView productNameText;
  @BindView(R.id.image_item)
  public ImageView itemImage;
  @BindView(R.id.text_item_name)
  public TextView itemNameText;
  @BindView(R.id.text_item_price)
  public TextView itemPriceText;
  /**
   * Non-null after binding, since the binding requires button_buy.
   */
  @BindView(R.id.button_buy)
  public Button buyButton;
  @BindView(R.id.image_product)
  public CircleImageView productImage;

  public TournamentOfflineTicketViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
