/*
 * Collects an email address for a password reset and hands it to the EmailResetListener found when
 * the fragment is attached. The click binding calls doResetPassword, which checks the text with
 * FieldValidator before passing it on.
 */
package id.co.obrolia.page.profile.reset_password.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.EmailResetListener;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.FieldValidator;

public class ResetPasswordEnterEmailFragment extends BaseFragment {
    @BindView(R.id.field_email)
    EditText emailField;
    @BindView(R.id.button_next)
    Button nextButton;
    private EmailResetListener listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reset_password_enter_email;
    }

    /**
     * Forwards the email only when validation passes. The listener is taken from the parent
     * fragment or the host when this fragment is attached.
     */
    @OnClick
    public void doResetPassword() {
        String email = emailField.getText().toString();
        // An invalid email is not forwarded; FieldValidator receives the field label resource and
        // handles any error display itself.
        if (FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email)) {
            listener.onEmailSubmitted(email);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment that implements the listener takes priority over the host. If neither
        // implements it, listener stays null, so one of them must implement it before a valid
        // email is submitted.
        if (getParentFragment() instanceof EmailResetListener) {
            listener = (EmailResetListener) getParentFragment();
        } else if (context instanceof EmailResetListener) {
            listener = (EmailResetListener) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
