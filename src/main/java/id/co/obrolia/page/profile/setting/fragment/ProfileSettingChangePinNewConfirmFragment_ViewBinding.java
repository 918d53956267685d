/*
 * Binds the confirm-new-PIN fragment's OtpView and save Button into its pinField and saveButton
 * fields, and sends clicks on the save button to doSave through a DebouncedClickListener. The
 * constructor runs on the UI thread once the layout exists; unbind clears the fields and the
 * listener once, and a second call throws.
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

public class ProfileSettingChangePinNewConfirmFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileSettingChangePinNewConfirmFragment target;

  private View buttonSaveView;

  @UiThread
  public ProfileSettingChangePinNewConfirmFragment_ViewBinding(
      final ProfileSettingChangePinNewConfirmFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'doSave'");
    // The view is found once and then cast, so it is both the saveButton field and the click
    // source; castView fails if it is not a Button.
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", Button.class);
    buttonSaveView = view;
    view.setOnClickListener(
        new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View p0) {
            target.doSave();
          }
        });
  }

  @Override
  public void unbind() {
    ProfileSettingChangePinNewConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.saveButton = null;

    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;

    super.unbind();
  }
}
