/*
 * Shows a one-time code entry screen for a purchase held in a PurchaseV2Model argument and reports
 * to the MessageCallback passed in the constructor. After the view exists, initView shows the
 * payment phone number, calls onWarning with it and attaches a watcher to the OTP field, and then
 * the countdown starts. The timer sets countdownActive and the watcher reads it, so verify can
 * only be pressed with every box filled and time remaining. When the timer ends, the resend link
 * clears the field, restarts it and calls onWarning again; verify passes the typed code to
 * onMessage.
 */
package id.co.obrolia.page.shop.purchase.verify_otp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.custom_view.TranslationButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.salt.otpview.OtpView;

import java.util.Date;

import purchase.callbacks.MessageCallback;

public class PurchaseVerifyOtpV2Fragment extends BaseFragment {
    @BindView(R.id.text_phone_number) TextView phoneNumberText;
    @BindView(R.id.field_otp) OtpView otpField;
    @BindView(R.id.button_verify) TranslationButton verifyButton;
    @BindView(R.id.text_countdown) TranslationTextView countdownText;
    @BindView(R.id.text_resend_otp) TextView resendOtpText;

    private MessageCallback otpListener;
    private CountDownTimer countdownTimer;
    /**
     * Becomes true on the first tick and false in onFinish; the field watcher uses it to gate the
     * verify button.
     */
    private boolean countdownActive = false;
    /**
     * Stored for the resend call; it remains null if the arguments held no purchase.
     */
    private String phoneNumber;

    public PurchaseVerifyOtpV2Fragment(MessageCallback otpListener) {
        this.otpListener = otpListener;
    }

    /**
     * Cancels any earlier timer so two timers never update the same views. Verify is disabled and
     * resend hidden until the new window ends. The duration comes from BaseConfig.timerResendOTP()
     * in milliseconds, ticking every 1000 ms.
     */
    private void startCountdown() {
        this.verifyButton.setEnabled(false);
        this.resendOtpText.setVisibility(View.INVISIBLE);
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }

        this.countdownTimer = new CountDownTimer(BaseConfig.timerResendOTP(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is passed as a Date, so 45000 ms left is a Date 45 seconds
                // after the epoch, which formatMinutesSeconds turns into the label.
                PurchaseVerifyOtpV2Fragment.this.countdownText.setText(String.format(ContentHelper.getTranslation("otp_label_countdown"), DateFormatter.formatMinutesSeconds(new Date(millisUntilFinished))));
                PurchaseVerifyOtpV2Fragment.this.countdownActive = true;
            }

            @Override
            public void onFinish() {
                PurchaseVerifyOtpV2Fragment.this.countdownText.setText(ContentHelper.getTranslation("otp_label_time_up"));
                PurchaseVerifyOtpV2Fragment.this.resendOtpText.setVisibility(View.VISIBLE);
                PurchaseVerifyOtpV2Fragment.this.countdownActive = false;
                // After time runs out, verify is disabled regardless of the field, leaving resend
                // as the only way on.
                PurchaseVerifyOtpV2Fragment.this.verifyButton.setEnabled(false);
            }
        }.start();
    }

    /**
     * A missing listener finishes the host activity and skips the setup below; onViewCreated still
     * starts the countdown afterwards.
     */
    private void initView() {
        if (this.otpListener == null) {
            this.requireActivity().finish();
            return;
        }

        if (this.getArguments() != null) {
            PurchaseV2Model purchase = (PurchaseV2Model) this.getArguments().getSerializable("id.co.obrolia.extra_purchase");

            if (purchase != null) {
                this.phoneNumber = purchase.getPaymentPhoneNumber();
                this.otpListener.onWarning(this.phoneNumber);
                this.phoneNumberText.setText(purchase.getPaymentPhoneNumber());

                this.otpField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable text) {
                        // With 6 boxes, 4 digits keep verify off; a full 6 digits enable it only
                        // while countdownActive is true.
                        if (text.length() < otpField.getItemCount()) {
                            verifyButton.setEnabled(false);
                        } else if (countdownActive) {
                            verifyButton.setEnabled(true);
                        } else {
                            verifyButton.setEnabled(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * One handler for both clickable views, dispatched on the view id.
     */
    @OnClick
    public void doVerifyOtp(View view) {
        int viewId = view.getId();

        if (viewId == R.id.button_verify) {
            if (this.otpField.getText() != null) {
                this.otpListener.onMessage(this.otpField.getText().toString());
            }
        } else if (viewId == R.id.text_resend_otp) {
            if (this.otpField != null) {
                // Emptying the field before restarting keeps verify off until a full new code is
                // typed.
                this.otpField.setText("");
            }
            this.startCountdown();
            this.otpListener.onWarning(this.phoneNumber);
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_verify_otp;
    }

    /**
     * The timer is cancelled so its callbacks cannot reach views of a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
        this.startCountdown();
    }
}
