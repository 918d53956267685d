/*
 * Lists purchasable products under section headers and tracks the chosen product through each
 * model's selected flag. A model with no product item is a header row and gets the header layout.
 * Every other row shows the product's image, name, promo or flash-sale tags, and a remaining-quota
 * bar. A tap clears the selection, sets it again and reports the model through the callback.
 * selectProductById and checkProductById set the selection from an id, and the getter, the check
 * and clearProductSelection read or reset it.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.shop.purchase.holder.PurchaseProductItemViewHolder;
import id.co.obrolia.page.shop.purchase.model.PurchaseProductItemModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseItemCallback;

public class ProductItemAdapter extends BaseAdapter<PurchaseProductItemModel, PurchaseProductItemViewHolder> {
    /**
     * The two values returned by getItemViewType; onCreateViewHolder picks the layout from them.
     */
    private static final int PRODUCT_HEADER = 10;
    private static final int PRODUCT_ITEM = 11;

    private Context context;
    private PurchaseItemCallback listener;

    public ProductItemAdapter(Context context, PurchaseItemCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The callback hears onCleared before the new selection is made, then onProductItemSelected
     * with the tapped model. Here tag item_1 holds the position and item_2 the model, the reverse
     * of PaymentMethodAdapter.
     */
    private void onProductClicked(View view) {
        if (listener != null) {
            listener.onCleared();
        }
        toggleProductSelection((int) view.getTag(R.string.item_1), (PurchaseProductItemModel) view.getTag(R.string.item_2));
        if (listener != null) {
            listener.onProductItemSelected((PurchaseProductItemModel) view.getTag(R.string.item_2));
        }
    }

    /**
     * After the loop every row is unselected; then the tapped model's flag is flipped and written
     * back at position. The whole list is redrawn because any row may have lost its selection.
     */
    private void toggleProductSelection(int position, PurchaseProductItemModel productItemModel) {
        int index = 0;
        for (PurchaseProductItemModel purchaseProductItemModel : getContents()) {
            purchaseProductItemModel.setSelected(false);
            getContents().set(index, purchaseProductItemModel);
            index++;
        }

        if (productItemModel.isSelected()) {
            productItemModel.setSelected(false);
        } else {
            productItemModel.setSelected(true);
        }

        getContents().set(position, productItemModel);
        notifyDataSetChanged();
    }

    /**
     * Marks every item whose id matches as selected and reports each one to the callback, without
     * clearing other rows. Only the last match is redrawn. When nothing matches, selectedIndex
     * stays 0 and row 0 is refreshed. StringUtils.equals lets a null id match only items whose id
     * is also null.
     */
    public void selectProductById(String productId) {
        int index = 0;
        int selectedIndex = 0;
        while (index < getItemCount()) {
            if (getContent(index).getProductItem() != null) {
                if (StringUtils.equals(productId, getContent(index).getProductItem().getId())) {
                    getContent(index).setSelected(true);
                    if (listener != null) {
                        listener.onProductItemSelected(getContent(index));
                    }
                    selectedIndex = index;
                }
            }

            index++;
        }
        notifyItemChanged(selectedIndex);
    }

    /**
     * Returns the first selected model in list order, or null when nothing is selected or the list
     * is empty.
     */
    public PurchaseProductItemModel getSelectedProduct() {
        for (PurchaseProductItemModel selectedProduct : getContents()) {
            if (selectedProduct.isSelected())
                return selectedProduct;
        }
        return null;
    }

    public boolean hasSelectedProduct() {
        for (PurchaseProductItemModel selectedProduct : getContents()) {
            if (selectedProduct.isSelected())
                return true;
        }

        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseProductItemViewHolder holder, int position) {
        PurchaseProductItemModel productItem = getContent(position);

        // Header rows get only their text; no product fields, tags or click listener are set on
        // them.
        if (getItemViewType(position) == PRODUCT_HEADER) {
            holder.headerText.setText(productItem.getHeader());
        } else {
            // Not null here, because getItemViewType returns PRODUCT_ITEM only when the product
            // item exists.
            ProductItemResponse.ProductItem item = productItem.getProductItem();

            ImageLoader.loadUrl(context, item.getImage(), holder.itemImage);
            holder.itemPriceText.setText(item.getName());

            if (productItem.isSelected()) {
                holder.itemView.setBackgroundResource(R.drawable.bg_product_item_selected_red_outline);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_product_item_unselected);
            }

            // Reset to enabled before the promo checks, because holders are reused and a sold-out
            // flash-sale row may have left them disabled.
            holder.itemView.setEnabled(true);
            holder.itemPriceText.setEnabled(true);
            holder.quotaText.setEnabled(true);

        if (item.isPromo()) {
              holder.promoTagImage.setVisibility(View.VISIBLE);
              holder.flashTagImage.setVisibility(View.GONE);
              holder.flashSaleSection.setVisibility(View.GONE);

            // A flash sale replaces the promo tag with the flash tag and shows the quota section.
            // With quota 50 and 20 available, the bar shows 20 of 50 and the text shows 20. When
            // none are available, the row's views are disabled.
            if (StringUtils.equals(item.getPromoType(),"flashsale")){
                holder.promoTagImage.setVisibility(View.GONE);
                holder.flashTagImage.setVisibility(View.VISIBLE);
                holder.flashSaleSection.setVisibility(View.VISIBLE);
                holder.quotaText.setText(context.getString(R.string.store_label_limited_time_offer_quota, String.valueOf(productItem.getProductItem().getAvailable())));
                holder.quotaProgress.setMax(productItem.getProductItem().getQuota());
                holder.quotaProgress.setProgress(productItem.getProductItem().getAvailable());

                if (productItem.getProductItem().getAvailable() == 0) {
                    holder.itemView.setEnabled(false);
                    holder.itemPriceText.setEnabled(false);
                    holder.quotaText.setEnabled(false);

                } else {
                    holder.itemView.setEnabled(true);
                    holder.itemPriceText.setEnabled(true);
                    holder.quotaText.setEnabled(true);
                }
            }
          }else {
              holder.promoTagImage.setVisibility(View.GONE);
              holder.flashTagImage.setVisibility(View.GONE);
              holder.flashSaleSection.setVisibility(View.GONE);
          }

            // Position and model are stored for onProductClicked, which receives only the view.
            holder.itemView.setTag(R.string.item_1, position);
            holder.itemView.setTag(R.string.item_2, getContent(position));
            holder.itemView.setOnClickListener(v -> onProductClicked(v));
        }
    }

    @NonNull
    @Override
    public PurchaseProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one holder class; header and product rows differ only in layout.
        int itemLayoutId = viewType == PRODUCT_HEADER ? R.layout.adapter_purchase_header : R.layout.adapter_purchase_product_item;

        return new PurchaseProductItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (getContent(position).getProductItem() != null)
            return PRODUCT_ITEM;
        return PRODUCT_HEADER;
    }

    /**
     * Matches ids the same way as selectProductById but does not tell the callback, so the
     * selection is set silently.
     */
    public void checkProductById(String productId) {
        int index = 0;
        int selectedIndex = 0;
        while (index < getItemCount()) {
            if (getContent(index).getProductItem() != null) {
                if (StringUtils.equals(productId, getContent(index).getProductItem().getId())) {
                    getContent(index).setSelected(true);
                    selectedIndex = index;
                }
            }

            index++;
        }
        notifyItemChanged(selectedIndex);
    }

    /**
     * Unselects every model and redraws the whole list; the callback is not told.
     */
    public void clearProductSelection() {
        int index = 0;
        List<PurchaseProductItemModel> productItems = getContents();
        while (index < productItems.size()) {
            productItems.get(index).setSelected(false);
            getContents().set(index, productItems.get(index));
            index++;
        }
        notifyDataSetChanged();
    }
}
