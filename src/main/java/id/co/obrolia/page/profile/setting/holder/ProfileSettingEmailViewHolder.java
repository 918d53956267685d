/*
 * Holds the email button of one settings list row in a public field that the matching binding
 * class fills when the row view is bound.
 */
package id.co.obrolia.page.profile.setting.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class ProfileSettingEmailViewHolder extends BaseViewHolder {

    @BindView(R.id.button_email)
    public Button emailButton;

    public ProfileSettingEmailViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
