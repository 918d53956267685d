/*
 * Binds CreatedTournamentActivity's views after the base binding runs: three required views go
 * into the activity's fields, and the create tournament area gets a click listener that calls
 * doCreateTournament.
 */
package id.co.obrolia.page.profile.tournament.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class CreatedTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CreatedTournamentActivity target;
    private View createTournamentView;

    @UiThread
    public CreatedTournamentActivity_ViewBinding(final CreatedTournamentActivity target, View view) {
        super(target, view);
        this.target = target;

        target.textViewBarTitle = Utils.findRequiredViewAsType(view, R.id.tvAppBarTitle, "field 'textViewBarTitle'", TextView.class);
        target.tournamentPager = Utils.findRequiredViewAsType(view, R.id.pager_tournament, "field 'tournamentPager'", ViewPager.class);
        target.tournamentTab = Utils.findRequiredViewAsType(view, R.id.tab_tournament, "field 'tournamentTab'", TabLayout.class);

        // This view is kept only in the binding, not the activity, so unbind can later remove its
        // listener; the quoted method name goes into the error if the id is missing.
        createTournamentView = Utils.findRequiredView(view, R.id.constraintLayout_create_tournament, "method 'doCreateTournament'");
        createTournamentView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doCreateTournament();
            }
        });
    }

    @Override
    public void unbind() {
        CreatedTournamentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewBarTitle = null;
        target.tournamentPager = null;
        target.tournamentTab = null;

        // The listener is removed before the reference is dropped, and super.unbind runs last so
        // the base binding's state is cleared after this class's.
        createTournamentView.setOnClickListener(null);
        createTournamentView = null;

        super.unbind();
    }
}
