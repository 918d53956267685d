/*
 * Binds a footer layout whose root is a ConstraintLayout and exposes its RecyclerView and title
 * text view as typed fields. There is no inflate method, so callers must pass an already inflated
 * view to bind, which looks up both ids beneath it and fails with an exception naming the first
 * one missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class FooterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFooterInfo;

  @NonNull
  public final TranslationTextView tvFooterTitle;

  private FooterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFooterInfo, @NonNull TranslationTextView tvFooterTitle) {
    this.rootView = rootView;
    this.rvFooterInfo = rvFooterInfo;
    this.tvFooterTitle = tvFooterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // These ids are camel case as declared; rvFooterInfo is checked first, so it is the one
      // named when both are absent.
      id = R.id.rvFooterInfo;
      RecyclerView rvFooterInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvFooterInfo == null) {
        break missingId;
      }

      id = R.id.tvFooterTitle;
      TranslationTextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout, not merely to contain
      // one.
      return new FooterInfoBinding((ConstraintLayout) rootView, rvFooterInfo, tvFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
