/*
 * Binds a ProfileSettingPhoneNumberViewHolder to its row view: button_phone_number is looked up as
 * a Button and stored in phoneNumberButton, and unbind drops that reference.
 */
package id.co.obrolia.page.profile.setting.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ProfileSettingPhoneNumberViewHolder_ViewBinding implements Unbinder {

    private ProfileSettingPhoneNumberViewHolder target;

    @UiThread
    public ProfileSettingPhoneNumberViewHolder_ViewBinding(ProfileSettingPhoneNumberViewHolder target, View view) {
        this.target = target;
        target.phoneNumberButton = Utils.findRequiredViewAsType(view, R.id.button_phone_number, "field 'phoneNumberButton'", Button.class);

    }

    @Override
    public void unbind() {
        ProfileSettingPhoneNumberViewHolder target = this.target;
        // target is cleared before the field, so unbind can run only once and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.phoneNumberButton = null;
    }
}
