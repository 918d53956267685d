/*
 * Binds LoginWebActivity's web view field from its layout after the base activity binding runs. On
 * unbind it clears that field before releasing the base bindings.
 */
package id.co.obrolia.page.profile.login.activity;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public class LoginWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginWebActivity target;

  @UiThread
  public LoginWebActivity_ViewBinding(LoginWebActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no web_login view or that view is not an AdvancedWebView.
    target.loginWeb = Utils.findRequiredViewAsType(source, R.id.web_login, "field 'loginWeb'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    LoginWebActivity target = this.target;
    // A repeat unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWeb = null;

    super.unbind();
  }
}
