package id.co.obrolia.page.profile.setting.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.salt.otpview.OtpView;

import profile.setting.view.ProfileSettingView;

/**
 * Asks for the current PIN. The button is enabled once the PIN has six digits; pressing it hands the PIN to
 * ProfileSettingView.showSuccessMessage.
 */
public class ProfileSettingChangePinOldFragment extends BaseFragment {

    @BindView(R.id.field_pin)
    OtpView pinField;
    @BindView(R.id.button_next)
    Button nextButton;

    private ProfileSettingView listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_profile_setting_change_pin_old;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The PIN has six digits
                nextButton.setEnabled(s.length() >= 6);
            }
        });
    }

    public void doNext() {
        if (listener == null || pinField.getText() == null) return;
        listener.showSuccessMessage(pinField.getText().toString());
    }

    public ProfileSettingChangePinOldFragment setListener(ProfileSettingView listener) {
        this.listener = listener;
        return this;
    }
}
