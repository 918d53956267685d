/*
 * Connects each public view field of RedeemVoucherViewHolder to its view in a row layout, and
 * later clears those references. The constructor looks up each id under the given source view and
 * stores the result on the target. unbind then nulls the same fields and can succeed only once.
 * Construction is marked for the UI thread and must happen before the holder's fields are read.
 */
package id.co.obrolia.page.shop.redeem_voucher.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class RedeemVoucherViewHolder_ViewBinding implements Unbinder {
    private RedeemVoucherViewHolder target;

    @UiThread
    public RedeemVoucherViewHolder_ViewBinding(RedeemVoucherViewHolder target, View source) {
        this.target = target;

        // These are required lookups: Butter Knife's Utils throws if an id is missing from source
        // or the view found is not of the given class. The quoted field name goes into the error
        // message.
        target.voucherItemContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'voucherItemContainer'", ConstraintLayout.class);
        target.redeemItemContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'redeemItemContainer'", ConstraintLayout.class);
        target.voucherLogoImage = Utils.findRequiredViewAsType(source, R.id.image_voucher_logo, "field 'voucherLogoImage'", ImageView.class);
        target.voucherNameText = Utils.findRequiredViewAsType(source, R.id.text_voucher_name, "field 'voucherNameText'", TextView.class);
        target.voucherItemText = Utils.findRequiredViewAsType(source, R.id.text_voucher_item, "field 'voucherItemText'", TextView.class);
        target.redeemButton = Utils.findRequiredViewAsType(source, R.id.button_redeem, "field 'redeemButton'", Button.class);
        target.gameIdAlphanumericLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_game_id_alphanumeric, "field 'gameIdAlphanumericLayout'", TextInputLayout.class);
        target.gameIdNumberLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_game_id_number, "field 'gameIdNumberLayout'", TextInputLayout.class);
        target.zoneInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout2, "field 'zoneInputLayout'", TextInputLayout.class);
        target.gameIdAlphanumericField = Utils.findRequiredViewAsType(source, R.id.field_game_id_alphanumeric, "field 'gameIdAlphanumericField'", EditText.class);
        target.gameIdNumberField = Utils.findRequiredViewAsType(source, R.id.field_game_id_number, "field 'gameIdNumberField'", EditText.class);
        target.zoneIdField = Utils.findRequiredViewAsType(source, R.id.field_zone_id, "field 'zoneIdField'", EditText.class);
        // gameServerView is typed as a plain View, so findRequiredView is used with no type check,
        // and any view with that id is accepted.
        target.gameServerView = Utils.findRequiredView(source, R.id.constraintLayout_game_server, "field 'gameServerView'");
        target.gameServerSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_game_server, "field 'gameServerSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local first, so that this.target can be cleared before the fields
        // are nulled through the local.
        RedeemVoucherViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the holder's references to the row's views once
        // unbinding is done.
        target.voucherItemContainer = null;
        target.redeemItemContainer = null;
        target.voucherLogoImage = null;
        target.voucherNameText = null;
        target.voucherItemText = null;
        target.redeemButton = null;
        target.gameIdAlphanumericLayout = null;
        target.gameIdNumberLayout = null;
        target.zoneInputLayout = null;
        target.gameIdAlphanumericField = null;
        target.gameIdNumberField = null;
        target.zoneIdField = null;
        target.gameServerView = null;
        target.gameServerSpinner = null;
    }
}
