/*
 * Connects CreateTournamentStepOneSimplifyFragment to its inflated layout. The constructor looks
 * up each required view by id, assigns the typed views to the fragment's fields and attaches click
 * listeners that forward to the fragment's handler methods. Views with a listener are also kept in
 * this object's own fields, because unbind needs them to detach those listeners after it clears
 * the fragment's references. Several views share one handler (onClickField, onOpenTimePicker,
 * onClickPublic, doSelectImage and onButtonClick each take two views), so each handler receives
 * the clicked view to tell them apart. The constructor must run before the fragment touches any
 * bound field, and unbind may run only once.
 */
package id.co.obrolia.page.esport.tournament_create.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.co.obrolia.helper.custom_view.ClosedQuestionView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound fragment plus every view that received a listener; all are set in the
 * constructor and nulled in unbind.
 */
public final class CreateTournamentStepOneSimplifyFragment_ViewBinding extends BaseFragment_ViewBinding
{
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  private CreateTournamentStepOneSimplifyFragment boundFragment;

  /**
   * This field and the view fields below each keep a view that received a click listener, so
   * unbind can detach it; several are the same objects also stored in the fragment's fields.
   */
  private View gameFieldView;

  private View platformFieldView;

  private View startDateFieldView;

  private View endDateFieldView;

  private View imageCheckedPublicView;

  private View publicVisibilityTextView;

  private View identityCreatorView;

  private View editPersonalIdentificationButton;

  private View saveDraftButton;

  private View nextButton;

  /**
   * Must be called on the UI thread with the fragment's root view. Each Butterknife lookup throws
   * IllegalStateException naming its description string if the id is missing from view or the view
   * has another type, so a layout change that drops or retypes any of these ids fails here rather
   * than later.
   */
  @UiThread
  public CreateTournamentStepOneSimplifyFragment_ViewBinding(
    final CreateTournamentStepOneSimplifyFragment fragment, View view) {
    super(fragment, view);
    this.boundFragment = fragment;

    // Views with no click handler are found and cast in one step.
    fragment.tournamentNameField = Utils.findRequiredViewAsType(view, R.id.field_tournament_name, "field 'tournamentNameField'", EditText.class);
    fragment.tournamentUrlField = Utils.findRequiredViewAsType(view, R.id.field_tournament_url, "field 'tournamentUrlField'", EditText.class);
    fragment.personalIdentificationImage = Utils.findRequiredViewAsType(view, R.id.image_personal_identification, "field 'personalIdentificationImage'",
        ImageView.class);
    // Views that are both a fragment field and a click target are found once as a plain View, then
    // cast for the fragment field, while the uncast reference goes to this class's field for
    // unbind.
    View view1 = Utils.findRequiredView(view, R.id.field_game, "field 'gameField' and method 'onClickField'");
    fragment.gameField = Utils.castView(view1, R.id.field_game, "field 'gameField'", EditText.class);
    this.gameFieldView = view1;
    // Passes p0, the clicked view, so onClickField can tell the game field from the platform
    // field, which uses the same handler below.
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onClickField(p0);
      }
    });
    // view1 is reused for each listener-bearing view; the previous one is already saved in its own
    // field, so reassigning loses nothing.
    view1 = Utils.findRequiredView(view, R.id.field_platform, "field 'platformField' and method 'onClickField'");
    fragment.platformField = Utils.castView(view1, R.id.field_platform, "field 'platformField'", EditText.class);
    this.platformFieldView = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onClickField(p0);
      }
    });

    fragment.platformText = Utils.findRequiredViewAsType(view, R.id.text_platform, "field 'platformText'", TextView.class);
    fragment.gameSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_game, "field 'gameSpinner'", Spinner.class);
    fragment.platformSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_platform, "field 'platformSpinner'", Spinner.class);
    // The start and end date fields share onOpenTimePicker; the fragment tells them apart by p0.
    view1 = Utils.findRequiredView(view, R.id.field_tournament_start_date, "field 'tournamentStartDateField' and method 'onOpenTimePicker'");
    fragment.tournamentStartDateField = Utils.castView(view1, R.id.field_tournament_start_date, "field 'tournamentStartDateField'", EditText.class);
    this.startDateFieldView = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onOpenTimePicker(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.field_tournament_end_date, "field 'tournamentEndDateField' and method 'onOpenTimePicker'");
    fragment.tournamentEndDateField = Utils.castView(view1, R.id.field_tournament_end_date, "field 'tournamentEndDateField'", EditText.class);
    this.endDateFieldView = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onOpenTimePicker(p0);
      }
    });

    fragment.descriptionField = Utils.findRequiredViewAsType(view, R.id.field_description, "field 'descriptionField'", EditText.class);
    fragment.rulesField = Utils.findRequiredViewAsType(view, R.id.field_rules, "field 'rulesField'", EditText.class);
    // The check image and the visibility text both call onClickPublic, so a tap on either runs the
    // same handler.
    view1 = Utils.findRequiredView(view, R.id.image_checked, "field 'imageCheckedPublic' and method 'onClickPublic'");
    fragment.imageCheckedPublic = Utils.castView(view1, R.id.image_checked, "field 'imageCheckedPublic'", CircleImageView.class);
    this.imageCheckedPublicView = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onClickPublic(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.public_visibility_text, "field 'publicVisibilityText' and method 'onClickPublic'");
    fragment.publicVisibilityText = Utils.castView(view1, R.id.public_visibility_text, "field 'publicVisibilityText'", TextView.class);
    this.publicVisibilityTextView = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onClickPublic(p0);
      }
    });

    fragment.descriptionFieldGroup = Utils.findRequiredViewAsType(view, R.id.group_description, "field 'descriptionFieldGroup'",
        Group.class);
    fragment.ruleFieldGroup = Utils.findRequiredViewAsType(view, R.id.group_rule, "field 'ruleFieldGroup'", Group.class);
    fragment.descriptionQuestion = Utils.findRequiredViewAsType(view, R.id.question_description, "field 'descriptionQuestion'",
        ClosedQuestionView.class);
    fragment.ruleQuestion = Utils.findRequiredViewAsType(view, R.id.question_rule, "field 'ruleQuestion'", ClosedQuestionView.class);

    // This view is only a click target with no fragment field; like the edit button below, it runs
    // doSelectImage.
    view1 = Utils.findRequiredView(view, R.id.constraintLayout_identity_creator, "method 'doSelectImage'");
    this.identityCreatorView = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.doSelectImage(p0);
      }
    });

    view1 = Utils.findRequiredView(view, R.id.button_edit_personal_identification, "method 'doSelectImage'");
    this.editPersonalIdentificationButton = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.doSelectImage(p0);
      }
    });

    // Save draft and next share onButtonClick, which takes a Button; castParam casts the clicked
    // view at click time and throws IllegalStateException if the view with this id is not a
    // Button.
    view1 = Utils.findRequiredView(view, R.id.button_save_draft, "method 'onButtonClick'");
    this.saveDraftButton = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onButtonClick(Utils.castParam(p0, "doClick", 0, "onButtonClick", 0, Button.class));
      }
    });

    view1 = Utils.findRequiredView(view, R.id.button_next, "method 'onButtonClick'");
    this.nextButton = view1;
    view1.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View p0)
      {
        fragment.onButtonClick(Utils.castParam(p0, "doClick", 0, "onButtonClick", 0, Button.class));
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches each listener this class attached, then lets
   * the base class unbind. A second call throws IllegalStateException because boundFragment is
   * already null.
   */
  @Override
  public void unbind() {
    CreateTournamentStepOneSimplifyFragment fragment = this.boundFragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared first, so the guard above trips on any later call.
      this.boundFragment = null;
      fragment.tournamentNameField = null;
      fragment.tournamentUrlField = null;
      fragment.personalIdentificationImage = null;
      fragment.gameField = null;
      fragment.platformField = null;
      fragment.platformText = null;
      fragment.gameSpinner = null;
      fragment.platformSpinner = null;
      fragment.tournamentStartDateField = null;
      fragment.tournamentEndDateField = null;
      fragment.descriptionField = null;
      fragment.rulesField = null;
      fragment.imageCheckedPublic = null;
      fragment.publicVisibilityText = null;
      fragment.descriptionFieldGroup = null;
      fragment.ruleFieldGroup = null;
      fragment.descriptionQuestion = null;
      fragment.ruleQuestion = null;
      // Each anonymous listener captures the fragment, so removing it before dropping the view
      // reference stops a view that is still referenced elsewhere from keeping the fragment
      // reachable.
      this.gameFieldView.setOnClickListener(null);
      this.gameFieldView = null;
      this.platformFieldView.setOnClickListener(null);
      this.platformFieldView = null;
      this.startDateFieldView.setOnClickListener(null);
      this.startDateFieldView = null;
      this.endDateFieldView.setOnClickListener(null);
      this.endDateFieldView = null;
      this.imageCheckedPublicView.setOnClickListener(null);
      this.imageCheckedPublicView = null;
      this.publicVisibilityTextView.setOnClickListener(null);
      this.publicVisibilityTextView = null;
      this.identityCreatorView.setOnClickListener(null);
      this.identityCreatorView = null;
      this.editPersonalIdentificationButton.setOnClickListener(null);
      this.editPersonalIdentificationButton = null;
      this.saveDraftButton.setOnClickListener(null);
      this.saveDraftButton = null;
      this.nextButton.setOnClickListener(null);
      this.nextButton = null;
      // Runs last, after this class has released its own views.
      super.unbind();
    }
  }
}
