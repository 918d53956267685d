/*
 * Shows redeemable vouchers as rows whose redeem form expands when the voucher is selected.
 * Tapping a row's header goes through onRedeemItemClick to selectExclusive or deselect, which
 * change the selected flags and write the items back with set. onBindViewHolder then shows or
 * hides the form, along with whichever game id, zone and server inputs the product's flags call
 * for. The redeem button runs onRedeemClick, which checks the inputs, packs the ids into a Bundle
 * and hands it to the RedeemListener, so setListener must be called before a valid redeem click.
 */
package redeemvoucher;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.transaction.redeem.DetailVoucher;
import id.co.obrolia.data.remote.response.transaction.redeem.VoucherData;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.shop.redeem_voucher.fragment.RedeemItemVoucherFragment;
import id.co.obrolia.page.shop.redeem_voucher.holder.RedeemVoucherViewHolder;

import redeemvoucher.listener.RedeemListener;
import app.payment.ui.ServerOptionAdapter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

/**
 * Adapter for Redeem Voucher
 *
 */
public class RedeemVoucherAdapter extends BaseAdapter<VoucherData, RedeemVoucherViewHolder> {

    private Activity activity;
    private RedeemListener listener;
    /**
     * Holds only the spinner adapter created by the latest bind of a product that needs a server.
     */
    private ServerOptionAdapter serverAdapter;

    public RedeemVoucherAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A fresh adapter is made on every bind, so a recycled holder's spinner shows the options of
     * the voucher now bound to it.
     */
    private void bindServerSpinner(Spinner spinner, List<DetailVoucher.ServerOption> serverOptions) {
        serverAdapter = new ServerOptionAdapter();
        serverAdapter.setServerOptions(serverOptions);
        spinner.setAdapter(serverAdapter);
    }

    private void onRedeemItemClick(VoucherData data, int position, View v) {
        // Tapping a collapsed voucher expands it and collapses all the others; tapping the
        // expanded one only collapses it, leaving no row open.
        if (!data.isVoucherSelected()) {
            selectExclusive(position);
        } else {
            deselect(position);
        }
    }

    private void onRedeemClick(RedeemVoucherViewHolder holder, VoucherData voucher, View v) {
        // The voucher is read from the tag set at bind time. The first warning that applies is
        // shown and nothing is sent. Text in either game id field passes the first check, and a
        // zone id is demanded only for products whose isZoneId is true.
        VoucherData voucherData = (VoucherData) v.getTag(R.string.item_1);
        //check if needed inputs are filled
        if (StringUtils.isEmpty(holder.gameIdNumberField.getText().toString()) && StringUtils.isEmpty(holder.gameIdAlphanumericField.getText().toString())) {
            //show message if empty
            ToastHelper.INSTANCE.showToast(
                    activity.getApplicationContext(),
                    ToastType.WARNING,
                    ContentHelper.getTranslation("redeem_voucher_code_game_id_empty"),
                    Toast.LENGTH_SHORT
            );
        } else if (voucherData.getDetailVoucher().getProduct().isZoneId() && StringUtils.isEmpty(holder.zoneIdField.getText().toString())) {
            //show message if empty
            ToastHelper.INSTANCE.showToast(
                    activity.getApplicationContext(),
                    ToastType.WARNING,
                    ContentHelper.getTranslation("redeem_voucher_code_zone_id_empty"),
                    Toast.LENGTH_SHORT
            );
        } else {
            // Example: an empty numeric field and "AB12" in the alphanumeric field give gameIdKey
            // "AB12"; if both fields had text, the numeric one would be used. The zone and server
            // keys are added only when the product needs them, so the receiver must handle their
            // absence.
            Bundle args = new Bundle();
            args.putString(RedeemItemVoucherFragment.productIdKey, voucher.getDetailVoucher().getProductId());
            args.putString(RedeemItemVoucherFragment.itemIdKey, voucher.getDetailVoucher().getItemId());
            args.putString(RedeemItemVoucherFragment.voucherIdKey, voucher.getDetailVoucher().getId());
            args.putString(RedeemItemVoucherFragment.gameIdKey,
                (holder.gameIdNumberField.getText().length() > 0
                    ? holder.gameIdNumberField
                    : holder.gameIdAlphanumericField)
                    .getText()
                    .toString()
            );
            if (voucherData.getDetailVoucher().getProduct().isZoneId()) args.putString(RedeemItemVoucherFragment.zoneIdKey, holder.zoneIdField.getText().toString());
            // The cast to ServerOption holds because bindServerSpinner filled this spinner with
            // ServerOption entries; the option value of that entry is what gets sent.
            if (voucherData.getDetailVoucher().getProduct().isServerIdRequired()) args.putString(RedeemItemVoucherFragment.serverIdKey, ((DetailVoucher.ServerOption) holder.gameServerSpinner.getSelectedItem()).getOptionValue());
            listener.onRedeemClicked(args);
        }
    }

    /**
     * Walks every item and writes each one back: the clicked index becomes selected and every
     * other index is cleared. Example: three items with index 0 selected and a tap on index 2 give
     * [false, false, true].
     */
    private void selectExclusive(int position) {
        for (int i = 0; i < getContents().size(); i++) {
            VoucherData item = getContent(i);
            if (i == position) {
                //select the clicked item
                item.setVoucherSelected(true);
                set(i, item);
            } else {
                //force any others besides current position to be unselected
                item.setVoucherSelected(false);
                set(i, item);
            }
        }
    }

    /**
     * Clears only the given item and leaves every other flag as it is.
     */
    private void deselect(int position) {
        VoucherData item = getContent(position);
        item.setVoucherSelected(false);
        set(position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RedeemVoucherViewHolder holder, int position) {
        VoucherData voucher = getContent(position);

        // Visibility follows the selected flag, so after set rewrites an item, the next bind
        // expands or collapses its row.
        if (voucher.isVoucherSelected()) {
            holder.redeemItemContainer.setVisibility(View.VISIBLE);
            holder.redeemItemContainer.animate().alpha(1);
        } else {
            holder.redeemItemContainer.animate().alpha(0).setDuration(500);
            holder.redeemItemContainer.setVisibility(View.GONE);
        }
        ImageLoader.loadUrl(
                activity,
                voucher.getDetailVoucher().getProduct().getProductImage(),
                holder.voucherLogoImage
        );

        holder.voucherNameText.setText(voucher.getDetailVoucher().getProductName());
        // The item name falls back to an empty string so that a recycled row does not keep the
        // previous voucher's item name.
        if (voucher.getDetailVoucher().getItem() != null && voucher.getDetailVoucher().getItem().getName() != null) {
            holder.voucherItemText.setText(voucher.getDetailVoucher().getItem().getName());
        } else {
            holder.voucherItemText.setText("");
        }
        holder.voucherItemContainer.setOnClickListener(v -> onRedeemItemClick(voucher, position, v));

        // Exactly one of the two game id inputs is visible, which matches the either-field check
        // in onRedeemClick.
        if (voucher.getDetailVoucher().getProduct().isAlphaNumeric()) {
            holder.gameIdAlphanumericLayout.setVisibility(View.VISIBLE);
            holder.gameIdNumberLayout.setVisibility(View.GONE);
        } else {
            holder.gameIdAlphanumericLayout.setVisibility(View.GONE);
            holder.gameIdNumberLayout.setVisibility(View.VISIBLE);
        }
        if (voucher.getDetailVoucher().getProduct().isZoneId()) {
            holder.zoneInputLayout.setVisibility(View.VISIBLE);
        } else {
            holder.zoneInputLayout.setVisibility(View.GONE);
        }
        if (voucher.getDetailVoucher().getProduct().isServerIdRequired()) {
            bindServerSpinner(holder.gameServerSpinner, voucher.getDetailVoucher().getProduct().getServerOptions());
            holder.gameServerView.setVisibility(View.VISIBLE);
        } else {
            holder.gameServerView.setVisibility(View.GONE);
        }

        // onRedeemClick reads this tag back under the same key.
        holder.redeemButton.setTag(R.string.item_1, voucher);
        holder.redeemButton.setOnClickListener(v -> onRedeemClick(holder, voucher, v));
    }

    @NonNull
    @Override
    public RedeemVoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedeemVoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_redeem_voucher, parent, false));
    }

    public void setListener(RedeemListener listener) {
        this.listener = listener;
    }
}
