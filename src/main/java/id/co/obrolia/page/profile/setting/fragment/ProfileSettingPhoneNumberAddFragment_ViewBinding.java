/*
 * Binds the phone-number-add fragment's input field and makes the next button's click call doNext.
 * unbind clears the field and the listener, and a second call fails.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ProfileSettingPhoneNumberAddFragment_ViewBinding extends BaseFragment_ViewBinding {

  /**
   * Non-null only between construction and unbind.
   */
  private ProfileSettingPhoneNumberAddFragment target;

  private View nextButtonView;

  @UiThread public ProfileSettingPhoneNumberAddFragment_ViewBinding(
      final ProfileSettingPhoneNumberAddFragment target, View source) {
    super(target, source);

    this.target = target;

    target.phoneNumberField = Utils.findRequiredViewAsType(
        source, R.id.field_phone_number, "field 'phoneNumberField'", EditText.class);
    // The next button is not stored in the fragment; it is looked up only to receive the click
    // listener, so the message names only the method.
    View view = Utils.findRequiredView(source, R.id.button_next, "method " 
                                                                                + "'doNext'");
    nextButtonView = view;
    // doNext takes no view argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onDebouncedClick(View clickedView) {
        target.doNext();
      }
    });
  }

  @Override public void unbind() {
    ProfileSettingPhoneNumberAddFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberField = null;

    // The held view reference exists only so its listener can be removed here.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
