/*
 * Keeps the views of one product tile: image, price, promo and flash-sale tags, a header, and a
 * quota text with a progress bar. Every field is @Nullable and bound as optional, so a layout may
 * leave out any of them and callers must check for null before use.
 */
package id.co.obrolia.page.shop.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class PurchaseProductItemViewHolder extends BaseViewHolder {

    @BindView(R.id.img_item)
    @Nullable
    public ImageView itemImage;
    @BindView(R.id.tv_item_price)
    @Nullable
    public TextView itemPriceText;
    @BindView(R.id.img_promo_tag)
    @Nullable
    public ImageView promoTagImage;
    @BindView(R.id.text_header)
    @Nullable
    public TextView headerText;
    @BindView(R.id.img_flash_tag)
    @Nullable
    public ImageView flashTagImage;
    @BindView(R.id.layout_flash_sale)
    @Nullable
    public ConstraintLayout flashSaleSection;
    @BindView(R.id.tv_quota)
    @Nullable
    public TextView quotaText;
    @BindView(R.id.pb_quota)
    @Nullable
    public ProgressBar quotaProgress;

    /**
     * Only hands the item view to the base class; the fields are set by the binding class.
     */
    public PurchaseProductItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
