/*
 * Reads a phone number from one field and, when FieldValidator accepts it, hands it to the
 * listener through showUserId. doNext is reached only through the click listener that the
 * generated binding puts on the next button.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import profile.setting.view.PasswordSettingView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.FieldValidator;

public class ProfileSettingPhoneNumberAddFragment extends BaseFragment {

  @BindView(R.id.field_phone_number)
  EditText phoneNumberField;

  private PasswordSettingView listener;

  /**
   * The text is read before the listener check. The number moves on only when a listener is set
   * and validateLongRangeByResId, given the bounds 10 and 15 and the phone-number label, returns
   * true. Otherwise nothing is forwarded.
   */
  @OnClick public void doNext() {
    String phoneNumber = phoneNumberField.getText().toString();
    if (listener != null) {
      if (FieldValidator.validateLongRangeByResId(getContext(), R.string.field_label_phone_number, phoneNumber, 10L, 15L)) {
        listener.showUserId(phoneNumber);
      }
    }
  }

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_profile_setting_phone_number_add;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Returns this so the listener can be set while the fragment is being created.
   */
  public ProfileSettingPhoneNumberAddFragment setListener(PasswordSettingView listener) {
    this.listener = listener;
    return this;
  }
}
