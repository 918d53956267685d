/*
 * Butter Knife binding for ResetPasswordSuccessfullyFragment. The constructor fills the congrats
 * and email text views and attaches a debouncing listener to each of the two buttons; both call
 * doSuccessResetPassword with the clicked view. unbind clears the views and both listeners, and
 * may run only once.
 */
package id.co.obrolia.page.profile.reset_password.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordSuccessfullyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResetPasswordSuccessfullyFragment target;

  private View goToProfileView;

  private View homeView;

  @UiThread
  public ResetPasswordSuccessfullyFragment_ViewBinding(final ResetPasswordSuccessfullyFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.congratsText = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'congratsText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_go_to_profile, "method 'doSuccessResetPassword'");
    goToProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView lets the fragment tell the buttons apart by id, since the same
        // method serves both.
        target.doSuccessResetPassword(clickedView);
      }
    });
    // view is reused for the second lookup, so after this line the first button is reachable only
    // through goToProfileView.
    view = Utils.findRequiredView(source, R.id.button_home, "method 'doSuccessResetPassword'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doSuccessResetPassword(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordSuccessfullyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.congratsText = null;
    target.emailText = null;

    // Each stored button view drops its listener, so a late click cannot reach the fragment after
    // unbind.
    goToProfileView.setOnClickListener(null);
    goToProfileView = null;
    homeView.setOnClickListener(null);
    homeView = null;

    super.unbind();
  }
}
