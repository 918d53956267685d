/*
 * Binds a small card layout: a MaterialCardView, a ShapeableImageView and a TranslationTextView
 * under a ConstraintLayout root. inflate builds the view tree from
 * R.layout.component_adapter_view_all_horizontal, optionally attaches it and then hands it to
 * bind. bind looks up the three children and either returns the binding or throws naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class TournamentViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cardTournamentViewAll;

  @NonNull
  public final ShapeableImageView imageTournamentViewAll;

  @NonNull
  public final TranslationTextView labelTournamentViewAll;

  private TournamentViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardTournamentViewAll,
      @NonNull ShapeableImageView imageTournamentViewAll,
      @NonNull TranslationTextView labelTournamentViewAll) {
    this.root = rootView;
    this.cardTournamentViewAll = cardTournamentViewAll;
    this.imageTournamentViewAll = imageTournamentViewAll;
    this.labelTournamentViewAll = labelTournamentViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TournamentViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching, so the returned view is the inflated root itself and the step below alone decides
    // whether it is added.
    View root = inflater.inflate(R.layout.component_adapter_view_all_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null and the view then gets no layout params from a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentViewAllBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Checks the card, then the image, then the label, and the first missing one is the ID
    // reported.
    missingId: {
      id = R.id.cardTournamentViewAll;
      MaterialCardView cardTournamentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (cardTournamentViewAll == null) {
        break missingId;
      }

      id = R.id.imageTournamentViewAll;
      ShapeableImageView imageTournamentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (imageTournamentViewAll == null) {
        break missingId;
      }

      id = R.id.labelTournamentViewAll;
      TranslationTextView labelTournamentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (labelTournamentViewAll == null) {
        break missingId;
      }

      return new TournamentViewAllBinding((ConstraintLayout) rootView, cardTournamentViewAll,
          imageTournamentViewAll, labelTournamentViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
