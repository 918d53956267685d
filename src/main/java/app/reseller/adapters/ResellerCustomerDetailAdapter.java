/*
 * Binds a customer's purchase entries to cards that show the product image and name, the user id,
 * and either contact details or a game identity, plus a buy-again button. The context passed to
 * the constructor is used only for image loading. On a buy-again tap, the CustomerInfo tagged on
 * the button during bind is handed to the listener's forwardCustomerInfo. Views are recycled, so
 * each bind overwrites or clears the fields it fills.
 */
package app.reseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import listener.ResellerCustomerDetailListener;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.profile.reseller.customer.holder.ResellerCustomerDetailViewHolder;

import org.apache.commons.lang3.StringUtils;

public class ResellerCustomerDetailAdapter extends BaseAdapter<ResellerCustomerResponse.CustomerInfo, ResellerCustomerDetailViewHolder> {

    private ResellerCustomerDetailListener listener;
    private Context context;

    public ResellerCustomerDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the CustomerInfo tagged on the button during bind. With no listener set, the tap does
     * nothing.
     */
    private void onBuyAgainClick(View view) {
        if (listener != null) {
            ResellerCustomerResponse.CustomerInfo customer = (ResellerCustomerResponse.CustomerInfo) view.getTag(R.string.item_1);
            listener.forwardCustomerInfo(customer);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ResellerCustomerDetailViewHolder holder, int position) {
        // Rows whose value is null get their texts cleared and no image or buy-again listener.
        ResellerCustomerResponse.CustomerInfo customerInfo = getContent(position);
        ResellerCustomerResponse.Value data = customerInfo.getValue();
        if (data != null) {
            // The image is loaded only when a URL is present; an empty URL leaves the image view
            // as it is.
            if (StringUtils.isNotEmpty(data.getProductImage())) {
                ImageLoader.loadUrl(context, data.getProductImage(), holder.productImage);
            }
            holder.productText.setText(data.getProductName());
            holder.userIdText.setText(data.getUserId());
            // A non-empty email decides which fields are filled: email and phone here, the game
            // identity in the else branch.
            if (StringUtils.isNotEmpty(data.getEmail())) {
                holder.dtuView.setVisibility(View.VISIBLE);
                holder.voucherView.setVisibility(View.GONE);
                holder.emailText.setText(data.getEmail());
                holder.phoneNumberText.setText(data.getPhone());
            } else {
                holder.dtuView.setVisibility(View.VISIBLE);
                holder.voucherView.setVisibility(View.GONE);
                // Builds the game identity from the game id, then adds a space and the zone id
                // only when both are non-empty; a zone id without a game id is dropped. Example:
                // gameId 12345 and zoneId 678 give "12345 678", while an empty gameId gives "".
                String gameIdentity = "";
                if (StringUtils.isNotEmpty(data.getGameId())) {
                    gameIdentity = gameIdentity + data.getGameId();
                    if (StringUtils.isNotEmpty(data.getZoneId())) {
                        gameIdentity = gameIdentity + " " + data.getZoneId();
                    }
                }
                holder.gameIdText.setText(gameIdentity);
            }
            // The whole CustomerInfo, not just its value, is tagged so that onBuyAgainClick can
            // forward it.
            holder.buyAgainButton.setTag(R.string.item_1, customerInfo);
            holder.buyAgainButton.setOnClickListener(view -> onBuyAgainClick(view));
        } else {
            holder.productText.setText("");
            holder.userIdText.setText("");
            holder.emailText.setText("");
            holder.phoneNumberText.setText("");
            holder.gameIdText.setText("");
            // Clearing the tag and the listener stops a recycled button from forwarding the
            // customer of a previously bound row.
            holder.buyAgainButton.setTag(R.string.item_1, null);
            holder.buyAgainButton.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ResellerCustomerDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ResellerCustomerDetailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_reseller_customer_info, viewGroup, false));
    }

    public ResellerCustomerDetailAdapter setListener(ResellerCustomerDetailListener listener) {
        this.listener = listener;
        return this;
    }
}
