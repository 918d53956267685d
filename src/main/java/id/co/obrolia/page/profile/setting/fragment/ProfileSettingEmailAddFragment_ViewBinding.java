/*
 * Binds the email-add fragment's email, password and confirm EditTexts and its two password
 * TextInputLayouts to fields, and routes clicks on button_next through a DebouncedClickListener to
 * doNext. All six lookups are required, so the layout must hold each id. unbind clears the five
 * fields and the listener, and it may run only once.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ProfileSettingEmailAddFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileSettingEmailAddFragment target;

  private View buttonNextView;

  @UiThread
  public ProfileSettingEmailAddFragment_ViewBinding(
      final ProfileSettingEmailAddFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.field_password, "field 'passwordField'", EditText.class);
    target.passwordConfirmField = Utils.findRequiredViewAsType(source, R.id.field_confirm_password, "field 'passwordConfirmField'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", TextInputLayout.class);
    target.inputPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputPasswordConfirm'", TextInputLayout.class);
    // button_next is kept only as a click source; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'doNext'");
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
    // The local copy lets the fields be cleared after this.target is nulled, and a repeat call
    // throws instead.
    ProfileSettingEmailAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.passwordField = null;
    target.passwordConfirmField = null;
    target.inputPassword = null;
    target.inputPasswordConfirm = null;

    // Detaching the listener stops later clicks from calling doNext.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;

    super.unbind();
  }
}
