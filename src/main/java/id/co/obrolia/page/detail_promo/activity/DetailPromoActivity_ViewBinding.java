/*
 * Connects DetailPromoActivity's fields to views in the given layout, failing at once when a
 * required view id is missing or has the wrong type, and routes clicks on the promo button through
 * a debounced listener to doGetPromo. unbind reverses this by clearing every field and the click
 * listener, and a second call throws.
 */
package id.co.obrolia.page.detail_promo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class DetailPromoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private DetailPromoActivity target;

  /**
   * Kept apart from the target's field so that unbind can still detach the listener after the
   * target's fields are nulled.
   */
  private View promoButtonView;

  @UiThread
  public DetailPromoActivity_ViewBinding(final DetailPromoActivity target, View source) {
    // The superclass binding runs first, with the same target and source view.
    super(target, source);

    this.target = target;

    target.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.promoImage = Utils.findRequiredViewAsType(source, R.id.image_detail_promo, "field 'promoImage'", ImageView.class);
    target.promoDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_detail_promo_description, "field 'promoDescriptionText'", TextView.class);
    target.promoDetailText = Utils.findRequiredViewAsType(source, R.id.text_detail_promo_detail, "field 'promoDetailText'", TextView.class);
    target.promoDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.web_detail_promo_description, "field 'promoDescriptionWebView'", AdvancedWebView.class);
    target.appBarTitleText = Utils.findRequiredViewAsType(source, R.id.tvAppBarTitle, "field 'appBarTitleText'", TextView.class);
    target.productIcon = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.promoTitle = Utils.findRequiredViewAsType(source, R.id.promo_title, "field 'promoTitle'", TextView.class);
    target.promoShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_promo, "field 'promoShimmer'", ShimmerFrameLayout.class);
    View view;
    // The button is looked up once, then cast into the field and given the click listener; the
    // description names both uses, so an error for a missing view reports both.
    view = Utils.findRequiredView(source, R.id.button_get_promo, "field 'promoButton' and method 'doGetPromo'");
    target.promoButton = Utils.castView(view, R.id.button_get_promo, "field 'promoButton'", Button.class);
    promoButtonView = view;
    // DebouncedClickListener decides when onDebouncedClick fires, and each such call runs
    // doGetPromo.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doGetPromo();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DetailPromoActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.promoImage = null;
    target.promoDescriptionText = null;
    target.promoDetailText = null;
    target.promoDescriptionWebView = null;
    target.appBarTitleText = null;
    target.productIcon = null;
    target.productName = null;
    target.promoTitle = null;
    target.promoShimmer = null;
    target.promoButton = null;
    target.contentView = null;

    promoButtonView.setOnClickListener(null);
    promoButtonView = null;

    // The superclass unbind runs last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
