/*
 * Binds MyTournamentActivity's three area views. Each view is looked up once, stored both in the
 * activity field and in a private reference here, and given a listener that passes the tapped view
 * to doOpenMyTournament. unbind clears the activity's fields, removes the listeners through the
 * private references and then lets the base binding unbind.
 */
package id.co.obrolia.page.profile.tournament.activity;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class MyTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MyTournamentActivity target;
    private View bracketViewRef;
    private View createdTournamentViewRef;
    private View joinedTournamentViewRef;

    @UiThread
    public MyTournamentActivity_ViewBinding(final MyTournamentActivity target, View view) {
        super(target, view);
        this.target = target;

        // The error text names both the field and the method, because a missing view breaks both
        // bindings at once.
        View view1 = Utils.findRequiredView(view, R.id.constraintLayout_bracket,
                "field 'bracketView' and method 'doOpenMyTournament'");
        target.bracketView = view1;
        bracketViewRef = view1;
        view1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                // The tapped view is passed on so doOpenMyTournament can choose the screen by its
                // id.
                target.doOpenMyTournament(p0);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.constraintLayout_created_tournament,
                "field 'createdTournamentView' and method 'doOpenMyTournament'");
        target.createdTournamentView = view2;
        createdTournamentViewRef = view2;
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doOpenMyTournament(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.constraintLayout_joined_tournament,
                "field 'joinedTournamentView' and method 'doOpenMyTournament'");
        target.joinedTournamentView = view3;
        joinedTournamentViewRef = view3;
        view3.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doOpenMyTournament(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTournamentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bracketView = null;
        target.createdTournamentView = null;
        target.joinedTournamentView = null;

        // The private references still hold the views here even though the activity fields were
        // nulled just above, which is why they are kept separately.
        bracketViewRef.setOnClickListener(null);
        bracketViewRef = null;
        createdTournamentViewRef.setOnClickListener(null);
        createdTournamentViewRef = null;
        joinedTournamentViewRef.setOnClickListener(null);
        joinedTournamentViewRef = null;

        // Called last so the base binding is cleared after this class's views.
        super.unbind();
    }
}
