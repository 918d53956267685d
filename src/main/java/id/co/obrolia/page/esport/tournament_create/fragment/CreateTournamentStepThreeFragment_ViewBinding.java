/*
 * Binds CreateTournamentStepThreeFragment's summary text views, swipe refresh layout and bracket
 * web view by id, and wires the generate button to the fragment's doGenerate. unbind reverses
 * this: it nulls those fragment fields, detaches the button's listener and calls the base unbind;
 * a second call throws IllegalStateException.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class CreateTournamentStepThreeFragment_ViewBinding extends BaseFragment_ViewBinding
{
  private CreateTournamentStepThreeFragment boundFragment;

  /**
   * The button has no fragment field; this reference exists only so unbind can remove its
   * listener.
   */
  private View generateButtonView;

  /**
   * Each required lookup throws IllegalStateException naming the field if its id is missing or
   * bound to another view type, so every id listed here must exist in the inflated layout.
   */
  @UiThread
  public CreateTournamentStepThreeFragment_ViewBinding(
      final CreateTournamentStepThreeFragment createTournamentStepThreeFragment, View view) {
    super(createTournamentStepThreeFragment, view);
    this.boundFragment = createTournamentStepThreeFragment;

    // Direct assignment works because the fragment's fields are package-private and this class
    // shares its package.
    createTournamentStepThreeFragment.tournamentNameText = Utils.findRequiredViewAsType(view, R.id.text_tournament_name, "field 'tournamentNameText'",
        TextView.class);
    createTournamentStepThreeFragment.startDateText = Utils.findRequiredViewAsType(view, R.id.text_start_date, "field 'startDateText'", TextView.class);
    createTournamentStepThreeFragment.endDateText = Utils.findRequiredViewAsType(view, R.id.text_end_date, "field 'endDateText'", TextView.class);
    createTournamentStepThreeFragment.tournamentTypeText = Utils.findRequiredViewAsType(view, R.id.text_tournament_type, "field 'tournamentTypeText'",
        TextView.class);
    createTournamentStepThreeFragment.regionText = Utils.findRequiredViewAsType(view, R.id.text_region, "field 'regionText'", TextView.class);
    createTournamentStepThreeFragment.gameTypeText = Utils.findRequiredViewAsType(view, R.id.text_game_type, "field 'gameTypeText'", TextView.class);
    createTournamentStepThreeFragment.bracketNameText = Utils.findRequiredViewAsType(view, R.id.text_bracket_name, "field 'bracketNameText'",
        TextView.class);
    createTournamentStepThreeFragment.bracketWeb = Utils.findRequiredViewAsType(view, R.id.web_bracket, "field 'bracketWeb'", AdvancedWebView.class);
    createTournamentStepThreeFragment.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'",
        SwipeRefreshLayout.class);

    View view1 = Utils.findRequiredView(view, R.id.button_generate, "method 'doGenerate'");
    this.generateButtonView = view1;
    // The handler ignores the clicked view, since only this one view calls doGenerate.
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        createTournamentStepThreeFragment.doGenerate();
      }
    });
  }

  @Override
  public void unbind() {
    CreateTournamentStepThreeFragment fragment = this.boundFragment;
    // boundFragment is null only after an earlier unbind, so this guards against a double call.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.boundFragment = null;
      fragment.tournamentNameText = null;
      fragment.startDateText = null;
      fragment.endDateText = null;
      fragment.tournamentTypeText = null;
      fragment.regionText = null;
      fragment.gameTypeText = null;
      fragment.bracketNameText = null;
      fragment.bracketWeb = null;
      fragment.swipeRefresh = null;
      // Detaching the listener drops the anonymous class's reference to the fragment before the
      // view reference is cleared.
      this.generateButtonView.setOnClickListener(null);
      this.generateButtonView = null;
      super.unbind();
    }
  }
}
