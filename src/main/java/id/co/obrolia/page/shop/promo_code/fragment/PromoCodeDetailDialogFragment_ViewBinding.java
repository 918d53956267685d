/*
 * Connects three buttons of PromoCodeDetailDialogFragment to its close, useLater and useCode
 * methods through DebouncedClickListener subclasses, after BaseDialogFragment_ViewBinding binds
 * its part. Each button view is kept in a field only so unbind() can detach its listener, and any
 * missing id makes the constructor throw.
 */
package id.co.obrolia.page.shop.promo_code.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseDialogFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class PromoCodeDetailDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private PromoCodeDetailDialogFragment target;

  private View closeButtonView;

  private View useLaterButtonView;

  private View useCodeButtonView;

  @UiThread
  public PromoCodeDetailDialogFragment_ViewBinding(final PromoCodeDetailDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_promo_code_detail_close, "method 'close'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.close();
      }
    });
    // The id named for a check button triggers useLater here, and the copy id below triggers
    // useCode, so renaming these ids or methods must keep that pairing.
    view = Utils.findRequiredView(source, R.id.button_promo_code_detail_check, "method 'useLater'");
    useLaterButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.useLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_promo_code_detail_copy, "method 'useCode'");
    useCodeButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.useCode();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulls target first so a repeat call throws, then removes all three listeners before
    // super.unbind() releases the base class bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    useLaterButtonView.setOnClickListener(null);
    useLaterButtonView = null;
    useCodeButtonView.setOnClickListener(null);
    useCodeButtonView = null;

    super.unbind();
  }
}
