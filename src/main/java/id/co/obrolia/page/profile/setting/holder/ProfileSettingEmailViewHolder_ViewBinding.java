/*
 * Connects a ProfileSettingEmailViewHolder to its row view: the constructor looks up button_email
 * as a Button and stores it in the holder's emailButton field, and unbind clears it again.
 */
package id.co.obrolia.page.profile.setting.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ProfileSettingEmailViewHolder_ViewBinding implements Unbinder {

    private ProfileSettingEmailViewHolder target;

    @UiThread
    public ProfileSettingEmailViewHolder_ViewBinding(ProfileSettingEmailViewHolder target, View view) {
        this.target = target;
        target.emailButton = Utils.findRequiredViewAsType(view, R.id.button_email, "field 'emailButton'", Button.class);

    }

    @Override
    public void unbind() {
        ProfileSettingEmailViewHolder target = this.target;
        // Nulling target before clearing the field means a second unbind throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.emailButton = null;
    }
}
