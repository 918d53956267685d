/*
 * Wraps an app bar layout rooted in a ConstraintLayout and holds its toolbar and title text, both
 * found by id; the static bind method looks up each child and then builds the instance through the
 * private constructor, and getRoot hands back the same root it was given.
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

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView appBarTitle;

  private AppBarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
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

  /**
   * Looks up the toolbar first and then the title. The root must be a ConstraintLayout, or the
   * cast throws ClassCastException. A missing child ends in a NullPointerException that names that
   * id's resource name.
   */
  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      return new AppBarBinding((ConstraintLayout) rootView, toolbar, appBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
