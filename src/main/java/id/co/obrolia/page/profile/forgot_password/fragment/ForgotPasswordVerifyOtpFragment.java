/*
 * Fragment screen that shows a phone number, takes a six-digit OTP and lets the user verify it or
 * ask for a resend. onViewCreated sets up the OTP field first and then starts a countdown. The
 * countdown sets isCountDownActive on each tick and clears it when time runs out. That flag and
 * the typed length together decide whether the verify button is enabled. Verify and resend clicks
 * both go through doVerify to the presenter from setPresenter. If no presenter has been set, the
 * hosting activity is finished instead.
 */
package id.co.obrolia.page.profile.forgot_password.fragment;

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

import callback.SearchCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.salt.otpview.OtpView;

import java.util.Date;

public class ForgotPasswordVerifyOtpFragment extends BaseFragment {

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

    private String phoneNumber;
    private SearchCallback presenter;
    private CountDownTimer countDownTimer; //to handle the countdown timer of OTP service
    /**
     * True only from the first tick until onFinish. The text watcher reads it, so a complete code
     * typed after time is up leaves verify disabled.
     */
    private boolean isCountDownActive = false;

    /**
     * Disables verify, hides resend and cancels any earlier timer so two countdowns never tick at
     * once. It then starts a new timer that runs for BaseConfig.timerResendOTP() milliseconds and
     * ticks every second.
     */
    private void startCountdown() {
        verifyButton.setEnabled(false);
        resendOtpText.setVisibility(View.INVISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(BaseConfig.timerResendOTP(), 1000) {
            @Override
            public void onTick(long millis) {
                // The remaining milliseconds are wrapped in a Date and formatted as minutes and
                // seconds into the translated template. For example, 90000 ms becomes a
                // one-minute-thirty-seconds value.
                String format = String.format(ContentHelper.getTranslation("otp_label_countdown"), DateFormatter.formatMinutesSeconds(new Date(millis)));
                countdownText.setText(format);
                isCountDownActive = true;
            }

            @Override
            public void onFinish() {
                countdownText.setText(ContentHelper.getTranslation("otp_label_time_up"));
                resendOtpText.setVisibility(View.VISIBLE);
                isCountDownActive = false;
                verifyButton.setEnabled(false);
            }
        }.start();
    }

    private void initView() {
        if (this.phoneNumber != null) {
            phoneNumberText.setText(phoneNumber);
        }
        // The watcher compares against getItemCount, so this count is the required code length.
        otpField.setItemCount(6);
        otpField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Verify is enabled only with all six digits and a running countdown. Five digits
                // leaves it disabled. Six digits after time is up also leaves it disabled.
                if (s.length() < otpField.getItemCount()) {
                    verifyButton.setEnabled(false);
                } else if (isCountDownActive) {
                    verifyButton.setEnabled(true);
                } else {
                    verifyButton.setEnabled(false);
                }
            }
        });
    }

    @OnClick
    public void doVerify(View view) {
        // With no presenter the code cannot be delivered anywhere, so the activity is closed.
        if (presenter == null) {
            requireActivity().finish();
            return;
        }

        switch (view.getId()) {
            case R.id.button_verify:
                if (otpField.getText() == null) return;
                // Passes the whole entered code to the presenter through onSelected.
                presenter.onSelected(otpField.getText().toString());
                break;
            case R.id.text_resend_otp:
                // A resend clears the typed code and restarts the countdown, which disables verify
                // again, then notifies the presenter through onCancel.
                if (otpField != null) {
                    otpField.setText("");
                }
                startCountdown();
                presenter.onCancel();
                break;
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_verify_otp_forgot_password;
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so its callbacks stop updating views once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before startCountdown so the OTP field and its watcher exist before the
        // first tick.
        initView();
        startCountdown();
    }

    public ForgotPasswordVerifyOtpFragment setPresenter(SearchCallback presenter) {
        this.presenter = presenter;
        return this;
    }
}
