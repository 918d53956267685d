/*
 * Binds the six views of a TournamentOfflineTicketViewHolder and clears them on unbind. All
 * lookups are required, so the ticket row layout must contain every id with the right view class,
 * or binding throws IllegalStateException naming the field.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentOfflineTicketViewHolder_ViewBinding implements Unbinder {
  private TournamentOfflineTicketViewHolder target;

  @UiThread
  public TournamentOfflineTicketViewHolder_ViewBinding(TournamentOfflineTicketViewHolder target,
      View source) {
    this.target = target;

    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name,
        "field 'productNameText'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'itemImage'",
        ImageView.class);
    target.itemNameText = Utils.findRequiredViewAsType(source, R.id.text_item_name,
        "field 'itemNameText'", TextView.class);
    target.itemPriceText = Utils.findRequiredViewAsType(source, R.id.text_item_price,
        "field 'itemPriceText'", TextView.class);
    // buyButton is typed as Button, so a different view class under button_buy fails here.
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buyButton'",
        Button.class);
    // productImage is a CircleImageView while itemImage is a plain ImageView, so swapping the view
    // classes in the layout breaks binding.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product,
        "field 'productImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TournamentOfflineTicketViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // Nulling these fields drops the holder's references to the row's views.
    target.productNameText = null;
    target.itemImage = null;
    target.itemNameText = null;
    target.itemPriceText = null;
    target.buyButton = null;
    target.productImage = null;
  }
}
