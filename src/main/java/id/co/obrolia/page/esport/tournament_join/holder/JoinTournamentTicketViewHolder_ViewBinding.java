package id.co.obrolia.page.esport.tournament_join.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import ui.click.ViewBindingUtils;

/**
 * Assigns the six ticket fields from the row view. Every lookup is required, so each id must exist
 * in the row layout with the declared type.
 */
public class JoinTournamentTicketViewHolder_ViewBinding implements Unbinder {
  private JoinTournamentTicketViewHolder ticketViewHolder;

  @UiThread
  public JoinTournamentTicketViewHolder_ViewBinding(JoinTournamentTicketViewHolder target,
      View source) {
    ticketViewHolder = target;

    target.productNameText = ViewBindingUtils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.itemImage = ViewBindingUtils.findRequiredViewAsType(source, R.id.image_item, "field 'itemImage'", ImageView.class);
    target.itemNameText = ViewBindingUtils.findRequiredViewAsType(source, R.id.text_item_name, "field 'itemNameText'", TextView.class);
    target.itemPriceText = ViewBindingUtils.findRequiredViewAsType(source, R.id.text_item_price, "field 'itemPriceText'", TextView.class);
    target.buyButton = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_buy, "field 'buyButton'", Button.class);
    // The layout must declare productImage as a CircleImageView. A plain ImageView there fails the
    // cast.
    target.productImage = ViewBindingUtils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
  }
}
