/*
 * Lists telco products under section headers and keeps the chosen product through each model's
 * selected flag, in the same way as ProductItemAdapter but for telco models. Models without a
 * telco product become header rows. A tap clears and sets the selection and passes the model to
 * the callback. selectTelcoById sets the selection from an id without telling the callback, and
 * the getters read the flags back.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.shop.purchase.holder.PurchaseProductItemViewHolder;
import id.co.obrolia.page.shop.purchase.model.PurchaseProductItemV2Model;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseItemV2Callback;

public class ProductTelcoAdapter extends BaseAdapter<PurchaseProductItemV2Model, PurchaseProductItemViewHolder> {
    private static final int PRODUCT_HEADER = 10;
    private static final int PRODUCT_ITEM = 11;

    private Context context;
    private PurchaseItemV2Callback listener;

    public ProductTelcoAdapter(Context context, PurchaseItemV2Callback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * onCleared is sent before the toggle and onProductItemV2Selected after it, with the model
     * from tag item_2; item_1 holds the position.
     */
    private void onTelcoClicked(View view) {
        listener.onCleared();
        toggleTelcoSelection((int) view.getTag(R.string.item_1), (PurchaseProductItemV2Model) view.getTag(R.string.item_2));
        if (listener != null) {
            listener.onProductItemV2Selected((PurchaseProductItemV2Model) view.getTag(R.string.item_2));
        }
    }

    /**
     * Unselects every row, then flips the tapped model's flag and stores it at position.
     * notifyDataSetChanged redraws all rows because the old selection could be anywhere.
     */
    private void toggleTelcoSelection(int position, PurchaseProductItemV2Model productItemModel) {
        int index = 0;
        for (PurchaseProductItemV2Model purchaseProductItemModel : getContents()) {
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
     * First selected model in list order, or null if none is selected.
     */
    public PurchaseProductItemV2Model getSelectedTelco() {
        for (PurchaseProductItemV2Model selectedTelco : getContents()) {
            if (selectedTelco.isSelected())
                return selectedTelco;
        }
        return null;
    }

    public boolean hasSelectedTelco() {
        for (PurchaseProductItemV2Model selectedTelco : getContents()) {
            if (selectedTelco.isSelected())
                return true;
        }

        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseProductItemViewHolder holder, int position) {
        PurchaseProductItemV2Model productItem = getContent(position);

        // Header rows get only their text and no click listener.
        if (getItemViewType(position) == PRODUCT_HEADER) {
            holder.headerText.setText(productItem.getHeader());
        } else {
            ProductTelcoResponse.ProductTelco item = productItem.getProductTelco();

            ImageLoader.loadUrl(context, item.getImage(), holder.itemImage);
            holder.itemPriceText.setText(item.getName());

            if (productItem.isSelected()) {
                holder.itemView.setBackgroundResource(R.drawable.bg_product_item_selected);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_product_item_unselected);
            }

            // The promo check reads the model's own flag, not the telco product's.
            if (productItem.isPromo()) {
                holder.promoTagImage.setVisibility(View.VISIBLE);
            } else {
                holder.promoTagImage.setVisibility(View.GONE);
                holder.flashTagImage.setVisibility(View.GONE);
                holder.flashSaleSection.setVisibility(View.GONE);
            }

            holder.itemView.setTag(R.string.item_1, position);
            holder.itemView.setTag(R.string.item_2, getContent(position));
            holder.itemView.setOnClickListener(v -> onTelcoClicked(v));
        }
    }

    @NonNull
    @Override
    public PurchaseProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int itemLayoutId = viewType == PRODUCT_HEADER ? R.layout.adapter_purchase_header : R.layout.adapter_purchase_product_item;

        return new PurchaseProductItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (getContent(position).getProductTelco() != null)
            return PRODUCT_ITEM;
        return PRODUCT_HEADER;
    }

    /**
     * Marks every row with a matching id as selected and redraws only the last match; with no
     * match, row 0 is redrawn. Other rows keep their flags and the callback is not called.
     */
    public void selectTelcoById(String telcoId) {
        int index = 0;
        int selectedIndex = 0;
        while (index < getItemCount()) {
            if (getContent(index).getProductTelco() != null) {
                if (StringUtils.equals(telcoId, getContent(index).getProductTelco().getId())) {
                    getContent(index).setSelected(true);
                    selectedIndex = index;
                }
            }

            index++;
        }
        notifyItemChanged(selectedIndex);
    }

    /**
     * Unselects every row and redraws the full list.
     */
    public void clearTelcoSelection() {
        int index = 0;
        List<PurchaseProductItemV2Model> productItems = getContents();
        while (index < productItems.size()) {
            productItems.get(index).setSelected(false);
            getContents().set(index, productItems.get(index));
            index++;
        }
        notifyDataSetChanged();
    }
}
