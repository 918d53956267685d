/*
 * Binds ProfileChangePasswordActivity's three text fields and their input layouts through
 * ButterKnife. It also attaches a DebouncedClickListener to the send button that calls
 * doChangePassword, and unbind clears all of these references.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ProfileChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProfileChangePasswordActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View sendPasswordButton;

    @UiThread
    public ProfileChangePasswordActivity_ViewBinding(final ProfileChangePasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so the layout
        // must contain all six views.
        target.oldPasswordField = Utils.findRequiredViewAsType(source, R.id.field_old_password, "field 'oldPasswordField'", EditText.class);
        target.newPasswordField = Utils.findRequiredViewAsType(source, R.id.field_new_password, "field 'newPasswordField'", EditText.class);
        target.newPasswordConfirmationField = Utils.findRequiredViewAsType(source, R.id.field_new_password_confirmation, "field 'newPasswordConfirmationField'", EditText.class);
        target.oldPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'oldPasswordInputLayout'", TextInputLayout.class);
        target.newPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'newPasswordInputLayout'", TextInputLayout.class);
        target.newPasswordConfirmationInputLayout = Utils.findRequiredViewAsType(source, R.id.input_new_password_confirmation, "field 'newPasswordConfirmationInputLayout'", TextInputLayout.class);

        // The description string names the method this view triggers, for use in the error message
        // if the view is missing.
        sendPasswordButton = Utils.findRequiredView(source, R.id.button_send_password, "method 'doChangePassword'");
        // The activity reference is final so the anonymous listener can capture it, and each
        // onDebouncedClick forwards to doChangePassword.
        sendPasswordButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View source) {
                target.doChangePassword();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileChangePasswordActivity target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.oldPasswordField = null;
        target.newPasswordField = null;
        target.newPasswordConfirmationField = null;
        target.oldPasswordInputLayout = null;
        target.newPasswordInputLayout = null;
        target.newPasswordConfirmationInputLayout = null;

        // The listener is removed before the reference is dropped, so the button no longer holds
        // the activity.
        sendPasswordButton.setOnClickListener(null);
        sendPasswordButton = null;

        super.unbind();
    }
}
