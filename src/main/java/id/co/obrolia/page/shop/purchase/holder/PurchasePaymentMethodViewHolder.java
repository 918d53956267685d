/*
 * Keeps direct references to the views of one payment-method row: amount and total texts, item
 * name, price and discount, the payment image and optional buy or top-up buttons. The companion
 * binding class sets each field from the item view. Fields without @Nullable are looked up as
 * required, so binding fails if the layout lacks them. @Nullable fields stay null when the layout
 * omits their id, so code that touches one has to check it first.
 */
package id.co.obrolia.page.shop.purchase.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.haozhang.lib.SlantedTextView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class PurchasePaymentMethodViewHolder extends BaseViewHolder {

    @BindView(R.id.text_amount)
    public TextView amountText;
    @BindView(R.id.btn_buy)
    @Nullable
    public Button btnBuy;
    @BindView(R.id.btn_top_up)
    @Nullable
    public Button btnTopUp;
    @BindView(R.id.buy_option_layout)
    @Nullable
    public ConstraintLayout buyOptionLayout;
    @BindView(R.id.bonus_dg_point_layout)
    @Nullable
    public LinearLayout bonusLorviZoLayout;
    @BindView(R.id.constraintLayout_image)
    @Nullable
    public ConstraintLayout imageLayout;
    @BindView(R.id.cashback_dgp_value)
    @Nullable
    public TextView lorvizoValue;
    /**
     * Unlike the other optional views, this one is bound with a plain findViewById, so it is typed
     * only as View and is null when the layout has no disabled_view.
     */
    @BindView(R.id.disabled_view)
    @Nullable
    public View disabledView;
    @BindView(R.id.text_discount)
    public TextView discountText;
    @BindView(R.id.text_item_name)
    public TextView itemName;
    @BindView(R.id.text_item_price)
    public TextView itemPrice;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
     * references at once.
     */
    @BindView(R.id.group_item_price_discount)
    public Group itemPriceDiscGroup;
    @BindView(R.id.text_item_price_total)
    public TextView text_item_price_total;
    @BindView(R.id.text_item_total)
    public TextView textItemTotal;
    @BindView(R.id.textPaymentMethodExtraItem)
    @Nullable
    public TextView textItemExtra;
    @BindView(R.id.item_layout)
    @Nullable
    public ConstraintLayout itemContainer;
    @BindView(R.id.payment_layout)
    @Nullable
    public ConstraintLayout paymentLayout;
    @BindView(R.id.cardView_payment_method)
    public CardView paymentMethodCardView;
    @BindView(R.id.image_payment_method)
    public ImageView paymentImage;
    @BindView(R.id.slanted_promo)
    @Nullable
    public SlantedTextView promoSlanted;
    @BindView(R.id.text_flag)
    @Nullable
    public TextView flagText;
    @BindView(R.id.text_payment_with)
    @Nullable
    public TextView paymentWithText;
    @BindView(R.id.text_total_amount)
    public TextView totalAmountText;

    /**
     * Only passes the item view to the base class; the annotated fields are filled when the
     * binding class runs against this view.
     */
    public PurchasePaymentMethodViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
