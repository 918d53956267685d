/*
 * Binds DeeplinkActivity's loading image and clears it on unbind. It implements Unbinder directly,
 * so there is no base binding to call on either side. A second unbind throws
 * IllegalStateException.
 */
package id.co.obrolia.page.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class DeeplinkActivity_ViewBinding implements Unbinder {
  private DeeplinkActivity target;

  @UiThread
  public DeeplinkActivity_ViewBinding(DeeplinkActivity target, View source) {
    this.target = target;

    // Throws, naming 'loadingImage', if the view is absent or is not an ImageView.
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'loadingImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeeplinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingImage = null;
  }
}
