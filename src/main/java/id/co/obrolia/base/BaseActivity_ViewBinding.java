/*
 * Connects a BaseActivity to its views. The constructors look up each view by id under a root view
 * and store it in the activity's fields, and unbind later sets those fields back to null. The
 * one-argument constructor uses the window's decor view as that root, so the activity's content
 * must already be set when it runs.
 */
package id.co.obrolia.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mainLayout = source.findViewById(R.id.layout_main);
    // The optional lookup gives null when the id is absent from the layout, so these fields may be
    // null in activities whose layout lacks them.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleAppBarText = Utils.findOptionalViewAsType(source, R.id.tvAppBarTitle, "field 'titleAppBarText'", TextView.class);
    target.imageAppBarLogo = Utils.findOptionalViewAsType(source, R.id.image_app_bar_logo, "field 'imageAppBarLogo'", ImageView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingImage = Utils.findOptionalViewAsType(source, R.id.loadingImage, "field 'loadingImage'", ImageView.class);
    target.layoutLoadingBar = Utils.findOptionalViewAsType(source, R.id.layoutLoadingBar, "field 'layoutLoadingBar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.toolbar = null;
    target.titleAppBarText = null;
    target.imageAppBarLogo = null;
    target.swipeRefreshLayout = null;
    target.loadingImage = null;
    target.layoutLoadingBar = null;
  }
}
