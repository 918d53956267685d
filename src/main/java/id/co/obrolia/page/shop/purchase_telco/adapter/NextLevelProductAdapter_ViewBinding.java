package id.co.obrolia.page.shop.purchase_telco.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import ui.click.ViewBindingUtils;

/**
 * Binds the adapter's row fields from one inflated row. No unbinding is done, so the fields keep
 * the last row's views.
 */
public class NextLevelProductAdapter_ViewBinding implements Unbinder {

    private NextLevelProductAdapter target;

    @UiThread
    public NextLevelProductAdapter_ViewBinding(NextLevelProductAdapter target, View source) {
        this.target = target;

        // These fields are declared @Nullable, so a layout lacking one of the ids leaves that
        // field null.
        target.productImage = ViewBindingUtils.findOptionalViewAsType(source, R.id.product_image, "field 'productImage'", CircleImageView.class);
        target.productName = ViewBindingUtils.findOptionalViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productDenom = ViewBindingUtils.findOptionalViewAsType(source, R.id.product_denom, "field 'productDenom'", TextView.class);
        target.defaultValue = ViewBindingUtils.findOptionalViewAsType(source, R.id.text_default_value, "field 'defaultValue'", TextView.class);
        // The divider is looked up directly, and findViewById returns null when the id is absent.
        target.divider = source.findViewById(R.id.divider);
    }

}
