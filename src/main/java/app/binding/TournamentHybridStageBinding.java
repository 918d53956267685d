/*
 * Gives typed access to a stage layout under a ConstraintLayout root. It holds four cards, four
 * matching TranslationTextView labels for qualification, quarterfinal, semifinal and final, and
 * one more TranslationTextView for the section. Only bind is offered, so the view tree must
 * already exist before a binding is made. bind resolves nine children by id and returns a binding
 * only when all are present.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Holds no state beyond the root and nine view references fixed at construction; every field is
 * final.
 */
public final class TournamentHybridStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHybridFinal;

  @NonNull
  public final MaterialCardView cardHybridQualification;

  @NonNull
  public final MaterialCardView cardHybridQuarterfinal;

  @NonNull
  public final MaterialCardView cardHybridSemifinal;

  @NonNull
  public final TranslationTextView tvHybridFinal;

  @NonNull
  public final TranslationTextView tvHybridQualification;

  @NonNull
  public final TranslationTextView tvHybridQuarterfinal;

  @NonNull
  public final TranslationTextView tvHybridSemifinal;

  @NonNull
  public final TranslationTextView tvTournamentHybridStage;

  /**
   * Private: the only path to an instance is bind, after its null checks, so the public fields can
   * be read without null handling.
   */
  private TournamentHybridStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHybridFinal, @NonNull MaterialCardView cardHybridQualification,
      @NonNull MaterialCardView cardHybridQuarterfinal,
      @NonNull MaterialCardView cardHybridSemifinal, @NonNull TranslationTextView tvHybridFinal,
      @NonNull TranslationTextView tvHybridQualification,
      @NonNull TranslationTextView tvHybridQuarterfinal,
      @NonNull TranslationTextView tvHybridSemifinal,
      @NonNull TranslationTextView tvTournamentHybridStage) {
    this.rootView = rootView;
    this.cardHybridFinal = cardHybridFinal;
    this.cardHybridQualification = cardHybridQualification;
    this.cardHybridQuarterfinal = cardHybridQuarterfinal;
    this.cardHybridSemifinal = cardHybridSemifinal;
    this.tvHybridFinal = tvHybridFinal;
    this.tvHybridQualification = tvHybridQualification;
    this.tvHybridQuarterfinal = tvHybridQuarterfinal;
    this.tvHybridSemifinal = tvHybridSemifinal;
    this.tvTournamentHybridStage = tvTournamentHybridStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentHybridStageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Cards are checked first, then the labels, then tv_tournament_hybrid_stage; this order
    // decides which id is reported when several are missing. For example, a layout lacking both
    // card_hybrid_semifinal and tv_hybrid_final reports card_hybrid_semifinal.
    missingId: {
      id = R.id.card_hybrid_final;
      MaterialCardView cardHybridFinal = ViewBindings.findChildViewById(rootView, id);
      if (cardHybridFinal == null) {
        break missingId;
      }

      id = R.id.card_hybrid_qualification;
      MaterialCardView cardHybridQualification = ViewBindings.findChildViewById(rootView, id);
      if (cardHybridQualification == null) {
        break missingId;
      }

      id = R.id.card_hybrid_quarterfinal;
      MaterialCardView cardHybridQuarterfinal = ViewBindings.findChildViewById(rootView, id);
      if (cardHybridQuarterfinal == null) {
        break missingId;
      }

      id = R.id.card_hybrid_semifinal;
      MaterialCardView cardHybridSemifinal = ViewBindings.findChildViewById(rootView, id);
      if (cardHybridSemifinal == null) {
        break missingId;
      }

      // From here the lookups switch to TranslationTextView. A view with a matching id but another
      // class would make the assignment fail with ClassCastException rather than take the
      // missing-id path.
      id = R.id.tv_hybrid_final;
      TranslationTextView tvHybridFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvHybridFinal == null) {
        break missingId;
      }

      id = R.id.tv_hybrid_qualification;
      TranslationTextView tvHybridQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvHybridQualification == null) {
        break missingId;
      }

      id = R.id.tv_hybrid_quarterfinal;
      TranslationTextView tvHybridQuarterfinal = ViewBindings.findChildViewById(rootView, id);
      if (tvHybridQuarterfinal == null) {
        break missingId;
      }

      id = R.id.tv_hybrid_semifinal;
      TranslationTextView tvHybridSemifinal = ViewBindings.findChildViewById(rootView, id);
      if (tvHybridSemifinal == null) {
        break missingId;
      }

      id = R.id.tv_tournament_hybrid_stage;
      TranslationTextView tvTournamentHybridStage = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentHybridStage == null) {
        break missingId;
      }

      // Returned from inside the labeled block, so the code after it runs only when a break was
      // taken.
      return new TournamentHybridStageBinding((ConstraintLayout) rootView, cardHybridFinal,
          cardHybridQualification, cardHybridQuarterfinal, cardHybridSemifinal, tvHybridFinal,
          tvHybridQualification, tvHybridQuarterfinal, tvHybridSemifinal, tvTournamentHybridStage);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message; it
    // throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
