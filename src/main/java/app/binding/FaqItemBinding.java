/*
 * Wraps one FAQ list row and exposes its expand button, question card, question text and answer
 * web view as typed fields. inflate creates the row and passes its root to bind. bind looks up
 * each child by id and either builds the holder or throws an exception that names the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;

import im.delight.android.webview.AdvancedWebView;

public final class FaqItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonExpand;

  @NonNull
  public final MaterialCardView cardQuestion;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final AdvancedWebView webAnswer;

  /**
   * Private, so bind is the only caller, and it calls this only after all four lookups have
   * succeeded.
   */
  private FaqItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonExpand, @NonNull MaterialCardView cardQuestion,
      @NonNull TextView textQuestion, @NonNull AdvancedWebView webAnswer) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.cardQuestion = cardQuestion;
    this.textQuestion = textQuestion;
    this.webAnswer = webAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies LayoutParams, and attaches by hand
    // below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.list_item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.button_expand;
      AppCompatImageButton buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.card_question;
      MaterialCardView cardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardQuestion == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.web_answer;
      AdvancedWebView webAnswer = ViewBindings.findChildViewById(rootView, id);
      if (webAnswer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new FaqItemBinding((ConstraintLayout) rootView, buttonExpand, cardQuestion,
          textQuestion, webAnswer);
    }
    // getResourceName gives the full package:type/entry name, so a missing web_answer yields a
    // message ending in id/web_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
