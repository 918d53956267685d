/*
 * Binds the two buttons of JoinTournamentSuccessActivity and routes their clicks to onClickDone
 * and onClickLater, after the base binding is set up by super; unbind clears them again.
 */
package id.co.obrolia.page.esport.tournament_join.activity;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.helper.custom_view.TranslationButton;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class JoinTournamentSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JoinTournamentSuccessActivity activity;
  /**
   * Kept so unbind can remove the listeners, which capture the activity.
   */
  private View doneButtonView;
  private View laterButtonView;

  @UiThread
  public JoinTournamentSuccessActivity_ViewBinding(final JoinTournamentSuccessActivity target, View source) {
    super(target, source);

    activity = target;

    // A missing id or a view that is not a TranslationButton makes the lookup throw, naming the
    // field in the message.
    View doneButtonView = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'onClickDone'");
    target.buttonDone = Utils.castView(doneButtonView, R.id.button_done, "field 'buttonDone'", TranslationButton.class);
    this.doneButtonView = doneButtonView;
    doneButtonView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClickDone();
      }
    });
    View laterButtonView = Utils.findRequiredView(source, R.id.button_later, "field 'buttonLatter' and method 'onClickLater'");
    target.buttonLatter = Utils.castView(laterButtonView, R.id.button_later, "field 'buttonLatter'", TranslationButton.class);
    this.laterButtonView = laterButtonView;
    laterButtonView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClickLater();
      }
    });
  }

  @Override
  public void unbind() {
    JoinTournamentSuccessActivity target = activity;
    // Clearing activity first makes a repeat unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.buttonDone = null;
    target.buttonLatter = null;

    // Listeners are removed so the views no longer reference the activity; the base unbind runs
    // last.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;

    super.unbind();
  }
}
