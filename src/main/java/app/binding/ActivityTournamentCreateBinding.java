package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.co.obrolia.R;
import id.co.obrolia.presentation.utils.view.tournament_create_step_view.TournamentCreateStepViewImpl;

/**
 * The tournament create screen: app bar, step indicator, the step's container and the save-as-draft
 * and next buttons.
 */
public final class ActivityTournamentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarTitleToolbarBinding component;

  @NonNull
  public final TournamentCreateStepViewImpl componentStepIndicator;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MaterialButton buttonSaveAsDraft;

  @NonNull
  public final MaterialButton buttonNext;

  private ActivityTournamentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarTitleToolbarBinding component,
      @NonNull TournamentCreateStepViewImpl componentStepIndicator,
      @NonNull FrameLayout frameContainer, @NonNull MaterialButton buttonSaveAsDraft,
      @NonNull MaterialButton buttonNext) {
    this.rootView = rootView;
    this.component = component;
    this.componentStepIndicator = componentStepIndicator;
    this.frameContainer = frameContainer;
    this.buttonSaveAsDraft = buttonSaveAsDraft;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tournament_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component;
      View component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }
      AppBarTitleToolbarBinding binding_component = AppBarTitleToolbarBinding.bind(component);

      id = R.id.component_step_indicator;
      TournamentCreateStepViewImpl componentStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (componentStepIndicator == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.button_save_as_draft;
      MaterialButton buttonSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAsDraft == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      return new ActivityTournamentCreateBinding((LinearLayout) rootView, binding_component,
          componentStepIndicator, frameContainer, buttonSaveAsDraft, buttonNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
