/*
 * Butter Knife binding for ResetPasswordEnterEmailFragment. The constructor looks up the email
 * field and next button in the inflated view, stores them in the fragment, and routes button
 * clicks to doResetPassword. unbind reverses this and may run only once per binding.
 */
package id.co.obrolia.page.profile.reset_password.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordEnterEmailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResetPasswordEnterEmailFragment target;

  private View nextButtonView;

  @UiThread
  public ResetPasswordEnterEmailFragment_ViewBinding(final ResetPasswordEnterEmailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    View view;
    // The required lookup throws if the layout lacks this id; the raw view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'doResetPassword'");
    target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap leads to one
    // submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doResetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordEnterEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
