/*
 * Assigns the registration web view from the layout to the activity field, failing if it is
 * missing or of another type. Unbind guards against being called twice, clears the field, then
 * leaves the rest to the base binding.
 */
package id.co.obrolia.page.profile.register;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

public class RegisterWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterWebActivity target;

  @UiThread
  public RegisterWebActivity_ViewBinding(RegisterWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.registerWeb = Utils.findRequiredViewAsType(source, R.id.web_register, "field 'registerWeb'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    RegisterWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerWeb = null;

    super.unbind();
  }
}
