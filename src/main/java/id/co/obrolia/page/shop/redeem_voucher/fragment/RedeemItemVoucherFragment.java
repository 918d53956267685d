/*
 * Lists the VoucherData entries of a redeemed voucher in a vertical RecyclerView, and turns the
 * adapter's onRedeemClicked bundle into a redeem request. That request joins the access token and
 * the voucher's redeem token with the bundle's ids. The voucher response comes from
 * setVoucherResponse or, after recreation, from saved state. The presenter is created on first
 * use, and its onInquiry result is handed to the listener together with the voucher response.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.VoucherData;
import id.co.obrolia.helper.view.RecyclerViewHelper;

import callback.PurchaseSettlementListener;
import redeemvoucher.listener.RedeemListener;

import app.common.toast.ToastHelper;

import redeemitem.RedeemItemPresenter;
import redeemitem.RedeemItemView;

import redeemvoucher.RedeemVoucherAdapter;

public class RedeemItemVoucherFragment extends BaseFragment implements RedeemItemView, RedeemListener  {

    private RedeemItemPresenter presenter;
    private PurchaseSettlementListener listener;
    /**
     * Key under which the voucher response is saved and restored. The other keys name the bundle
     * entries that onRedeemClicked reads.
     */
    public static String redeemVoucherResponseKey = "REDEEM_VOUCHER_RESPONSE";
    public static String productIdKey = "PRODUCT_ID_KEY";
    public static String itemIdKey = "ITEM_ID_KEY";
    public static String voucherIdKey = "VOUCHER_ID_KEY";
    public static String gameIdKey = "GAME_ID_KEY";
    public static String zoneIdKey = "ZONE_ID_KEY";
    public static String serverIdKey = "SERVER_ID_KEY";
    private RedeemVoucherResponse voucherResponse;
    /**
     * Supplies the access token sent with every redeem request.
     */
    private Auth0Preference dataSource = AppApplication.getAppComponent().getAuth0Preference();

    @BindView(R.id.recycler_redeem_item)
    RecyclerView redeemItemRecycler;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_redeem_voucher_choose_item;
    }

    /**
     * voucherResponse must be set here, since its redeem token travels with the six ids.
     */
    private void submitRedeem(String productId, String itemId, String voucherId, String gameId, String zoneId, String serverId) {
        this.initPresenter();
        presenter.redeemItem(dataSource.getAccessToken(), productId, itemId, voucherId, voucherResponse.getRedeemToken(), gameId, zoneId, serverId);
    }

    /**
     * The adapter reports clicks back to this fragment through RedeemListener. A null data list
     * leaves the list empty, while getVoucher() itself is read without a check.
     */
    private void initAdapter() {
        RedeemVoucherAdapter adapter = new RedeemVoucherAdapter(getActivity());
        adapter.setListener(this);

        redeemItemRecycler.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
        redeemItemRecycler.setAdapter(adapter);

        if (voucherResponse.getVoucher().getData() != null) {
            for (VoucherData data : voucherResponse.getVoucher().getData()) {
                adapter.add(data);
            }
        }
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new RedeemItemPresenter(this);
        }
    }

    /**
     * Tells the listener the view is ready only when one was set.
     */
    private void initView() {
        if (listener != null) {
            listener.onViewReady();
        }
    }

    @Override
    public void onRedeemClicked(Bundle bundle) {
        submitRedeem(
                bundle.getString(productIdKey),
                bundle.getString(itemIdKey),
                bundle.getString(voucherIdKey),
                bundle.getString(gameIdKey),
                bundle.getString(zoneIdKey),
                bundle.getString(serverIdKey));
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    /**
     * Saved only when present, so a fragment recreated before setVoucherResponse was called
     * restores nothing.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (voucherResponse != null) {
            outState.putSerializable(redeemVoucherResponseKey, voucherResponse);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored value overrides one set through setVoucherResponse. If the key is absent,
        // getSerializable gives null.
        if (savedInstanceState != null) {
            voucherResponse = (RedeemVoucherResponse) savedInstanceState.getSerializable(redeemVoucherResponseKey);
        }

        // Restoring has to come first because initAdapter reads voucherResponse.
        initView();
        initAdapter();
    }

    @Override
    public void onInquiry(RedeemInquiryResponse response) {
        listener.onInquirySubmitted(response, voucherResponse);
    }

    @Override
    public void showError(String message) {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, message, 0);
    }

    public RedeemItemVoucherFragment setListener(PurchaseSettlementListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must be called before the view is created, since initAdapter reads this on first display.
     */
    public void setVoucherResponse(RedeemVoucherResponse response) {
        this.voucherResponse = response;
    }
}
