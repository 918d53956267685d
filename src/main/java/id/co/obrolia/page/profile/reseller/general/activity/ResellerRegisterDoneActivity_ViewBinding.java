/*
 * Wires the check-status and back-to-home buttons of the registration-done screen to the
 * activity's initListener through debounced listeners. unbind detaches the listeners and then
 * defers to the base binding.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerRegisterDoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResellerRegisterDoneActivity target;

  private View checkStatusView;

  private View backToHomeView;

  @UiThread
  public ResellerRegisterDoneActivity_ViewBinding(final ResellerRegisterDoneActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // Both buttons share initListener, which tells them apart by the view id passed in.
    view = Utils.findRequiredView(source, R.id.button_check_status, "method 'initListener'");
    checkStatusView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.initListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back_to_home, "method 'initListener'");
    backToHomeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.initListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields are bound here, so only the target reference is cleared before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    checkStatusView.setOnClickListener(null);
    checkStatusView = null;
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;

    super.unbind();
  }
}
