/*
 * Binds CreateTournamentStepThreeSimplifyFragment's views by id: the summary and step label text
 * views, the message text, the bracket web view, the step indicator and the bracket name group. It
 * also routes the generate button's clicks to doGenerate. The fragment reads these fields in
 * onViewCreated and in the delayed step animation, so they must be assigned before either runs.
 * unbind clears them, detaches the listener and calls the base unbind, and it throws if called
 * again.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import com.shuhart.stepview.StepView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.co.obrolia.helper.custom_view.TournamentBracketWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class CreateTournamentStepThreeSimplifyFragment_ViewBinding extends BaseFragment_ViewBinding
{
  private CreateTournamentStepThreeSimplifyFragment boundFragment;

  /**
   * Kept only so unbind can detach the generate button's listener.
   */
  private View generateButtonView;

  /**
   * An id missing from the layout, or bound to a view of another type, makes its lookup throw
   * IllegalStateException with the quoted field name, so the layout must contain all thirteen
   * bound views plus the button.
   */
  @UiThread
  public CreateTournamentStepThreeSimplifyFragment_ViewBinding(
      final CreateTournamentStepThreeSimplifyFragment createTournamentStepThreeSimplifyFragment, View view) {
    super(createTournamentStepThreeSimplifyFragment, view);
    this.boundFragment = createTournamentStepThreeSimplifyFragment;

    createTournamentStepThreeSimplifyFragment.tournamentNameText = Utils.findRequiredViewAsType(view, R.id.text_tournament_name, "field 'tournamentNameText'",
        TextView.class);
    createTournamentStepThreeSimplifyFragment.startDateText = Utils.findRequiredViewAsType(view, R.id.text_start_date,
        "field 'startDateText'", TextView.class);
    createTournamentStepThreeSimplifyFragment.endDateText = Utils.findRequiredViewAsType(view, R.id.text_end_date, "field 'endDateText'",
        TextView.class);
    createTournamentStepThreeSimplifyFragment.tournamentTypeText = Utils.findRequiredViewAsType(view, R.id.text_tournament_type,
        "field 'tournamentTypeText'", TextView.class);
    createTournamentStepThreeSimplifyFragment.regionText = Utils.findRequiredViewAsType(view, R.id.text_region, "field 'regionText'",
        TextView.class);
    createTournamentStepThreeSimplifyFragment.gameTypeText = Utils.findRequiredViewAsType(view, R.id.text_game_type, "field 'gameTypeText'",
        TextView.class);
    createTournamentStepThreeSimplifyFragment.bracketNameText = Utils.findRequiredViewAsType(view, R.id.text_bracket_name,
        "field 'bracketNameText'", TextView.class);
    // Typed as TournamentBracketWebView to match the fragment's field; any other view type under
    // this id fails the type check.
    createTournamentStepThreeSimplifyFragment.bracketWeb = Utils.findRequiredViewAsType(view, R.id.web_bracket, "field 'bracketWeb'",
        TournamentBracketWebView.class);
    createTournamentStepThreeSimplifyFragment.stepView = Utils.findRequiredViewAsType(view, R.id.step_view, "field 'stepView'", StepView.class);
    createTournamentStepThreeSimplifyFragment.stepTwoText = Utils.findRequiredViewAsType(view, R.id.step_two_text, "field 'stepTwoText'", TextView.class);
    createTournamentStepThreeSimplifyFragment.stepThreeText = Utils.findRequiredViewAsType(view, R.id.step_three_text, "field 'stepThreeText'",
        TextView.class);
    createTournamentStepThreeSimplifyFragment.messageText = Utils.findRequiredViewAsType(view, R.id.text_message, "field 'messageText'",
        TextView.class);
    // A ConstraintLayout Group, so the fragment's setVisibility on it applies to every view the
    // group references in the layout.
    createTournamentStepThreeSimplifyFragment.bracketNameGroup =
        Utils.findRequiredViewAsType(view, R.id.group_bracket_name, "field 'bracketNameGroup'", Group.class);

    View view1 = Utils.findRequiredView(view, R.id.button_generate, "method 'doGenerate'");
    this.generateButtonView = view1;
    // Only one view triggers doGenerate, so the clicked view is not passed on.
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        createTournamentStepThreeSimplifyFragment.doGenerate();
      }
    });
  }

  @Override
  public void unbind() {
    CreateTournamentStepThreeSimplifyFragment fragment = this.boundFragment;
    // Null only after an earlier unbind, so a second call throws instead of clearing twice.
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
      fragment.stepView = null;
      fragment.stepTwoText = null;
      fragment.stepThreeText = null;
      fragment.messageText = null;
      fragment.bracketNameGroup = null;
      // Removes the listener, whose anonymous class holds the fragment, before dropping the view
      // reference.
      this.generateButtonView.setOnClickListener(null);
      this.generateButtonView = null;
      super.unbind();
    }
  }
}
