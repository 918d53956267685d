/*
 * Shows the email address passed in the arguments, collects a one-time code in an OtpView and runs
 * a countdown before the resend link is offered. onViewCreated first fills the text and attaches
 * the code watcher, then starts the timer. The timer, the watcher and the resend click all switch
 * the verify button and resend link between states. Clicks reach doVerify, which either forwards
 * the typed code to the listener or clears the field and restarts the countdown. Nothing happens
 * on click until setListener has supplied a listener.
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

import profile.setting.view.ProfileSettingDialogView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.DateFormatter;
import id.salt.otpview.OtpView;

import java.util.Date;

public class ProfileSettingEmailVerifyFragment extends BaseFragment {

  @BindView(R.id.text_email)
  TextView emailText;

  @BindView(R.id.field_otp)
  OtpView otpField;

  @BindView(R.id.button_verify)
  Button verifyButton;

  @BindView(R.id.text_countdown)
  TextView countdownText;

  @BindView(R.id.text_resend_otp)
  TextView resendOtpText;

  /**
   * Only one timer is held at a time; startCountdown cancels the previous one before replacing it,
   * and onDestroy cancels whatever is left.
   */
  private CountDownTimer countdownTimer;

  private ProfileSettingDialogView listener;

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_profile_setting_email_verify;
  }

  /**
   * Resets to the waiting state: verify disabled, resend link hidden but still taking space
   * (INVISIBLE, not GONE), then a fresh timer of BaseConfig.timerResendOTP() milliseconds ticking
   * every 1000 ms.
   */
  private void startCountdown() {
    verifyButton.setEnabled(false);
    resendOtpText.setVisibility(View.INVISIBLE);
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    countdownTimer = new CountDownTimer(BaseConfig.timerResendOTP(), 1000L) {
      @Override public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are wrapped in a Date and handed to DateFormatter, whose
        // result fills the otp_label_countdown format string.
        String timerText 
          = String.format(getString(R.string.otp_label_countdown), DateFormatter.formatMinutesSeconds(new Date(millisUntilFinished)));
        countdownText.setText(timerText);
      }

      // When time runs out, the label switches to the time-up text and the resend link becomes
      // visible so doVerify can receive its click.
      @Override public void onFinish() {
        countdownText.setText(R.string.otp_label_time_up);
        resendOtpText.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  private void initView() {
    // The watcher is attached only when arguments exist; without them the email text stays as laid
    // out and typing never re-enables verify.
    if (getArguments() != null) {
      emailText.setText(getArguments().getString("extra_email", ""));

      otpField.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable s) {
          // With an item count of 6, five characters keep verify disabled and the sixth enables
          // it; deleting one disables it again.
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
   * Both bound views route here, so the view id picks the action; with no listener every click is
   * ignored.
   */
  @OnClick public void doVerify(View view) {
    if (listener != null) {
      switch (view.getId()) {
        case R.id.button_verify:
          if (otpField.getText() != null) {
            // The full code text is passed to listener.showValidationError, which decides what to
            // do with it.
            listener.showValidationError(otpField.getText().toString());
          }
          break;
        case R.id.text_resend_otp:
          if (otpField != null) {
            // Clearing the field also fires the watcher above, which disables verify until a new
            // full code is typed.
            otpField.setText("");
          }
          startCountdown();
          // The countdown is restarted before listener.hideLoading is called.
          listener.hideLoading();
          break;
      }
    }
  }

  /**
   * Cancelling stops onTick and onFinish from touching the views after the fragment is destroyed.
   */
  @Override public void onDestroy() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * initView runs before startCountdown, and the views must already be bound because both methods
   * use them.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    startCountdown();
  }

  /**
   * Returns this so the call can be chained onto construction.
   */
  public ProfileSettingEmailVerifyFragment setListener(ProfileSettingDialogView listener) {
    this.listener = listener;
    return this;
  }
}
