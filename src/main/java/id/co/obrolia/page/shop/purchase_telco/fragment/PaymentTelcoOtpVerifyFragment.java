/*
 * Drives the OTP step of a telco purchase. It reads a PurchaseTelcoModel from the fragment
 * arguments, shows the payment phone number and runs a resend countdown; while that countdown
 * runs, a complete code in the OTP field enables verify. Verify writes the code into the model and
 * submits the model's settlement request through the presenter. Resend clears the field and asks
 * the presenter for a new OTP, and onInquirySuccess stores the new request id and restarts the
 * countdown. The countingDown flag is shared by the timer and the text watcher and keeps verify
 * off once time is up.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shop.telco.PurchaseTelcoView;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.helper.custom_view.TranslationButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoModel;
import id.salt.otpview.OtpView;

import java.util.Date;
import java.util.Objects;

import otp.BaseFragmentPresenter;
import otp.OtpVerifyView;

import app.common.toast.ToastHelper;

public class PaymentTelcoOtpVerifyFragment extends BaseFragment implements OtpVerifyView {

    @BindView(R.id.text_phone_number)
    TextView phoneNumberText;
    @BindView(R.id.field_otp)
    OtpView otpField;
    @BindView(R.id.button_verify)
    TranslationButton verifyButton;
    @BindView(R.id.text_countdown)
    TranslationTextView countdownText;
    @BindView(R.id.text_resend_otp)
    TextView resendOtpText;

    /**
     * Only one timer is kept. onSettlementSuccess and onDestroyView cancel it without a null
     * check, so they rely on onViewCreated having already started it.
     */
    private CountDownTimer countdownTimer;
    /**
     * Set true on each tick and false on finish, so it stays false until the first tick arrives.
     */
    private boolean countingDown = false;

    private PurchaseTelcoModel purchaseModel;
    private PurchaseTelcoView listener;

    private BaseFragmentPresenter presenter;

    /**
     * Cancelling the previous timer first keeps two timers from both writing the label and the
     * flag.
     */
    private void startCountdown() {
        verifyButton.setEnabled(false);
        resendOtpText.setVisibility(View.INVISIBLE);
        if (Objects.nonNull(countdownTimer)) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(BaseConfig.timerResendOTP(),  1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are wrapped in a Date so DateFormatter can show them
                // as minutes and seconds inside the translated label.
                countdownText.setText(String.format(ContentHelper.getTranslation("otp_label_countdown"), DateFormatter.formatMinutesSeconds(new Date(millisUntilFinished))));
                countingDown = true;
            }

            @Override
            public void onFinish() {
                countdownText.setText(ContentHelper.getTranslation("otp_label_time_up"));
                resendOtpText.setVisibility(View.VISIBLE);
                countingDown = false;
                // Time-up disables verify even when a full code is entered, leaving resend as the
                // only way on.
                verifyButton.setEnabled(false);
            }
        }.start();
    }

    /**
     * The arguments must carry the purchase under this key; otherwise purchaseModel stays null and
     * initView fails when it reads the phone number.
     */
    private void initArgs() {
        if (Objects.nonNull(getArguments())) {
            purchaseModel = (PurchaseTelcoModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
        }
    }

    private void initPresenter() {
        if (Objects.isNull(presenter)) {
            presenter = new BaseFragmentPresenter(this);
        }
    }

    private void initView() {
        phoneNumberText.setText(purchaseModel.getPaymentPhoneNumber());
        otpField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Verify is only possible with a complete code while the countdown is still running
                if (s.length() < otpField.getItemCount()) {
                    verifyButton.setEnabled(false);
                } else {
                    // For example, with a six-cell OtpView, five digits keep verify off and a
                    // sixth enables it during the countdown, but the same six digits after time-up
                    // leave it off.
                    if (countingDown) {
                        verifyButton.setEnabled(true);
                    } else {
                        verifyButton.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onSettlementSuccess(TransactionSettlementResponse response) {
        // Disposables are cleared and the timer stopped before the hand-off, so no late tick
        // touches this screen; listener must already be set through setListener.
        presenter.clearDisposables();
        countdownTimer.cancel();
        purchaseModel.setSettlementResponse(response);
        listener.showConfirmation(purchaseModel);
    }

    @Override
    public void onSettlementError(String message) {
        // The timer is left running, so the user can correct the code and verify again before time
        // runs out.
        presenter.clearDisposables();
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, message, 0);
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_telco_otp_verify;
    }

    @OnClick({ R.id.button_verify, R.id.text_resend_otp })
    public void doVerifyOtp(View v) {
        switch (v.getId()) {
            case R.id.button_verify:
                if (Objects.nonNull(otpField.getText())) {
                    // setOtp runs before createSettlementRequest so that the request is built
                    // after the model holds the entered code.
                    purchaseModel.setOtp(otpField.getText().toString());
                    presenter.submitOtp(purchaseModel.createSettlementRequest());
                }
                break;
            case R.id.text_resend_otp:
                // Clearing the field fires the text watcher, which turns verify off because the
                // length drops to zero.
                otpField.setText("");
                presenter.resendOtp(purchaseModel.getInquiryId(), purchaseModel.getPaymentPhoneNumber());
                break;
        }
    }

    @Override
    public void onInquirySuccess(String reqId) {
        purchaseModel.setReqId(reqId);
        // A new request id comes with a new code, so the countdown restarts from its full length.
        startCountdown();
    }

    @Override
    public void onError(String message) {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, message, 0);
    }

    @Override
    public void onDestroyView() {
        countdownTimer.cancel();
        presenter.clearDisposables();
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem shareItem = menu.findItem(R.id.navigation_share);
        if (Objects.nonNull(shareItem)) {
            shareItem.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Arguments must load before initView reads them; the presenter can come last because only
        // clicks, callbacks and teardown use it.
        initArgs();
        initView();
        startCountdown();
        initPresenter();
    }

    public PaymentTelcoOtpVerifyFragment setListener(PurchaseTelcoView listener) {
        this.listener = listener;
        return this;
    }
}
