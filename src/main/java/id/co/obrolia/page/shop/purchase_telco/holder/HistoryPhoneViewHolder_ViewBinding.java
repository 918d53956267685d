/*
 * Binds the phone-number button onto a HistoryPhoneViewHolder, and clears it on a single unbind
 * call.
 */
package id.co.obrolia.page.shop.purchase_telco.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class HistoryPhoneViewHolder_ViewBinding implements Unbinder {
    /**
     * A null value marks that the bindings are cleared.
     */
    private HistoryPhoneViewHolder target;

    @UiThread
    public HistoryPhoneViewHolder_ViewBinding(HistoryPhoneViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the item layout lacks this Button.
        target.btnPhoneNumber = Utils.findRequiredViewAsType(source, R.id.button_phone_number, "field 'btnPhoneNumber'", Button.class);
    }

    @Override
    public void unbind() {
        HistoryPhoneViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second call throws before this point.
        this.target = null;

        target.btnPhoneNumber = null;
    }
}
