/*
 * Shows the form for choosing a new password. Once both fields pass validation, it passes the new
 * password to the ResetPasswordCallback given through withListener. ResetPasswordActivity sets
 * that listener before adding the fragment, and the click binding calls doNext from the next
 * button.
 */
package id.co.obrolia.page.profile.reset_password.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import passwordcallback.ResetPasswordCallback;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.FieldValidator;

import java.util.Objects;

public class ResetPasswordFragment extends BaseFragment {
    @BindView(R.id.field_confirm_password)
    EditText confirmPasswordField;
    @BindView(R.id.input_confirm_password)
    TextInputLayout confirmPasswordInputLayout;
    @BindView(R.id.field_create_password)
    EditText createPasswordField;
    @BindView(R.id.input_create_password)
    TextInputLayout createPasswordInputLayout;
    @BindView(R.id.text_email)
    TextView emailText;
    private ResetPasswordCallback listener;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reset_password;
    }

    @OnClick
    public void doNext() {
        String createPassword = createPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        // Validation runs twice with the fields swapped, each time under that field's own label,
        // so each field is checked against the other. Because of the short-circuit, the confirm
        // field is checked only when the create field passes, and the listener is called only when
        // both pass.
        if (FieldValidator.validatePasswordMatch(getContext(), R.string.field_label_create_password, createPassword, confirmPassword, 8) &&
                FieldValidator.validatePasswordMatch(getContext(), R.string.field_label_re_confirm_password, confirmPassword, createPassword, 8)) {
            listener.onNewPasswordSubmitted(createPassword);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws if the fragment has no context at this point; the fonts are
        // applied to the input layouts in code after the views are bound.
        createPasswordInputLayout.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getContext()), R.font.regular));
        confirmPasswordInputLayout.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getContext()), R.font.regular));
    }

    public ResetPasswordFragment withListener(ResetPasswordCallback listener) {
        this.listener = listener;
        return this;
    }
}
