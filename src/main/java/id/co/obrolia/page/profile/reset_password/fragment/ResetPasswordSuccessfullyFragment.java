/*
 * Shows the reset-success screen with the email text and two buttons, forwarding each press to the
 * ResetPasswordCallback found when the fragment is attached. Both buttons are bound to
 * doSuccessResetPassword, which picks the callback method from the clicked view's id.
 */
package id.co.obrolia.page.profile.reset_password.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import passwordcallback.ResetPasswordCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;

public class ResetPasswordSuccessfullyFragment extends BaseFragment {
    @BindView(R.id.textView1)
    TextView congratsText;
    @BindView(R.id.text_email)
    TextView emailText;
    private String email;
    private ResetPasswordCallback listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment takes priority over the host. listener stays null when neither
        // implements the callback, so one of them must implement it before a button is pressed.
        if (getParentFragment() instanceof ResetPasswordCallback) {
            listener = (ResetPasswordCallback) getParentFragment();
        } else if (context instanceof ResetPasswordCallback) {
            listener = (ResetPasswordCallback) context;
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reset_password_successfully;
    }

    @OnClick
    public void doSuccessResetPassword(View view) {
        // Any id other than the two buttons falls through without calling the listener.
        switch (view.getId()) {
            case R.id.button_go_to_profile:
                listener.onGoToProfileClicked();
                break;
            case R.id.button_home:
                listener.onHomeClicked();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailText.setText(email);
    }
}
