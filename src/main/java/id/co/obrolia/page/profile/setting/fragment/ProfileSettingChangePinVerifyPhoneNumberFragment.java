/*
 * Runs the OTP step of the PIN-change flow. It shows the phone number from the arguments, runs a
 * resend countdown, and enables verify only while a full OTP is typed and the countdown is
 * running. onViewCreated calls initView before startCountdown, and the countdownRunning flag links
 * the timer to the OTP text watcher.
 */
package id.co.obrolia.page.profile.setting.fragment;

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

import profile.setting.view.ProfileSettingView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.DateFormatter;
import id.salt.otpview.OtpView;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ProfileSettingChangePinVerifyPhoneNumberFragment extends BaseFragment {

    @BindView(R.id.text_phone_number) TextView phoneNumberText;
    @BindView(R.id.field_otp) OtpView otpField;
    @BindView(R.id.button_verify) Button verifyButton;
    @BindView(R.id.text_countdown) TextView countdownText;
    @BindView(R.id.text_resend_otp) TextView resendOtpText;

    private ProfileSettingView listener;
    /**
     * True from the first tick until the timer finishes; the text watcher reads it.
     */
    private boolean countdownRunning = false;
    private CountDownTimer countDownTimer;

    @OnClick({R.id.button_verify, R.id.text_resend_otp})
    public void doVerify(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.button_verify:
                    // Passes the typed OTP to listener.showLoading; with no listener, neither
                    // click does anything.
                    if (otpField.getText() != null) listener.showLoading(otpField.getText().toString());
                    break;
                case R.id.text_resend_otp:
                    // Resend clears the OTP, restarts the countdown and calls
                    // listener.hideLoading.
                    if (otpField != null) otpField.setText("");
                    startCountdown();
                    listener.hideLoading();
                    break;
            }
        }
    }

    private void startCountdown() {
        verifyButton.setEnabled(false);
        resendOtpText.setVisibility(View.INVISIBLE);

        // Cancelling the earlier timer keeps two countdowns from both driving the label and the
        // flag after a resend.
        if (countDownTimer != null) countDownTimer.cancel();

        // Lasts BaseConfig.timerResendOTP() milliseconds and ticks every 1000 ms. On each tick the
        // remaining time is wrapped as a Date and formatted by DateFormatter.formatMinutesSeconds.
        countDownTimer = new CountDownTimer(BaseConfig.timerResendOTP(), 1000)
        {
            public void onTick(long millisUntilFinished)
            {
                String formatCountdown = String.format(getString(R.string.otp_label_countdown),
                    DateFormatter.formatMinutesSeconds(new Date(millisUntilFinished)));
                countdownText.setText(formatCountdown);
                countdownRunning = true;
            }

            public void onFinish()
            {
                countdownText.setText(R.string.otp_label_time_up);
                resendOtpText.setVisibility(View.VISIBLE);
                countdownRunning = false;
                // Once time is up, verify stays disabled and only the resend link is offered.
                verifyButton.setEnabled(false);
            }
        }.start();
    }

    private void initView() {
        if (getArguments() != null) {
            String phoneNumber = getArguments().getString("extra_phone_number", "");
            // The watcher is added only when the extra_phone_number argument is non-empty; without
            // it, typing never enables verify.
            if (StringUtils.isNotEmpty(phoneNumber)) {
                phoneNumberText.setText(phoneNumber);
                otpField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // With 6 OTP items, 5 typed digits keep verify disabled, and 6 digits
                        // enable it only while the countdown is running.
                        if (editable.length() < otpField.getItemCount()) {
                            verifyButton.setEnabled(false);
                        } else {
                            if (countdownRunning) {
                                verifyButton.setEnabled(true);
                            } else {
                                verifyButton.setEnabled(false);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops further ticks from updating views after the fragment is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    public ProfileSettingChangePinVerifyPhoneNumberFragment setListener(ProfileSettingView listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getContentViewResource() { return R.layout.fragment_profile_setting_change_pin_verify_phone_number; }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        startCountdown();
    }
}
