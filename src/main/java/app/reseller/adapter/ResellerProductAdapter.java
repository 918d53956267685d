/*
 * Shows store product search results as cards, with a load-more row (type 404) among product items
 * (type 701). Binding fills a product card with its name, default price and two images. Products
 * under maintenance get grayed images and a ribbon. The card and its buy button are tagged with
 * the product, so either click opens purchase through the optional ProductSearchView listener.
 */
package app.reseller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import search.ProductSearchView;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerProductViewHolder;
import id.co.obrolia.page.shop.search.model.StoreSearchModel;

public class ResellerProductAdapter extends BaseAdapter<StoreSearchModel, ResellerProductViewHolder> {

    private Context context;
    private ProductSearchView listener;

    public ResellerProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public ResellerProductAdapter setListener(ProductSearchView listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The card and the buy button both lead to openPurchase with the same product, and clicks are
     * ignored when no listener is set.
     */
    private void onItemClick(View view) {
        if (listener != null) {
            listener.openPurchase((ProductResponse.Product) view.getTag(R.string.item_1));
        }
    }

    private void onBuyClick(View view) {
        if (listener != null) {
            listener.openPurchase((ProductResponse.Product) view.getTag(R.string.item_1));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerProductViewHolder holder, int position) {
        // only product items (701) are bound
        if (getItemViewType(position) != 701) return;
        // Only the product part of the search model is used.
        ProductResponse.Product content = getContent(position).getProduct();

        // Both branches set the grayscale and ribbon state, so a recycled holder never keeps the
        // previous product's look.
        if (content.isMaintenance()) {
            new ImageLoader().applyGrayscale(holder.bannerImage);
            new ImageLoader().applyGrayscale(holder.gameImage);
            holder.maintenanceRibbon.setVisibility(View.VISIBLE);
        } else {
            new ImageLoader().removeGrayscale(holder.bannerImage);
            new ImageLoader().removeGrayscale(holder.gameImage);
            holder.maintenanceRibbon.setVisibility(View.GONE);
        }
        holder.productNameText.setText(content.getName());
        // The description text shows the default price.
        holder.productDescriptionText.setText(content.getPriceDefault());
        ImageLoader.loadUrl(context, content.getImageBanner(), holder.bannerImage);
        ImageLoader.loadUrl(context, content.getImage(), holder.gameImage);

        holder.itemView.setTag(R.string.item_1, content);
        holder.itemView.setOnClickListener(v -> onItemClick(v));
        holder.buyButton.setTag(R.string.item_1, content);
        holder.buyButton.setOnClickListener(v -> onBuyClick(v));
    }

    @NonNull
    @Override
    public ResellerProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        @LayoutRes int layout = 0;
        // Maps 701 to the product layout and 404 to the load-more row.
        switch (i) {
            case 701:
                layout = R.layout.adapter_store_product_search;
                break;
            case 404:
                layout = R.layout.adapter_item_load_more;
                break;
        }
        View layoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(layout, viewGroup, false);
        return new ResellerProductViewHolder(layoutView);
    }

    @Override
    public void removeLoadMore() {
        // Removes only the first load-more item, if one exists.
        int removedIndex = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (getContent(i).getViewType() == 404) {
                removedIndex = i;
                break;
            }
        }
        if (removedIndex != -1) {
            remove(removedIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the model's getViewType, and both binding and layout choice
        // follow it.
        return getContent(position).getViewType();
    }
}
