/*
 * Holds the phone number button of one settings list row in a public field that its binding class
 * sets when the row view is bound.
 */
package id.co.obrolia.page.profile.setting.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class ProfileSettingPhoneNumberViewHolder extends BaseViewHolder {

    @BindView(R.id.button_phone_number)
    public Button phoneNumberButton;



    public ProfileSettingPhoneNumberViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
