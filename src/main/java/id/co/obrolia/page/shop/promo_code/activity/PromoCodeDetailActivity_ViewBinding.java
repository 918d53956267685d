/*
 * Connects the copy and check buttons of PromoCodeDetailActivity to its copyPromoCode and
 * checkPromoCode methods through DebouncedClickListener subclasses, on top of what
 * BaseActivity_ViewBinding binds. The button views are kept in fields only so unbind() can detach
 * their listeners.
 */
package id.co.obrolia.page.shop.promo_code.activity;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class PromoCodeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromoCodeDetailActivity target;

  private View copyButtonView;

  private View checkButtonView;

  @UiThread
  public PromoCodeDetailActivity_ViewBinding(final PromoCodeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, with "method 'copyPromoCode'" in its message, if the layout lacks this id, so both
    // buttons must exist for binding to succeed.
    view = Utils.findRequiredView(source, R.id.button_promo_code_detail_copy, "method 'copyPromoCode'");
    copyButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.copyPromoCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_promo_code_detail_check, "method 'checkPromoCode'");
    checkButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.checkPromoCode();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulls target first so a repeat call throws, then removes this class's listeners before
    // super.unbind() releases the base class bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;

    super.unbind();
  }
}
