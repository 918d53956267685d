/*
 * Binds an FAQ editing section: add, delete and save buttons, a RecyclerView for the entries, and
 * an included divider. bind looks these up in that order beneath the given root and wraps the
 * divider's view in DividerBinding. It returns the binding only when every view was found;
 * otherwise it throws, naming the first missing id. The RecyclerView's adapter and the buttons'
 * listeners are not set here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;

public final class TournamentFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton addFaqButton;

  @NonNull
  public final TranslationMaterialButton deleteFaqButton;

  @NonNull
  public final TranslationMaterialButton saveFaqButton;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final RecyclerView faqList;

  private TournamentFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton addFaqButton,
      @NonNull TranslationMaterialButton deleteFaqButton,
      @NonNull TranslationMaterialButton saveFaqButton, @NonNull DividerBinding divider,
      @NonNull RecyclerView faqList) {
    this.rootView = rootView;
    this.addFaqButton = addFaqButton;
    this.deleteFaqButton = deleteFaqButton;
    this.saveFaqButton = saveFaqButton;
    this.divider = divider;
    this.faqList = faqList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentFaqBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break from any check leaves the failing id for
    // getResourceName below. For example, a missing rv_tournament_faq is reported only after the
    // four earlier lookups have succeeded.
    int id;
    missingId: {
      id = R.id.btn_add_faq;
      TranslationMaterialButton addFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (addFaqButton == null) {
        break missingId;
      }

      id = R.id.btn_tournament_faq_delete;
      TranslationMaterialButton deleteFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFaqButton == null) {
        break missingId;
      }

      id = R.id.btn_tournament_faq_save;
      TranslationMaterialButton saveFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (saveFaqButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The included divider layout is wrapped in its own binding, so callers reach its views
      // through divider's fields instead of searching again.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.rv_tournament_faq;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      return new TournamentFaqBinding((ConstraintLayout) rootView, addFaqButton, deleteFaqButton,
          saveFaqButton, binding_divider, faqList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
