/*
 * Holds the toolbar and the title text of an app bar layout rooted in a ConstraintLayout. bind
 * finds the Toolbar first and then the title TextView. If either is absent it throws with that
 * view's resource name; otherwise it returns a binding with both fields set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.forum.R;

public final class ForumAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView appBarTitle;

  private ForumAppBarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView appBarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.appBarTitle = appBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppBarTitle;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      return new ForumAppBarBinding((ConstraintLayout) rootView, toolbar, appBarTitle);
    }
    // Reached only after a break, when id still holds the id of whichever lookup failed first, the
    // Toolbar's or the title's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
