/*
 * Renders one telco product tile: its image, its name, a selected or unselected background and,
 * for promos, either a promo tag or a flash-sale section with a quota bar. The view fields are
 * bound as optional, but bindProduct dereferences every one of them except headerText, so the item
 * layout must contain them. Every visibility is set on each bind, because holders are recycled.
 */
package id.co.obrolia.page.shop.purchase_telco.holder;

import android.content.Context;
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
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoProductItemModel;

import org.apache.commons.lang3.StringUtils;

public class PurchaseTelcoProductItemViewHolder extends BaseViewHolder {

    /**
     * Nullable because the binding looks these views up optionally.
     */
    @BindView(R.id.img_item) @Nullable public ImageView itemImage;

    @BindView(R.id.tv_total_price) @Nullable public TextView itemPriceText;

    @BindView(R.id.img_promo_tag) @Nullable public ImageView promoTagImage;

    @BindView(R.id.text_header) @Nullable public TextView headerText;

    @BindView(R.id.img_flash_tag) @Nullable public ImageView flashTagImage;

    @BindView(R.id.layout_flash_sale) @Nullable public ConstraintLayout flashSaleSection;

    @BindView(R.id.tv_quota) @Nullable public TextView quotaText;

    @BindView(R.id.pb_quota) @Nullable public ProgressBar quotaProgress;


    public PurchaseTelcoProductItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindProduct(Context context, PurchaseTelcoProductItemModel product) {
        ProductTelcoResponse.ProductTelco productTelco = product.getProductTelco();
        ImageLoader.loadUrl(context, productTelco.getImage(), itemImage);
        // This text view shows the product's name.
        itemPriceText.setText(productTelco.getName());

        if (product.isSelected()) {
            itemView.setBackgroundResource(R.drawable.bg_product_item_selected);
        } else {
            itemView.setBackgroundResource(R.drawable.bg_product_item_unselected);
        }

        // A promo shows the promo tag by default; the flash-sale check below may switch it to the
        // flash layout.
        if (product.isPromo()) {
            promoTagImage.setVisibility(View.VISIBLE);
            flashTagImage.setVisibility(View.GONE);
            flashSaleSection.setVisibility(View.GONE);

            // StringUtils.equals treats a null promo type as not equal, so a null type keeps the
            // plain promo tag.
            if (StringUtils.equals(product.getPromoType(), "flashsale")) {
                promoTagImage.setVisibility(View.GONE);
                flashTagImage.setVisibility(View.VISIBLE);
                flashSaleSection.setVisibility(View.VISIBLE);

                // The available count is formatted into the quota label as a string.
                quotaText.setText(context.getString(R.string.store_label_limited_time_offer_quota, String.valueOf(product.getProductTelco().getAvailable())));
                // The maximum must be set first, otherwise the progress is clamped to the previous maximum.
                quotaProgress.setMax(product.getProductTelco().getQuota().getQuota());
                // For example, a quota of 100 with 30 available draws the bar 30 percent full.
                quotaProgress.setProgress(product.getProductTelco().getAvailable());
            }
        } else {
            // A non-promo item hides all three promo views, so a recycled holder does not keep
            // tags from a previous item.
            promoTagImage.setVisibility(View.GONE);
            flashTagImage.setVisibility(View.GONE);
            flashSaleSection.setVisibility(View.GONE);
        }
    }
}
