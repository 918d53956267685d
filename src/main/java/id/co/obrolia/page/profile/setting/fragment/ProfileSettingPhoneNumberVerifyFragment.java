/*
 * Shows the phone number passed in the arguments, collects a one-time code and counts down before
 * offering a resend. onViewCreated first sets the number and the code watcher, then starts the
 * timer. The verify button stays disabled while the timer restarts or the code is short, and the
 * resend link appears only when time is up. Clicks bound by the generated binding arrive in
 * doVerify, which does nothing until setListener has been called.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import profile.setting.view.PasswordSettingView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.DateFormatter;
import id.salt.otpview.OtpView;

import java.util.Date;

public class ProfileSettingPhoneNumberVerifyFragment extends BaseFragment {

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

  /**
   * At most one live timer: startCountdown cancels the old one before creating another, and
   * onDestroy cancels the last.
   */
  private CountDownTimer countdownTimer;

  private PasswordSettingView listener;

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_profile_setting_phone_number_verify;
  }

  /**
   * Each call returns the screen to the waiting state, with verify off and resend hidden but
   * keeping its space. It then starts a new timer of BaseConfig.timerResendOTP() milliseconds with
   * one-second ticks.
   */
  private void startCountdown() {
    verifyButton.setEnabled(false);
    resendOtpText.setVisibility(View.INVISIBLE);
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    countdownTimer = new CountDownTimer(BaseConfig.timerResendOTP(), 1000L) {
      @Override public void onTick(long millisUntilFinished) {
        String timerText 
          = String.format(getString(R.string.otp_label_countdown), DateFormatter.formatMinutesSeconds(new Date(millisUntilFinished)));
        countdownText.setText(timerText);
      }

      // Reaching zero shows the time-up label and makes the resend link visible, so it can now be
      // clicked.
      @Override public void onFinish() {
        countdownText.setText(R.string.otp_label_time_up);
        resendOtpText.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  private void initView() {
    // Without arguments neither the number nor the watcher is set, so verify is never enabled by
    // typing.
    if (getArguments() != null) {
      String phoneNumber = getArguments().getString("extra_phone_number", "");
      phoneNumberText.setText(phoneNumber);

      otpField.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable s) {
          // The button turns on only when the typed length reaches otpField.getItemCount(); with 6
          // slots, 5 characters keep it off.
          if (s.length() < otpField.getItemCount()) {
            verifyButton.setEnabled(false);
          } else {
            verifyButton.setEnabled(true);
          }
        }
      });
    }
  }

  /**
   * The clicked view's id selects between submitting the code and resending; a missing listener
   * makes both no-ops.
   */
  @OnClick public void doVerify(View view) {
    if (listener != null) {
      switch (view.getId()) {
        case R.id.button_verify:
          if (otpField.getText() != null) {
            // The typed code is passed unchanged to listener.showPasswordError.
            listener.showPasswordError(otpField.getText().toString());
          }
          break;
        case R.id.text_resend_otp:
          if (otpField != null) {
            // Emptying the field runs the watcher, so verify stays disabled until a full new code
            // is entered.
            otpField.setText("");
          }
          startCountdown();
          // listener.hideLoading is called after the timer restarts.
          listener.hideLoading();
          break;
      }
    }
  }

  /**
   * Stops the timer so its callbacks do not update views after destruction.
   */
  @Override public void onDestroy() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Views must be bound before initView and startCountdown run, since both write to them.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    startCountdown();
  }

  /**
   * Fluent setter; returns this for chaining.
   */
  public ProfileSettingPhoneNumberVerifyFragment setListener(PasswordSettingView listener) {
    this.listener = listener;
    return this;
  }
}
