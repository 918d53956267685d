/*
 * Looks up the nine views of a ResellerCustomerDetailViewHolder in a source view and writes them
 * into the holder's public fields; unbind nulls each one. Every lookup is required, so the layout
 * must contain all nine ids.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerCustomerDetailViewHolder_ViewBinding implements Unbinder {
    private ResellerCustomerDetailViewHolder target;

    @UiThread
    public ResellerCustomerDetailViewHolder_ViewBinding(ResellerCustomerDetailViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws when the id is missing or the view is not of the
        // stated class. A layout that drops text_email, for example, fails here at bind time
        // rather than later when the field is used.
        target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product,
                "field 'productImage'", CircleImageView.class);
        target.productText = Utils.findRequiredViewAsType(source, R.id.text_product,
                "field 'productText'", TextView.class);
        target.gameIdText = Utils.findRequiredViewAsType(source, R.id.text_game_id,
                "field 'gameIdText'", TextView.class);
        target.userIdText = Utils.findRequiredViewAsType(source, R.id.text_user_id,
                "field 'userIdText'", TextView.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.text_email,
                "field 'emailText'", TextView.class);
        target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.text_phone_number,
                "field 'phoneNumberText'", TextView.class);
        target.buyAgainButton = Utils.findRequiredViewAsType(source, R.id.button_buy_again,
                "field 'buyAgainButton'", Button.class);
        // The two containers use findRequiredView, which checks only that the id exists, so any
        // View subclass is accepted.
        target.dtuView = Utils.findRequiredView(source, R.id.constraintLayout_dtu,
                "field 'dtuView'");
        target.voucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher,
                "field 'voucherView'");
    }

    @Override
    public void unbind() {
        ResellerCustomerDetailViewHolder target = this.target;
        // A second unbind throws. target is nulled first, so any later call sees the cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.productText = null;
        target.gameIdText = null;
        target.userIdText = null;
        target.emailText = null;
        target.phoneNumberText = null;
        target.buyAgainButton = null;
        target.dtuView = null;
        target.voucherView = null;
    }
}
