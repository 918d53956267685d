/*
 * Collects an email address to add and, when the account has no primary email yet, a password with
 * its confirmation. The extra_has_primary_email argument, read in onViewCreated, decides whether
 * the password inputs are hidden and which checks doNext runs. Once the checks pass, doNext hands
 * the values to the ProfileSettingDialogView given through setListener.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import profile.setting.view.ProfileSettingDialogView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.FieldValidator;

import java.util.Objects;

public class ProfileSettingEmailAddFragment extends BaseFragment {

    @BindView(R.id.field_email) EditText emailField;
    @BindView(R.id.field_password) EditText passwordField;
    @BindView(R.id.field_confirm_password) EditText passwordConfirmField;

    @BindView(R.id.input_password) TextInputLayout inputPassword;
    @BindView(R.id.input_confirm_password) TextInputLayout inputPasswordConfirm;

    /**
     * False unless the arguments say otherwise; it is set once in onViewCreated.
     */
    private boolean hasPrimaryEmail;

    private ProfileSettingDialogView listener;

    @OnClick
    public void doNext() {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        String passwordConfirm = passwordConfirmField.getText().toString();

        // With a primary email, only the email is validated and an empty password is passed on.
        if (hasPrimaryEmail) {
            if (listener != null) {
                if (FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email)) {
                    listener.showDialog(email, "");
                }
            }
        } else {
            // The checks run left to right and stop at the first failure. The match check runs in
            // both directions, and each call passes 8 to FieldValidator.
            if (listener != null &&
                FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email) &&
                FieldValidator.validatePasswordMatch(getContext(), R.string.field_label_password, password, passwordConfirm, 8) &&
                FieldValidator.validatePasswordMatch(getContext(), R.string.field_label_confirm_password, passwordConfirm, password, 8)) {
                listener.showDialog(email, password);
            }
        }
    }

    public ProfileSettingEmailAddFragment setListener(ProfileSettingDialogView listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_profile_setting_email_add;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Objects.requireNonNull makes this throw if the fragment has no context yet.
        inputPassword.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getContext()), R.font.regular));
        inputPasswordConfirm.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getContext()), R.font.regular));

        if (getArguments() != null) {
            hasPrimaryEmail = getArguments().getBoolean("extra_has_primary_email", false);
        }

        // Hiding the password inputs here matches doNext skipping the password checks in this
        // case.
        if (hasPrimaryEmail) {
            inputPassword.setVisibility(View.GONE);
            inputPasswordConfirm.setVisibility(View.GONE);
        }
    }
}
