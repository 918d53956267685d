/*
 * Binds an FAQ list item that has question and answer edit fields and an index label. inflate
 * builds the layout and then calls bind, which checks three required children by id in order and
 * builds the instance only when all exist. The first missing one raises a NullPointerException
 * with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;

public final class TournamentFaqBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TranslationEditText faqAnswerEdit;

  @NonNull
  public final TranslationEditText faqQuestionEdit;

  @NonNull
  public final TextView faqIndexText;

  private TournamentFaqBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TranslationEditText faqAnswerEdit,
      @NonNull TranslationEditText faqQuestionEdit, @NonNull TextView faqIndexText) {
    this.root = rootView;
    this.faqAnswerEdit = faqAnswerEdit;
    this.faqQuestionEdit = faqQuestionEdit;
    this.faqIndexText = faqIndexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TournamentFaqBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params while attaching is left to addView, so parent must not be
    // null when attachToParent is true. Only this three-argument inflate exists, so callers pass a
    // parent or null explicitly.
    View root = inflater.inflate(R.layout.list_item_tournament_create_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentFaqBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_faq_answer;
      TranslationEditText faqAnswerEdit = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswerEdit == null) {
        break missingId;
      }

      id = R.id.edit_faq_question;
      TranslationEditText faqQuestionEdit = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestionEdit == null) {
        break missingId;
      }

      id = R.id.tv_tournament_faq_index;
      TextView faqIndexText = ViewBindings.findChildViewById(rootView, id);
      if (faqIndexText == null) {
        break missingId;
      }

      // Reached once all three lookups pass. The root must be a ConstraintLayout for this cast.
      return new TournamentFaqBinding2((ConstraintLayout) rootView, faqAnswerEdit, faqQuestionEdit,
          faqIndexText);
    }
    // If both edit_faq_question and tv_tournament_faq_index are absent, only edit_faq_question is
    // named, because the lookup stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
