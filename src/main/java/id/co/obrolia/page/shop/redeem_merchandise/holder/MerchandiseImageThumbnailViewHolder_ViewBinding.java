/*
 * Connects a merchandise thumbnail holder to its views. The constructor looks the views up inside
 * source and stores them on the holder, and unbind releases them again. The thumbnail image must
 * exist and be an ImageView. The status view is optional and stays null when the layout lacks it.
 */
package id.co.obrolia.page.shop.redeem_merchandise.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.obrolia.R;

public final class MerchandiseImageThumbnailViewHolder_ViewBinding implements Unbinder {
  private MerchandiseImageThumbnailViewHolder target;

  @UiThread
  public MerchandiseImageThumbnailViewHolder_ViewBinding(MerchandiseImageThumbnailViewHolder target,
      View source) {
    this.target = target;

    target.merchandiseThumbnailImage = Utils.findRequiredViewAsType(source, R.id.image_merchandise_thumbnail, "field 'merchandiseThumbnailImage'", ImageView.class);
    target.merchandiseStatusView = source.findViewById(R.id.view_merchandise_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseImageThumbnailViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchandiseThumbnailImage = null;
    target.merchandiseStatusView = null;
  }
}
