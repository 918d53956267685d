/*
 * Binds the product tile's views onto a PurchaseTelcoProductItemViewHolder and clears them again.
 * Each view is looked up as optional, so an id that is missing from the layout leaves its field
 * null instead of throwing. unbind nulls every field and may be called only once.
 */
package id.co.obrolia.page.shop.purchase_telco.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class PurchaseTelcoProductItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards.
     */
    private PurchaseTelcoProductItemViewHolder target;

    @UiThread
    public PurchaseTelcoProductItemViewHolder_ViewBinding(PurchaseTelcoProductItemViewHolder target, View source) {
        this.target = target;

        // An optional lookup returns null for a missing id, and any null field is left for the
        // holder's code to deal with.
        target.itemImage = Utils.findOptionalViewAsType(source, R.id.img_item, "field 'itemImage'", ImageView.class);
        target.itemPriceText = Utils.findOptionalViewAsType(source, R.id.tv_total_price, "field 'itemPriceText'", TextView.class);
        target.promoTagImage = Utils.findOptionalViewAsType(source, R.id.img_promo_tag, "field 'promoTagImage'", ImageView.class);
        target.headerText = Utils.findOptionalViewAsType(source, R.id.text_header, "field 'headerText'", TextView.class);
        target.flashTagImage = Utils.findOptionalViewAsType(source, R.id.img_flash_tag, "field 'flashTagImage'", ImageView.class);
        target.flashSaleSection = Utils.findOptionalViewAsType(source, R.id.layout_flash_sale, "field 'flashSaleSection'", ConstraintLayout.class);
        target.quotaText = Utils.findOptionalViewAsType(source, R.id.tv_quota, "field 'quotaText'", TextView.class);
        target.quotaProgress = Utils.findOptionalViewAsType(source, R.id.pb_quota, "field 'quotaProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PurchaseTelcoProductItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        // Dropping the references lets the holder stop keeping the item views.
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
