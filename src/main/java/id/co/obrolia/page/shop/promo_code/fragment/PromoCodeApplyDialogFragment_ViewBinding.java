/*
 * Connects the close and apply buttons of PromoCodeApplyDialogFragment to its close and apply
 * methods through DebouncedClickListener subclasses, after BaseDialogFragment_ViewBinding binds
 * its part. The button views are kept in fields only so unbind() can detach their listeners.
 */
package id.co.obrolia.page.shop.promo_code.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseDialogFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class PromoCodeApplyDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private PromoCodeApplyDialogFragment target;

  private View closeButtonView;

  private View applyButtonView;

  @UiThread
  public PromoCodeApplyDialogFragment_ViewBinding(final PromoCodeApplyDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, with "method 'close'" in its message, if the layout lacks this id, so both buttons
    // must exist for binding to succeed.
    view = Utils.findRequiredView(source, R.id.button_promo_apply_close, "method 'close'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_promo_apply, "method 'apply'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulls target first so a repeat call throws, then removes this class's listeners before
    // super.unbind() releases the base class bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;

    super.unbind();
  }
}
