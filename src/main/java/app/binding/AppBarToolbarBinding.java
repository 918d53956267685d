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
 * The toolbar id is resolved through the imported com.peldavik.forum.R, but the title id is not.
 * Both views must exist in the tree passed to bind.
 */
public final class AppBarToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppBarTitle;

  private AppBarToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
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
  public static AppBarToolbarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int viewId;
    missingId: {
      viewId = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
      if (toolbar == null) {
        break missingId;
      }

      // The title view's id comes from the app's resources, not the forum library's.
      viewId = id.co.obrolia.R.id.tv_app_bar_title;
      TextView tvAppBarTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (tvAppBarTitle == null) {
        break missingId;
      }

      return new AppBarToolbarBinding((ConstraintLayout) rootView, toolbar, tvAppBarTitle);
    }
    // The name is looked up in the view's own resources. getResourceName throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
