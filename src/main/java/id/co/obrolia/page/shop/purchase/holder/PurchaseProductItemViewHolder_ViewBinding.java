/*
 * Fills the eight view fields of a PurchaseProductItemViewHolder from a root view and clears them
 * on unbind. All lookups are optional, so binding never fails because a view is missing; the field
 * just stays null. unbind can run once: it nulls the holder reference first and throws if called
 * again.
 */
package id.co.obrolia.page.shop.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class PurchaseProductItemViewHolder_ViewBinding implements Unbinder {
  private PurchaseProductItemViewHolder target;

  @UiThread
  public PurchaseProductItemViewHolder_ViewBinding(PurchaseProductItemViewHolder target, View source) {
    this.target = target;

    // The string names the field, so a type mismatch on this id reports which field it was meant
    // for.
    target.itemImage = Utils.findOptionalViewAsType(source, R.id.img_item, "field 'itemImage'", ImageView.class);
    target.itemPriceText = Utils.findOptionalViewAsType(source, R.id.tv_item_price, "field 'itemPriceText'", TextView.class);
    target.promoTagImage = Utils.findOptionalViewAsType(source, R.id.img_promo_tag, "field 'promoTagImage'", ImageView.class);
    target.headerText = Utils.findOptionalViewAsType(source, R.id.text_header, "field 'headerText'", TextView.class);
    target.flashTagImage = Utils.findOptionalViewAsType(source, R.id.img_flash_tag, "field 'flashTagImage'", ImageView.class);
    target.flashSaleSection = Utils.findOptionalViewAsType(source, R.id.layout_flash_sale, "field 'flashSaleSection'", ConstraintLayout.class);
    target.quotaText = Utils.findOptionalViewAsType(source, R.id.tv_quota, "field 'quotaText'", TextView.class);
    target.quotaProgress = Utils.findOptionalViewAsType(source, R.id.pb_quota, "field 'quotaProgress'", ProgressBar.class);
  }

  /**
   * Nulls all eight fields so the holder no longer keeps views alive after unbinding.
   */
  @Override
  public void unbind() {
    PurchaseProductItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemPriceText = null;
    target.promoTagImage = null;
    target.headerText = null;
    target.flashTagImage = null;
    target.flashSaleSection = null;
    target.quotaText = null;
    target.quotaProgress = null;
  }
}
