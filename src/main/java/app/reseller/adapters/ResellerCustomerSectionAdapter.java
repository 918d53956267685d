/*
 * Shows customers as one list split into a favourites section followed by an all-customers
 * section, each opened by a header layout, with row taps and star taps forwarded to a
 * ResellerCustomerActionListener. sortContents rebuilds the list order and the header flags on
 * each model. getItemViewType turns those flags into view types 100, 200 or 300, and
 * onCreateViewHolder picks the layout for each type. addContents and updateFavourite both end in
 * sortContents, which keeps the header flags in step with the order.
 */
package app.reseller.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import listener.ResellerCustomerActionListener;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.reseller.customer.holder.ResellerCustomerViewHolder;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ResellerCustomerSectionAdapter extends BaseAdapter<ResellerCustomerModel, ResellerCustomerViewHolder> {

    private ResellerCustomerActionListener listener;

    private void onDetailClick(View view) {
        if (listener != null) {
            ResellerCustomerModel customerModel = (ResellerCustomerModel) view.getTag(R.string.item_1);
            listener.onDetailClicked(customerModel);
        }
    }

    /**
     * Flips the favourite flag on the tagged model and asks the listener, but does not re-sort.
     * The row moves between sections only when updateFavourite is called later.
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

    // Puts favourites first; the first item of each group carries its section header
    private void sortContents() {
        List<ResellerCustomerModel> favouriteList = new ArrayList<>();
        List<ResellerCustomerModel> allList = new ArrayList<>();
        // Each group keeps its relative order from the current list, and both flags are reset on
        // every model so no stale header flag survives a re-sort. Example: [A, B*, C, D*], with
        // stars as favourites, becomes [B*, D*, A, C]; B is flagged as the favourites header and A
        // as the all header.
        for (ResellerCustomerModel customerModel : getContents()) {
            if (customerModel.isFavourite()) {
                if (favouriteList.size() == 0) {
                    customerModel.setHeaderFavourite(true);
                    customerModel.setHeaderAll(false);
                } else {
                    customerModel.setHeaderFavourite(false);
                    customerModel.setHeaderAll(false);
                }
                favouriteList.add(customerModel);
            } else {
                if (allList.size() == 0) {
                    customerModel.setHeaderAll(true);
                    customerModel.setHeaderFavourite(false);
                } else {
                    customerModel.setHeaderAll(false);
                    customerModel.setHeaderFavourite(false);
                }
                allList.add(customerModel);
            }
        }
        // favouriteList and allList hold their own references, so clearing the backing list here
        // does not lose any model.
        getContents().clear();
        getContents().addAll(favouriteList);
        getContents().addAll(allList);
        // The whole list is redrawn because positions and view types can change for many rows at
        // once.
        notifyDataSetChanged();
    }

    /**
     * New models are appended and then the whole list is re-sorted, so each new item lands inside
     * its section rather than at the end.
     */
    public void addContents(List<ResellerCustomerModel> list) {
        getContents().addAll(list);
        sortContents();
    }

    @Override
    public int getItemViewType(int position) {
        // The favourites header flag is checked first. Header rows are still customers and are
        // bound the same way in onBindViewHolder; only their layout differs.
        if (getContent(position).isHeaderFavourite()) {
            return 100;
        }
        if (getContent(position).isHeaderAll()) {
            return 200;
        }
        return 300;
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerCustomerViewHolder holder, int position) {
        ResellerCustomerModel customerModel = getContent(position);
        holder.customerImage.setTitleText(ImageLoader.initials(customerModel.getCustomerName()));
        holder.customerImage.setBackgroundColor(ImageLoader.randomColor());
        holder.customerText.setText(customerModel.getCustomerName());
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
        // getItemViewType returns only 100, 200 or 300, and each maps to its own layout. All three
        // are wrapped in the same ResellerCustomerViewHolder, so the same name, avatar and star
        // views are bound whichever layout is used.
        int resourceLayout = 0;
        if (viewType == 100) {
            // header favourite
            resourceLayout = R.layout.adapter_reseller_customer_favourite;
        } else if (viewType == 200) {
            // header all
            resourceLayout = R.layout.adapter_reseller_customer_all;
        } else if (viewType == 300) {
            // item
            resourceLayout = R.layout.adapter_reseller_customer_item;
        }
        return new ResellerCustomerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(resourceLayout, viewGroup, false));
    }

    /**
     * Sets the flag on the first customer with a matching id, then re-sorts even when no id
     * matched, so the customer moves to its new section and the headers are recomputed. Example:
     * un-favouriting the only favourite leaves favouriteList empty, so no row gets type 100.
     */
    public void updateFavourite(String memberId, boolean isFavourite) {
        int index = 0;
        for (ResellerCustomerModel customer : getContents()) {
            if (StringUtils.equals(customer.getCustomerId(), memberId)) {
                customer.setFavourite(isFavourite);
                getContents().set(index, customer);
                break;
            }
            index++;
        }
        sortContents();
    }

    public ResellerCustomerSectionAdapter setListener(ResellerCustomerActionListener listener) {
        this.listener = listener;
        return this;
    }
}
