/*
 * Binds a two-step progress header, exposing an indicator image and a translated label for each
 * step, plus a line view and a Barrier. inflate inflates the layout and hands it to bind. bind
 * looks up six children in declaration order and, if any lookup returns null, throws naming the
 * first missing one. The layout's root must be a ConstraintLayout, because bind casts it directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class TournamentCreateStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position follows the views it references.
   * Holding a reference to it lets code change those references or its direction at runtime.
   */
  @NonNull
  public final Barrier stepIndicatorBarrier;

  @NonNull
  public final ImageView stepOneIndicator;

  @NonNull
  public final ImageView stepTwoIndicator;

  @NonNull
  public final TranslationTextView stepOneLabel;

  @NonNull
  public final TranslationTextView stepTwoLabel;

  /**
   * This field is typed as plain View because bind looks it up as View, so only View methods such
   * as visibility or background are available without a cast.
   */
  @NonNull
  public final View lineIndicator;

  private TournamentCreateStepBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrierStepIndicator, @NonNull ImageView imageStepOneIndicator,
      @NonNull ImageView imageStepTwoIndicator, @NonNull TranslationTextView labelStepOne,
      @NonNull TranslationTextView labelStepTwo, @NonNull View viewLineIndicator) {
    this.root = root;
    this.stepIndicatorBarrier = barrierStepIndicator;
    this.stepOneIndicator = imageStepOneIndicator;
    this.stepTwoIndicator = imageStepTwoIndicator;
    this.stepOneLabel = labelStepOne;
    this.stepTwoLabel = labelStepTwo;
    this.lineIndicator = viewLineIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TournamentCreateStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only provides layout params.
    // The check below then adds the root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_tournament_create_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCreateStepBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one id variable and one exit, so the first child that returns null
    // decides which resource name appears in the exception.
    missingId: {
      id = R.id.barrier_step_indicator;
      Barrier barrierStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (barrierStepIndicator == null) {
        break missingId;
      }

      id = R.id.image_step_one_indicator;
      ImageView imageStepOneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageStepOneIndicator == null) {
        break missingId;
      }

      id = R.id.image_step_two_indicator;
      ImageView imageStepTwoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageStepTwoIndicator == null) {
        break missingId;
      }

      id = R.id.label_step_one;
      TranslationTextView labelStepOne = ViewBindings.findChildViewById(rootView, id);
      if (labelStepOne == null) {
        break missingId;
      }

      id = R.id.label_step_two;
      TranslationTextView labelStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelStepTwo == null) {
        break missingId;
      }

      id = R.id.view_line_indicator;
      View viewLineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLineIndicator == null) {
        break missingId;
      }

      return new TournamentCreateStepBinding((ConstraintLayout) rootView, barrierStepIndicator,
          imageStepOneIndicator, imageStepTwoIndicator, labelStepOne, labelStepTwo,
          viewLineIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
