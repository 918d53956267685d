/*
 * Binds customer models into clickable rows showing the name and an initials avatar, and reports a
 * tapped row's model to a search callback. onBindViewHolder stores each row's model as a view tag
 * under R.string.item_1, and onItemClick reads that same tag back, so the tag key on both sides
 * has to match. The callback is set through setListener, which returns the adapter for chaining;
 * taps before a listener is set do nothing.
 */
package app.reseller.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import listener.ResellerCustomerSearchCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.reseller.customer.holder.ResellerAddExistingCustomerViewHolder;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

public class ResellerAddExistingCustomerAdapter extends BaseAdapter<ResellerCustomerModel, ResellerAddExistingCustomerViewHolder> {

    private ResellerCustomerSearchCallback listener;

    /**
     * Reads the model from the tapped view's tag instead of using an adapter position, so the
     * click reports whatever model the recycled row was last bound to.
     */
    private void onItemClick(View view) {
        if (listener != null) {
            ResellerCustomerModel customerModel = (ResellerCustomerModel) view.getTag(R.string.item_1);
            listener.onCustomerClicked(customerModel);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerAddExistingCustomerViewHolder holder, int position) {
        ResellerCustomerModel customerModel = getContent(position);
        holder.customerImage.setTitleText(ImageLoader.initials(customerModel.getCustomerName()));
        // The avatar colour comes from ImageLoader.randomColor on each bind, not from the model.
        holder.customerImage.setBackgroundColor(ImageLoader.randomColor());
        holder.customerText.setText(customerModel.getCustomerName());
        holder.itemView.setTag(R.string.item_1, customerModel);
        holder.itemView.setOnClickListener(view -> onItemClick(view));
    }

    @NonNull
    @Override
    public ResellerAddExistingCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ResellerAddExistingCustomerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_reseller_add_existing_customer, viewGroup, false));
    }

    /**
     * Returns this so the adapter can be built and configured in one expression.
     */
    public ResellerAddExistingCustomerAdapter setListener(ResellerCustomerSearchCallback listener) {
        this.listener = listener;
        return this;
    }
}
