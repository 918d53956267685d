/*
 * Binds the old-PIN fragment's field_pin OtpView and button_next Button onto pinField and
 * nextButton, and sends clicks on the button through DebouncedClickListener to doNext. It has the
 * same shape as the other PIN bindings: a lookup fails if a view is missing or has the wrong type,
 * and unbind may run only once.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ProfileSettingChangePinOldFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileSettingChangePinOldFragment target;

  private View buttonNextView;

  @UiThread
  public ProfileSettingChangePinOldFragment_ViewBinding(
      final ProfileSettingChangePinOldFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'doNext'");
    target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
    buttonNextView = view;
    view.setOnClickListener(
        new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View p0) {
            target.doNext();
          }
        });
  }

  @Override
  public void unbind() {
    ProfileSettingChangePinOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.nextButton = null;

    // Removing the click listener before dropping the reference stops a later click from calling
    // doNext on the released fragment.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;

    super.unbind();
  }
}
