package id.co.obrolia.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * Only swipeRefreshLayout is bound. unbind() throws if called a second time.
   */
  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
