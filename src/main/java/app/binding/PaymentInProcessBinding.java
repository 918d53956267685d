/*
 * Binds the fragment_payment_in_process layout, which holds an hourglass image, a title, a message
 * text and a back-to-store button. Both inflate overloads pass the new root to bind. bind checks
 * four IDs in order, throws naming the first missing one, and otherwise builds the binding around
 * the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class PaymentInProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton btnBackToStore;

  @NonNull
  public final ImageView ivHourglass;

  @NonNull
  public final TranslationTextView tvMessageContent;

  @NonNull
  public final TranslationTextView tvMessageTitle;

  private PaymentInProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton btnBackToStore, @NonNull ImageView ivHourglass,
      @NonNull TranslationTextView tvMessageContent, @NonNull TranslationTextView tvMessageTitle) {
    this.rootView = rootView;
    this.btnBackToStore = btnBackToStore;
    this.ivHourglass = ivHourglass;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's own root rather than the parent.
    // Attaching is then done explicitly, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_payment_in_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back_to_store;
      TranslationButton btnBackToStore = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToStore == null) {
        break missingId;
      }

      id = R.id.iv_hourglass;
      ImageView ivHourglass = ViewBindings.findChildViewById(rootView, id);
      if (ivHourglass == null) {
        break missingId;
      }

      // The ID is looked up exactly as tvMessageContent, so the layout must declare that exact
      // name even though the neighbouring IDs use underscores.
      id = R.id.tvMessageContent;
      TranslationTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TranslationTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the cast then requires the layout
      // root to be a ConstraintLayout.
      return new PaymentInProcessBinding((ConstraintLayout) rootView, btnBackToStore, ivHourglass,
          tvMessageContent, tvMessageTitle);
    }
    // id still holds the ID from the failed lookup, which becomes a readable resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
