/*
 * Writes the customer text, image and favourite button of a ResellerCustomerViewHolder from a
 * source view, and nulls them on unbind.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.pavlospt.roundedletterview.RoundedLetterView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerCustomerViewHolder_ViewBinding implements Unbinder {
    private ResellerCustomerViewHolder target;

    @UiThread
    public ResellerCustomerViewHolder_ViewBinding(ResellerCustomerViewHolder target, View source) {
        this.target = target;

        target.customerText = Utils.findRequiredViewAsType(source, R.id.text_customer,
                "field 'customerText'", TextView.class);
        target.customerImage = Utils.findRequiredViewAsType(source, R.id.image_customer,
                "field 'customerImage'", RoundedLetterView.class);
        // All three lookups are required, so the row layout must contain button_favourite as an
        // ImageButton or binding throws.
        target.favouriteButton = Utils.findRequiredViewAsType(source, R.id.button_favourite,
                "field 'favouriteButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ResellerCustomerViewHolder target = this.target;
        // Calling unbind a second time throws; target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.customerText = null;
        target.customerImage = null;
        target.favouriteButton = null;
    }
}
