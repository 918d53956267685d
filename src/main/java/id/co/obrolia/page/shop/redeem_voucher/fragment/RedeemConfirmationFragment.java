/*
 * Shows the product, item, game id and game username from a redeem inquiry, and on confirmation
 * sends the entered email to a RedeemConfirmationPresenter along with ids from both responses. The
 * host must hand in both responses through setResponses before the view is created, because
 * onViewCreated reads the inquiry at once. The presenter is created lazily on the first confirm,
 * and its disposables are cleared in onDestroy. A settlement result arrives through
 * onPurchaseSettlement and is passed to the listener set with setListener.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.page.shop.redeem_voucher.activity.RedeemVoucherActivity;

import callback.PurchaseSettlementListener;

import confirmation.RedeemConfirmationView;
import confirmation.RedeemConfirmationPresenter;

public class RedeemConfirmationFragment extends BaseFragment implements RedeemConfirmationView {

    private RedeemConfirmationPresenter presenter;
    private RedeemInquiryResponse inquiryResponse;
    private RedeemVoucherResponse voucherResponse;
    private PurchaseSettlementListener listener;
    /**
     * Read from the app component when the fragment is constructed; its access token goes with
     * each confirm request.
     */
    private Auth0Preference dataSource = AppApplication.getAppComponent().getAuth0Preference();

    @BindView(R.id.field_email)
    EditText emailField;

    @BindView(R.id.text_voucher_game_id)
    TextView voucherGameId;

    @BindView(R.id.text_voucher_item)
    TextView voucherItemText;

    @BindView(R.id.image_voucher_logo)
    ImageView voucherLogoImage;

    @BindView(R.id.text_voucher_name)
    TextView voucherNameText;

    @BindView(R.id.text_voucher_user_id)
    TextView voucherUserId;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_redeem_confirmation;
    }

    /**
     * The logo load is skipped when the product or its image URL is null, but the name, item, game
     * id and username texts are read from inquiryResponse without such checks.
     */
    private void showVoucherDetails() {

        if (inquiryResponse.getProduct() != null && inquiryResponse.getProduct().getImage() != null) {
            ImageLoader.loadUrl(getContext(), inquiryResponse.getProduct().getImage(), voucherLogoImage);
        }

        voucherNameText.setText(inquiryResponse.getProduct().getName());
        voucherItemText.setText(inquiryResponse.getItem().getName());
        voucherGameId.setText(inquiryResponse.getGameId());
        voucherUserId.setText(inquiryResponse.getGameUsername());
    }

    /**
     * Builds the presenter once; every later call reuses it, so one presenter instance owns all
     * the disposables that onDestroy clears.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new RedeemConfirmationPresenter(this);
        }
    }

    /**
     * Must run before onViewCreated and doConfirm, since both read these fields without a null
     * check on the responses themselves.
     */
    public void setResponses(RedeemInquiryResponse inquiryResponse, RedeemVoucherResponse voucherResponse) {
        this.inquiryResponse = inquiryResponse;
        this.voucherResponse = voucherResponse;
    }

    @OnClick
    void doConfirm() {
        this.initPresenter();

        String email = emailField.getText().toString();
        if (!FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email))
            return;

        presenter.confirmRedeem(dataSource.getAccessToken(), inquiryResponse.getInquiryId(), voucherResponse.getRedeemToken(), inquiryResponse.getTransactionId(), email);
    }

    /**
     * Only a presenter created by an earlier confirm needs its disposables cleared; that clearing
     * happens before the base class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Casts the host, so this fragment only works inside RedeemVoucherActivity; any other host
        // throws ClassCastException here.
        RedeemVoucherActivity activity = (RedeemVoucherActivity) getActivity();
        activity.changeTitleActionBar(getString(R.string.redeem_label_redeem_confirmation));

        // Runs after super so the bound views exist when the details are written into them.
        showVoucherDetails();
    }

    @Override
    public void onPurchaseSettlement(TransactionSettlementResponse response) {
        listener.onSettlementReceived(response);
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public RedeemConfirmationFragment setListener(PurchaseSettlementListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onDismiss() {
    }
}
