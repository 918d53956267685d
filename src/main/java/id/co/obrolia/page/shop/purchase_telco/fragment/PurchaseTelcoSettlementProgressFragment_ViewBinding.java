/*
 * Binds the back-to-store button onto a PurchaseTelcoSettlementProgressFragment after the base
 * binding runs, and clears it again on a single unbind call.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class PurchaseTelcoSettlementProgressFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private PurchaseTelcoSettlementProgressFragment target;

    @UiThread
    public PurchaseTelcoSettlementProgressFragment_ViewBinding(PurchaseTelcoSettlementProgressFragment target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an exception if the layout has no Button with this id.
        target.btnBackToStore = Utils.findRequiredViewAsType(source, R.id.btn_back_to_store, "field 'btnBackToStore'", Button.class);
    }

    @Override
    public void unbind() {
        PurchaseTelcoSettlementProgressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBackToStore = null;

        super.unbind();
    }
}
