/*
 * Connects ResellerOnBoardingActivity's fields to views in the inflated layout and wires its click
 * methods. Each view is looked up as required by id and cast, so the layout must contain every id.
 * Both register buttons call doClickRegisterButton through a DebouncedClickListener. The
 * learn-more button gets only a listener and no field. unbind clears fields and listeners and
 * refuses to run twice.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerOnBoardingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so that unbind can null the activity's fields; a null value means the bindings were
     * already cleared.
     */
    private ResellerOnBoardingActivity target;

    /**
     * The raw views are kept apart from the activity fields so that their listeners can still be
     * removed after those fields are nulled.
     */
    private View registerButton1View;

    private View registerButton2View;

    private View learnMoreButtonView;

    @UiThread
    public ResellerOnBoardingActivity_ViewBinding(final ResellerOnBoardingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.resellerStoriesPager = Utils.findRequiredViewAsType(source, R.id.pager_reseller_stories, "field 'resellerStoriesPager'", ViewPager.class);
        target.resellerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_reseller, "field 'resellerIndicator'", CircleIndicator.class);
        // One lookup serves both the field and the listener, as the description string passed to
        // the lookup notes.
        view = Utils.findRequiredView(source, R.id.button_become_reseller_1, "field 'registerButton1' and method 'doClickRegisterButton'");
        target.registerButton1 = Utils.castView(view, R.id.button_become_reseller_1, "field 'registerButton1'", Button.class);
        registerButton1View = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doClickRegisterButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_become_reseller_2, "field 'registerButton2' and method 'doClickRegisterButton'");
        target.registerButton2 = Utils.castView(view, R.id.button_become_reseller_2, "field 'registerButton2'", Button.class);
        registerButton2View = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doClickRegisterButton();
            }
        });
        target.learnMoreView = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'learnMoreView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView'", NestedScrollView.class);
        // The tapped button is distinct from learnMoreView, the section that doClickLearnMore
        // scrolls to.
        view = Utils.findRequiredView(source, R.id.button_learn_more, "method 'doClickLearnMore'");
        learnMoreButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.doClickLearnMore();
            }
        });
    }

    @Override
    public void unbind() {
        ResellerOnBoardingActivity target = this.target;
        // The target is cleared before anything else, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resellerStoriesPager = null;
        target.resellerIndicator = null;
        target.registerButton1 = null;
        target.registerButton2 = null;
        target.learnMoreView = null;
        target.scrollView = null;

        // Removing the listeners stops the views from calling into the unbound activity.
        registerButton1View.setOnClickListener(null);
        registerButton1View = null;

        registerButton2View.setOnClickListener(null);
        registerButton2View = null;

        learnMoreButtonView.setOnClickListener(null);
        learnMoreButtonView = null;

        // The base bindings are released after this class's own bindings.
        super.unbind();
    }
}
