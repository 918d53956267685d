/*
 * Holds the views of one customer detail item: product image and name, game id, user id, email and
 * phone text, a buy-again button, and two layout containers. All nine public fields are assigned
 * by ResellerCustomerDetailViewHolder_ViewBinding, not by this constructor.
 */
package id.co.obrolia.page.profile.reseller.customer.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class ResellerCustomerDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.image_product)
    public CircleImageView productImage;
    @BindView(R.id.text_product)
    public TextView productText;
    @BindView(R.id.text_game_id)
    public TextView gameIdText;
    @BindView(R.id.text_user_id)
    public TextView userIdText;
    @BindView(R.id.text_email)
    public TextView emailText;
    @BindView(R.id.text_phone_number)
    public TextView phoneNumberText;
    @BindView(R.id.button_buy_again)
    public Button buyAgainButton;
    /**
     * Typed as plain View, and the binding looks it up without a type check.
     */
    @BindView(R.id.constraintLayout_dtu)
    public View dtuView;
    @BindView(R.id.constraintLayout_voucher)
    public View voucherView;

    public ResellerCustomerDetailViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
