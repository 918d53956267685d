/*
 * Shows telco product rows mixed with header rows, the type chosen per item by whether
 * getProductTelco() is null. Product rows carry their position and model as view tags. A click
 * reads them back, lets selectProduct make that model the only possible selected one and redraw
 * the list, then passes the model to the PaymentChannelView.
 */
package app.telco.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.shop.telco.PaymentChannelView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.shop.purchase_telco.holder.PurchaseTelcoProductItemViewHolder;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoProductItemModel;

public class PurchaseTelcoAdapter extends BaseAdapter<PurchaseTelcoProductItemModel, PurchaseTelcoProductItemViewHolder> {
    /**
     * May be null; onItemClick checks it before calling.
     */
    private PaymentChannelView listener;

    public PurchaseTelcoAdapter(Context context, PaymentChannelView listener) {
        this.listener = listener;
        this.context = context;
    }

    private Context context;

    @NonNull
    @Override
    public PurchaseTelcoProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 10 inflates the header layout; every other type inflates the product layout.
        int layout = viewType == 10 ? R.layout.adapter_purchase_header : R.layout.adapter_purchase_product_item;
        return new PurchaseTelcoProductItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    // 11 = product row, 10 = header row
    @Override
    public int getItemViewType(int position) {
        return getContent(position).getProductTelco() != null ? 11 : 10;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseTelcoProductItemViewHolder holder, int position) {
        PurchaseTelcoProductItemModel content = getContent(position);

        int type = getItemViewType(position);

        // Header rows only set their text and get no tags or click listener.
        if (type == 10) {
            holder.headerText.setText(content.getHeader());
        } else {
            holder.bindProduct(context, content);
            // Tags are rewritten on every bind, so after notifyDataSetChanged the stored position
            // matches the row's current index.
            holder.itemView.setTag(R.string.item_1, position);
            holder.itemView.setTag(R.string.item_2, content);
            holder.itemView.setOnClickListener(this::onItemClick);
        }
    }

    public void clearSelection() {
        for (PurchaseTelcoProductItemModel content : getContents()) {
            content.setSelected(false);
        }

        notifyDataSetChanged();
    }

    private void selectProduct(int position, PurchaseTelcoProductItemModel value) {
        int i = 0;

        for (PurchaseTelcoProductItemModel content : getContents()) {
            // Clears every model, headers included, so afterwards no model other than value can be
            // selected.
            content.setSelected(false);
            getContents().set(i, content);
            i++;
        }

        if (value.isSelected()) {
            value.setSelected(false);
        } else {
            value.setSelected(true);
        }

        getContents().set(position, value);
        // Redraws all rows, since the previously selected row is not tracked.
        notifyDataSetChanged();
    }

    private void onItemClick(View view) {
        int index = (int) view.getTag(R.string.item_1);
        PurchaseTelcoProductItemModel value = (PurchaseTelcoProductItemModel) view.getTag(R.string.item_2);
        selectProduct(index, value);

        if (listener != null) {
            // The listener receives the same model object read from the tag, after selectProduct
            // has updated its selected flag.
            listener.onProductItemSelected((PurchaseTelcoProductItemModel) view.getTag(R.string.item_2));
        }

    }
}
