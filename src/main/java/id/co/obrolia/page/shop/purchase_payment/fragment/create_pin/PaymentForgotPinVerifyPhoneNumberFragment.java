/*
 * Drives the OTP step of a PIN reset. It shows the phone number from the arguments, runs a resend
 * countdown, and passes the typed code or a resend request to a ForgotPinCallback. The OTP text
 * watcher and the timer share the countingDown flag, so verify is enabled only while the field is
 * full and the countdown is running. When the timer ends, the resend link appears, and a resend
 * clears the field and starts the timer again. onDestroy cancels the timer.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.DateFormatter;
import id.salt.otpview.OtpView;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import forgotpin.ForgotPinCallback;

/**
 * Fragment for reset PIN.
 */
public class PaymentForgotPinVerifyPhoneNumberFragment extends BaseFragment {

    /**
     * Receives submitted codes and resend requests; while it is null, every click in doVerify is
     * ignored.
     */
    private ForgotPinCallback listener;

    @BindView(R.id.text_phone_number)
    TextView phoneNumberText;
    @BindView(R.id.field_otp)
    OtpView otpField;
    @BindView(R.id.button_verify)
    Button verifyButton;

    @BindView(R.id.text_countdown)
    TextView countdownText;
    @BindView(R.id.text_resend_otp)
    TextView resendOtpText;

    private CountDownTimer countDownTimer;
    /**
     * Set on each tick and cleared on finish. It stays false until the first tick has run.
     */
    private boolean countingDown = false;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_forgot_pin_verify_phone_number;
    }

    /**
     * Any running timer is cancelled before a new one is made, so only one countdown ever writes
     * to the labels.
     */
    private void startCountdown() {
        verifyButton.setEnabled(false);
        resendOtpText.setVisibility(View.INVISIBLE);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks once per second over BaseConfig.timerResendOTP() milliseconds. The remaining time
        // is wrapped in a Date so the formatter can render it as minutes and seconds.
        countDownTimer = new CountDownTimer(BaseConfig.timerResendOTP(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = String.format(getString(R.string.otp_label_countdown), DateFormatter.formatMinutesSeconds(
                        new Date(millisUntilFinished)));
                countdownText.setText(text);

                countingDown = true;
            }

            @Override
            public void onFinish() {
                countdownText.setText(R.string.otp_label_time_up);
                resendOtpText.setVisibility(View.VISIBLE);

                countingDown = false;
                // Verify is forced off even with a full code, and stays off until a resend
                // restarts the timer.
                verifyButton.setEnabled(false);
            }
        }.start();
    }

    /**
     * The watcher is attached only when extra_phone_number is non-empty; without it, nothing
     * re-enables the button that startCountdown disabled.
     */
    private void initView() {
        if (getArguments() != null) {
            String phoneNumber = getArguments().getString("extra_phone_number", "");

            if (StringUtils.isNotEmpty(phoneNumber)) {
                phoneNumberText.setText(phoneNumber);

                otpField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // With six OTP cells, five typed characters keep verify off, and the sixth
                        // enables it only if the countdown is still running.
                        if (s.length() < otpField.getItemCount()) {
                            verifyButton.setEnabled(false);
                        }

                        else {
                            if (countingDown) {
                                verifyButton.setEnabled(true);
                            }

                            else {
                                verifyButton.setEnabled(false);
                            }
                        }
                    }
                });
            }
        }
    }

    @OnClick
    public void doVerify(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.button_verify:
                    if (otpField.getText() != null) {
                        listener.onOtpSubmitted(otpField.getText().toString());
                    }
                    break;
                case R.id.text_resend_otp:
                    // Clearing the field first lets the watcher disable verify; the listener is
                    // asked to resend only after the timer has been reset.
                    if (otpField != null) {
                        otpField.setText("");
                    }

                    startCountdown();
                    listener.onResendOtp();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        startCountdown();
    }

    public PaymentForgotPinVerifyPhoneNumberFragment setListener(ForgotPinCallback listener) {
        this.listener = listener;

        return this;
    }
}
