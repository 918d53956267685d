/*
 * Reads a voucher code from one field, rejects an empty code with a warning toast, and otherwise
 * passes it to a lazily created RedeemPresenter. Through its RedeemView callbacks, showError
 * displays an error toast and showVoucher hands the voucher response to the listener set through
 * setListener. The presenter's disposables are cleared in onDestroy.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;
import id.co.obrolia.helper.view.ContentHelper;

import callback.PurchaseSettlementListener;

import org.apache.commons.lang3.StringUtils;

import redeem.RedeemPresenter;
import redeem.RedeemView;

import app.common.toast.ToastHelper;

public class RedeemFragment extends BaseFragment implements RedeemView {

    private RedeemPresenter presenter;

    @BindView(R.id.field_voucher_code)
    EditText voucherCodeField;

    private PurchaseSettlementListener listener;

    /**
     * Creates the presenter on first use so a valid code always has a presenter to go to.
     */
    private void submitVoucherCode(String code) {
        this.initPresenter();
        presenter.redeemVoucher(code);
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_redeem_voucher;
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new RedeemPresenter(this);
        }
    }

    @OnClick
    void doRedeem() {
        String voucherCode = voucherCodeField.getText().toString();
        // StringUtils.isEmpty only matches null or a zero-length string, so a code of spaces such
        // as "   " passes and is submitted.
        if (StringUtils.isEmpty(voucherCode)) {
            // The warning text is looked up through ContentHelper by its translation key.
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("redeem_voucher_code_empty"), 0);
            return;
        }

        submitVoucherCode(voucherCode);
    }

    @Override
    public void onDestroy() {
        // A presenter exists only if a code was ever submitted, so the check avoids touching a
        // null one.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, message, 0);
    }

    public RedeemFragment setListener(PurchaseSettlementListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void showVoucher(RedeemVoucherResponse response) {
        // Passes the voucher to the listener, which moves the flow to the next step.
        listener.onVoucherSubmitted(response);
    }

}
