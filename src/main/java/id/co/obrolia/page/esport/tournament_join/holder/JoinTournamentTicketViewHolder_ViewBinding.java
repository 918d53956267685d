/*
 * Looks up the six ticket item views by id and assigns them to the holder's public fields, then
 * nulls them in unbind; this binding attaches no listeners.
 */
package id.co.obrolia.page.esport.tournament_join.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class JoinTournamentTicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private JoinTournamentTicketViewHolder ticketViewHolder;

  @UiThread
  public JoinTournamentTicketViewHolder_ViewBinding(JoinTournamentTicketViewHolder target,
      View source) {
    ticketViewHolder = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these six views fails at construction.
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'itemImage'", ImageView.class);
    target.itemNameText = Utils.findRequiredViewAsType(source, R.id.text_item_name, "field 'itemNameText'", TextView.class);
    target.itemPriceText = Utils.findRequiredViewAsType(source, R.id.text_item_price, "field 'itemPriceText'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buyButton'", Button.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    JoinTournamentTicketViewHolder target = this.ticketViewHolder;
    // A second unbind hits this check, because the holder reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.ticketViewHolder = null;

    target.productNameText = null;
    target.itemImage = null;
    target.itemNameText = null;
    target.itemPriceText = null;
    target.buyButton = null;
    target.productImage = null;
  }
}
