/*
 * Binds the views of a tournament-join success screen, either by inflating its layout or from an
 * existing root. Both inflate overloads end in bind, which looks up six required children by id in
 * order and builds the instance only when all are found. The first missing one raises a
 * NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class JoinTournamentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TranslationButton doneButton;

  @NonNull
  public final TranslationButton laterButton;

  @NonNull
  public final Guideline backgroundGuideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TranslationTextView titleText;

  @NonNull
  public final TranslationTextView subtitleText;

  private JoinTournamentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton doneButton, @NonNull TranslationButton laterButton,
      @NonNull Guideline backgroundGuideline, @NonNull ImageView imageView,
      @NonNull TranslationTextView titleText, @NonNull TranslationTextView subtitleText) {
    this.root = rootView;
    this.doneButton = doneButton;
    this.laterButton = laterButton;
    this.backgroundGuideline = backgroundGuideline;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JoinTournamentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinTournamentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is left to the explicit addView below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_esport_join_tournament_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static JoinTournamentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_done;
      TranslationButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.button_later;
      TranslationButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.guideline_background;
      Guideline backgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGuideline == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TranslationTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new JoinTournamentSuccessBinding((ConstraintLayout) rootView, doneButton, laterButton,
          backgroundGuideline, imageView, titleText, subtitleText);
    }
    // Only the first missing id in lookup order is reported. For example, if both button_later and
    // textView1 are absent, the message names button_later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
