/*
 * Wraps an already-inflated comment-video header so callers reach its expand button, title text
 * and container through typed fields instead of repeated id lookups. bind is the only way to build
 * an instance. It looks up each child by id under the given root and reuses the root itself as the
 * container. It fails fast with the resource name of any child that is absent, and getRoot returns
 * that same root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.co.obrolia.R;

public final class CommentVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCommentVideoHeaderExpand;

  @NonNull
  public final ConstraintLayout containerCommentVideoHeader;

  @NonNull
  public final TextView textCommentVideoHeaderTitle;

  private CommentVideoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCommentVideoHeaderExpand,
      @NonNull ConstraintLayout containerCommentVideoHeader,
      @NonNull TextView textCommentVideoHeaderTitle) {
    this.rootView = rootView;
    this.buttonCommentVideoHeaderExpand = buttonCommentVideoHeaderExpand;
    this.containerCommentVideoHeader = containerCommentVideoHeader;
    this.textCommentVideoHeaderTitle = textCommentVideoHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentVideoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonCommentVideoHeaderExpand;
      MaterialButton buttonCommentVideoHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommentVideoHeaderExpand == null) {
        break missingId;
      }

      // The root doubles as the container, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException rather than the missing-view exception.
      ConstraintLayout containerCommentVideoHeader = (ConstraintLayout) rootView;

      id = R.id.textCommentVideoHeaderTitle;
      TextView textCommentVideoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCommentVideoHeaderTitle == null) {
        break missingId;
      }

      return new CommentVideoHeaderBinding((ConstraintLayout) rootView,
          buttonCommentVideoHeaderExpand, containerCommentVideoHeader, textCommentVideoHeaderTitle);
    }
    // This is reached only through break, with id still holding the last id tried. For example, if
    // the button was found but the title was not, id is R.id.textCommentVideoHeaderTitle, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
