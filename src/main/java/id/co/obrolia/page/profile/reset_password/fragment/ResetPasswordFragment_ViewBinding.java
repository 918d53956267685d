/*
 * Butter Knife binding for ResetPasswordFragment. The constructor fills the fragment's email text,
 * both password fields and both input layouts from the inflated view, and sends next-button clicks
 * to doNext. unbind clears each of them and detaches the listener; a second call throws
 * IllegalStateException.
 */
package id.co.obrolia.page.profile.reset_password.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResetPasswordFragment target;

  private View nextButtonView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emailText = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailText'", TextView.class);
    target.createPasswordField = Utils.findRequiredViewAsType(source, R.id.field_create_password, "field 'createPasswordField'", EditText.class);
    target.confirmPasswordField = Utils.findRequiredViewAsType(source, R.id.field_confirm_password, "field 'confirmPasswordField'", EditText.class);
    target.createPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_create_password, "field 'createPasswordInputLayout'", TextInputLayout.class);
    target.confirmPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'confirmPasswordInputLayout'", TextInputLayout.class);
    View view;
    // Only a click is bound for this id, not a field, so the button view is kept in nextButtonView
    // solely for unbind to clear its listener.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'doNext'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doNext();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.createPasswordField = null;
    target.confirmPasswordField = null;
    target.createPasswordInputLayout = null;
    target.confirmPasswordInputLayout = null;

    // Removing the listener stops a later click from calling doNext on a fragment whose bound
    // views are now null.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
