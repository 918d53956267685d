/*
 * Binds OnBoardingActivity's pager, indicator and next-step text, and wires a tap on that text to
 * doSkipButton. The text view is looked up once as a plain View, kept in nextStepView for
 * unbinding, and cast for the field. unbind clears the fields, detaches the click listener, and
 * then defers to the base binding.
 */
package id.co.obrolia.page.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class OnBoardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnBoardingActivity target;

  private View nextStepView;

  @UiThread
  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    super(target, source);
    this.target = target;

    target.introPager = Utils.findRequiredViewAsType(source, R.id.pager_intro, "field 'introPager'", ViewPager.class);
    target.introIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_intro, "field 'introIndicator'", CircleIndicator.class);
    // One lookup serves both the field and the click method, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.text_intro_next_step, "field 'introNextStepText' and method 'doSkipButton'");
    target.introNextStepText = Utils.castView(view, R.id.text_intro_next_step, "field 'introNextStepText'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doSkipButton();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introPager = null;
    target.introIndicator = null;
    target.introNextStepText = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    super.unbind();
  }
}
