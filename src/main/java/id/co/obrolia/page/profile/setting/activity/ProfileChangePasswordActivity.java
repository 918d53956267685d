/*
 * Lets a signed-in user change their password. doChangePassword reads the three fields and runs
 * FieldValidator on the old password and on the new password with its confirmation.
 * submitPasswordChange checks once more that the new values match, then passes the session's
 * access token and both passwords to the presenter. The presenter reports back through showError
 * or onPasswordChanged, and a successful change shows a toast and closes the screen.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;

import changepassword.ProfileChangePasswordPresenter;
import changepassword.ProfileChangePasswordView;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

public class ProfileChangePasswordActivity extends BaseActivity implements ProfileChangePasswordView {

    private ProfileChangePasswordPresenter presenter;
    /**
     * Supplies the session whose access token goes with the change request.
     */
    private CredentialManager helper;

    @BindView(R.id.input_old_password)
    TextInputLayout oldPasswordInputLayout;

    @BindView(R.id.input_new_password)
    TextInputLayout newPasswordInputLayout;

    @BindView(R.id.input_new_password_confirmation)
    TextInputLayout newPasswordConfirmationInputLayout;

    @BindView(R.id.field_old_password)
    EditText oldPasswordField;

    @BindView(R.id.field_new_password)
    EditText newPasswordField;

    @BindView(R.id.field_new_password_confirmation)
    EditText newPasswordConfirmationField;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be created before any submit, since submitPasswordChange reads the session from it.
        helper = new CredentialManager(this);

        changeTitleAppBarText(R.string.profile_setting_label_change_password);

        showNavigationBackButton();
        initView();
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new ProfileChangePasswordPresenter(this);
        }
    }

    /**
     * Builds the presenter lazily on first submit, not in onCreate.
     */
    private void submitPasswordChange(String oldPassword,
                                      String newPassword,
                                      String newPasswordConfirmation) {
        initPresenter();
        // StringUtils.equals is null-safe. A mismatch only shows a toast and sends nothing; the
        // confirmation value is not sent to the presenter.
        if (!StringUtils.equals(newPassword, newPasswordConfirmation)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("validation_message_not_match_password"), Toast.LENGTH_SHORT);
        } else {
            presenter.changePassword(helper.getSession().getTokenAccess(), oldPassword, newPassword);
        }
    }

    private void initView() {
        oldPasswordInputLayout.setTypeface(ResourcesCompat.getFont(this, R.font.regular));
        newPasswordInputLayout.setTypeface(ResourcesCompat.getFont(this, R.font.regular));
        newPasswordConfirmationInputLayout.setTypeface(ResourcesCompat.getFont(this, R.font.regular));
    }

    @Override
    public void showError(String message) {
        // A null message falls back to the generic try-again string, so the toast always has text.
        if (message == null) {
            message = getString(R.string.try_again_later);
        }

        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, Toast.LENGTH_LONG);
    }

    @OnClick
    public void doChangePassword() {
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String newPasswordConfirmation = newPasswordConfirmationField.getText().toString();

        // The && short-circuits, so the new-password check runs only after the old password
        // passes, and nothing is submitted unless both pass.
        if (FieldValidator.validatePasswordMatch(this, R.string.field_label_old_password, oldPassword, null, 8) &&
                FieldValidator.validatePasswordMatch(this, R.string.field_label_new_password, newPassword, newPasswordConfirmation, 8)) {
            submitPasswordChange(oldPassword, newPassword, newPasswordConfirmation);
        }
    }

    @Override
    public void onPasswordChanged(boolean isSuccessfully) {
        // A false result does nothing here, and the screen stays open.
        if (isSuccessfully) {
            ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("profile_setting_message_success_change_password"), Toast.LENGTH_LONG);
            finish();
        }
    }
}
