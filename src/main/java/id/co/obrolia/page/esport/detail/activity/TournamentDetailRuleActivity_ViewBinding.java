/*
 * Connects the rules web view from the inflated layout to the activity's field, and clears that
 * field on unbind.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public class TournamentDetailRuleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TournamentDetailRuleActivity target;

    @UiThread
    public TournamentDetailRuleActivity_ViewBinding(TournamentDetailRuleActivity target, View source) {
        super(target, source);
        this.target = target;

        // A missing view or wrong type fails here, naming the field in the message.
        target.rulesWeb = Utils.findRequiredViewAsType(source,
                R.id.web_rules, "field 'rulesWeb'", AdvancedWebView.class);
    }

    @Override
    public void unbind() {
        TournamentDetailRuleActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rulesWeb = null;

        super.unbind();
    }
}
