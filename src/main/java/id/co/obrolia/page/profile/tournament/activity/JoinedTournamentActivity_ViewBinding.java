/*
 * Binds JoinedTournamentActivity's title text, pager and tab layout after the base binding has
 * bound its part, and clears those fields on unbind; this binding adds no click listeners.
 */
package id.co.obrolia.page.profile.tournament.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class JoinedTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {

    private JoinedTournamentActivity target;

    @UiThread
    public JoinedTournamentActivity_ViewBinding(JoinedTournamentActivity target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has a different type, so a
        // mismatched layout fails at bind time.
        target.textViewBarTitle = Utils.findRequiredViewAsType(view, R.id.tvAppBarTitle, "field 'textViewBarTitle'", TextView.class);
        target.tournamentPager = Utils.findRequiredViewAsType(view, R.id.pager_tournament, "field 'tournamentPager'", ViewPager.class);
        target.tournamentTab = Utils.findRequiredViewAsType(view, R.id.tab_tournament, "field 'tournamentTab'", TabLayout.class);

    }

    @Override
    public void unbind() {
        JoinedTournamentActivity target = this.target;
        // Nulling target first means a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewBarTitle = null;
        target.tournamentPager = null;
        target.tournamentTab = null;

        super.unbind();
    }
}
