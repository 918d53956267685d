package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.reseller.callback.ProductClickCallback;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerProductViewHolder;

/**
 * The reseller's voucher products, one row each (adapter_store_product_search, as the store search
 * rows): name, default price, banner and game art, a ribbon while in maintenance. A tap on the row or
 * its buy button reports the product to the callback.
 */
public class ResellerVoucherAdapter extends BaseAdapter<ProductResponse.Product, ResellerProductViewHolder> {

    private final Context context;
    private ProductClickCallback callback;

    public ResellerVoucherAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(ProductClickCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public ResellerProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_store_product_search, parent, false);
        return new ResellerProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerProductViewHolder holder, int position) {
        ProductResponse.Product product = getContent(position);
        holder.productNameText.setText(product.getName());
        holder.productDescriptionText.setText(product.getPriceDefault());
        holder.maintenanceRibbon.setVisibility(product.isMaintenance() ? View.VISIBLE : View.GONE);
        ImageLoader.loadUrl(context, product.getImageBanner(), holder.bannerImage);
        ImageLoader.loadUrl(context, product.getImage(), holder.gameImage);
        View.OnClickListener click = v -> {
            if (callback != null) callback.onProductClicked(product);
        };
        holder.itemView.setOnClickListener(click);
        holder.buyButton.setOnClickListener(click);
    }
}
