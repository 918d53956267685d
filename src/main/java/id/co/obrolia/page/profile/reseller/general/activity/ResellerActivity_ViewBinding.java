/*
 * Binds ResellerActivity's bottom navigation bar on top of the base activity's bindings, and
 * releases both on unbind.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ResellerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ResellerActivity target;

    @UiThread
    public ResellerActivity_ViewBinding(ResellerActivity target, View source) {
        // The base binding runs first, so its fields are set before this class assigns
        // bottomNavigation.
        super(target, source);

        this.target = target;

        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation,
                "field 'bottomNavigation'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        ResellerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigation = null;

        // This class clears its own field before the base unbind runs, which reverses the
        // construction order.
        super.unbind();
    }
}
