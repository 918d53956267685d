/*
 * Looks up the adapter's row views in a given row and assigns them to its fields; unbind clears
 * them again. Optional lookups return null when a view is absent instead of failing, which is why
 * the adapter's fields are marked @Nullable.
 */
package id.co.obrolia.page.shop.purchase_telco.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class NextLevelProductAdapter_ViewBinding implements Unbinder {

    private NextLevelProductAdapter target;

    @UiThread
    public NextLevelProductAdapter_ViewBinding(NextLevelProductAdapter target, View source) {
        this.target = target;

        target.productImage = Utils.findOptionalViewAsType(source, R.id.product_image, "field 'productImage'", CircleImageView.class);
        target.productName = Utils.findOptionalViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productDenom = Utils.findOptionalViewAsType(source, R.id.product_denom, "field 'productDenom'", TextView.class);
        target.defaultValue = Utils.findOptionalViewAsType(source, R.id.text_default_value, "field 'defaultValue'", TextView.class);
        // The divider is found with a plain findViewById and no type check, so it is null if the
        // row has no such view.
        target.divider = source.findViewById(R.id.divider);
    }

  @Override
  @CallSuper
  public void unbind() {
    NextLevelProductAdapter target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.productDenom = null;
    target.defaultValue = null;
    target.divider = null;
  }
}
