/*
 * Holds the views of one voucher row that can also show a redeem form. The row has a voucher
 * summary area, a redeem area with a button, and two game id inputs, one alphanumeric and one
 * numeric. It also has a zone id input and a game server spinner. The fields are public and are
 * filled by the matching binding class, so an adapter can read and toggle them directly.
 */
package id.co.obrolia.page.shop.redeem_voucher.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class RedeemVoucherViewHolder extends BaseViewHolder {
    @BindView(R.id.constraintLayout1)
    public ConstraintLayout voucherItemContainer;
    @BindView(R.id.constraintLayout2)
    public ConstraintLayout redeemItemContainer;
    @BindView(R.id.image_voucher_logo)
    public ImageView voucherLogoImage;
    @BindView(R.id.text_voucher_name)
    public TextView voucherNameText;
    @BindView(R.id.text_voucher_item)
    public TextView voucherItemText;
    @BindView(R.id.button_redeem)
    public Button redeemButton;
    @BindView(R.id.inputLayout_game_id_alphanumeric)
    public TextInputLayout gameIdAlphanumericLayout;
    @BindView(R.id.inputLayout_game_id_number)
    public TextInputLayout gameIdNumberLayout;
    @BindView(R.id.inputLayout2)
    public TextInputLayout zoneInputLayout;
    @BindView(R.id.field_game_id_alphanumeric)
    public EditText gameIdAlphanumericField;
    @BindView(R.id.field_game_id_number)
    public EditText gameIdNumberField;
    @BindView(R.id.field_zone_id)
    public EditText zoneIdField;
    @BindView(R.id.constraintLayout_game_server)
    public View gameServerView;
    @BindView(R.id.spinner_game_server)
    public Spinner gameServerSpinner;

    /**
     * Every field above must have a matching view inside itemView, because the binding uses
     * required lookups for each one.
     */
    public RedeemVoucherViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
