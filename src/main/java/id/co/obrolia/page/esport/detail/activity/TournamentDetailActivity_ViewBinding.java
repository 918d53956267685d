/*
 * Connects the tab and pager views from the inflated layout to the activity's fields, and clears
 * them again on unbind.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;
import id.co.obrolia.helper.custom_view.TournamentDetailViewPager;

import butterknife.internal.Utils;

public class TournamentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TournamentDetailActivity target;

    @UiThread
    public TournamentDetailActivity_ViewBinding(TournamentDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // A missing view or wrong type fails here, naming the field in the message, instead of
        // leaving a null field.
        target.tournamentTab = Utils.findRequiredViewAsType(source,
                R.id.tab_tournament, "field 'tournamentTab'", TabLayout.class);
        target.tournamentPager = Utils.findRequiredViewAsType(source,
                R.id.pager_tournament, "field 'tournamentPager'", TournamentDetailViewPager.class);
    }

    @Override
    public void unbind() {
        TournamentDetailActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Only the fields are cleared; the views themselves are left untouched.
        target.tournamentTab = null;
        target.tournamentPager = null;

        super.unbind();
    }
}
