/*
 * Shows customers as rows with an initials avatar, the name and a favourite star, and forwards two
 * kinds of tap to a ResellerCustomerListener. Each bind tags both the row and the star button with
 * the bound model under R.string.item_1, and the click handlers read it back from the tapped view.
 * A star tap flips the model's favourite flag locally before asking the listener. updateFavourite
 * lets the caller set a flag by customer id and redraw just that row.
 */
package app.reseller.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import listener.ResellerCustomerListener;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.reseller.customer.holder.ResellerCustomerViewHolder;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

import org.apache.commons.lang3.StringUtils;

public class ResellerCustomerAdapter extends BaseAdapter<ResellerCustomerModel, ResellerCustomerViewHolder> {

    private ResellerCustomerListener listener;

    private void onDetailClick(View view) {
        if (listener != null) {
            ResellerCustomerModel customerModel = (ResellerCustomerModel) view.getTag(R.string.item_1);
            listener.onCustomerClicked(customerModel);
        }
    }

    /**
     * The flag is flipped on the shared model object before the listener is told, so the listener
     * receives the requested new state. The star icon only changes when the row is rebound, for
     * example after updateFavourite.
     */
    private void onFavouriteClick(View view) {
        if (listener != null) {
            ResellerCustomerModel customerModel = (ResellerCustomerModel) view.getTag(R.string.item_1);
            if (customerModel.isFavourite()) {
                customerModel.setFavourite(false);
            } else {
                customerModel.setFavourite(true);
            }
            listener.onFavouriteRequested(customerModel);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerCustomerViewHolder holder, int position) {
        ResellerCustomerModel customerModel = getContent(position);
        holder.customerImage.setTitleText(ImageLoader.initials(customerModel.getCustomerName()));
        holder.customerImage.setBackgroundColor(ImageLoader.randomColor());
        holder.customerText.setText(customerModel.getCustomerName());
        // The icon is chosen on every bind so a recycled row never keeps the star of the customer
        // it showed before.
        if (customerModel.isFavourite()) {
            holder.favouriteButton.setImageResource(R.drawable.ic_star_69707e_24dp);
        } else {
            holder.favouriteButton.setImageResource(R.drawable.ic_star_border_69707e_24dp);
        }
        holder.itemView.setTag(R.string.item_1, customerModel);
        holder.itemView.setOnClickListener(view -> onDetailClick(view));
        holder.favouriteButton.setTag(R.string.item_1, customerModel);
        holder.favouriteButton.setOnClickListener(view -> onFavouriteClick(view));
    }

    @NonNull
    @Override
    public ResellerCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ResellerCustomerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_reseller_customer_item, viewGroup, false));
    }

    /**
     * Finds the first customer whose id equals memberId, sets the flag and redraws only that row.
     * StringUtils.equals treats two nulls as equal. If no id matches, nothing changes. Example:
     * with ids [a, b, c] and memberId b, index reaches 1 and only row 1 is notified.
     */
    public void updateFavourite(String memberId, boolean isFavourite) {
        int index = 0;
        for (ResellerCustomerModel customer : getContents()) {
            if (StringUtils.equals(customer.getCustomerId(), memberId)) {
                customer.setFavourite(isFavourite);
                getContents().set(index, customer);
                notifyItemChanged(index);
                // Stopping at the first match means duplicate ids after it keep their old flag.
                break;
            }
            index++;
        }
    }

    public ResellerCustomerAdapter setListener(ResellerCustomerListener listener) {
        this.listener = listener;
        return this;
    }
}
