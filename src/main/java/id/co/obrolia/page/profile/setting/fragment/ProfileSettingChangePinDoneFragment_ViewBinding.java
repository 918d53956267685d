/*
 * Connects the done fragment's layout to its code. The constructor finds the required button_done
 * view and sends its clicks, through DebouncedClickListener, to doDone; unbind detaches that
 * listener and drops both references.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ProfileSettingChangePinDoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileSettingChangePinDoneFragment target;

  private View buttonDoneView;

  @UiThread
  public ProfileSettingChangePinDoneFragment_ViewBinding(
      final ProfileSettingChangePinDoneFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Throws if the inflated layout has no button_done.
    view = Utils.findRequiredView(source, R.id.button_done, "method 'doDone'");
    buttonDoneView = view;
    view.setOnClickListener(
        new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View p0) {
            target.doDone();
          }
        });
  }

  @Override
  public void unbind() {
    // A second unbind fails here before it can touch the already released button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;

    super.unbind();
  }
}
