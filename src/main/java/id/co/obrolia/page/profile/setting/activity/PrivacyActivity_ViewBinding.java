/*
 * Binds PrivacyActivity's web view through ButterKnife and clears that binding on unbind.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public class PrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PrivacyActivity target;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no web_privacy view of type AdvancedWebView.
        target.privacyWeb = Utils.findRequiredViewAsType(source, R.id.web_privacy, "field 'privacyWeb'", AdvancedWebView.class);
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.privacyWeb = null;

        super.unbind();
    }
}
