/*
 * Binds an existing app bar view tree, exposing its toolbar and title text view. There is no
 * inflate, so the caller must supply a root already built from a layout holding both ids. bind
 * looks up the toolbar first and then the title, so if neither exists, the toolbar's id is the one
 * reported.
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

/**
 * Same fields as AppBarToolbarBinding, but both ids, including the title, come from the imported
 * com.peldavik.forum.R.
 */
public final class AppBarTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppBarTitle;

  private AppBarTitleToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAppBarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAppBarTitle = tvAppBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTitleToolbarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppBarTitle;
      TextView tvAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppBarTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a tree with a different root type fails
      // here with ClassCastException after both lookups succeed.
      return new AppBarTitleToolbarBinding((ConstraintLayout) rootView, toolbar, tvAppBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
