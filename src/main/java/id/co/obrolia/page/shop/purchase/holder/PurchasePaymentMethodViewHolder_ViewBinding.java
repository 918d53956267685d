/*
 * Fills each view field of a PurchasePaymentMethodViewHolder from a root view and clears them
 * again on unbind. The constructor looks up ten views as required, so a layout missing any of them
 * stops binding with an exception. It looks up thirteen as optional, which are left null when
 * absent. unbind nulls the same twenty-three fields and drops its own reference to the holder, so
 * it can run once per binding and a second call throws.
 */
package id.co.obrolia.page.shop.purchase.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.haozhang.lib.SlantedTextView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class PurchasePaymentMethodViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set in the constructor and nulled by unbind, which uses a null value
   * to detect a repeated call.
   */
  private PurchasePaymentMethodViewHolder target;

  /**
   * Marked for the UI thread since it touches views. Required lookups come first, so a missing
   * required view aborts before any optional field is set.
   */
  @UiThread
  public PurchasePaymentMethodViewHolder_ViewBinding(PurchasePaymentMethodViewHolder target, View source) {
    this.target = target;

    // The description string names the field, so an error for a missing or wrongly typed view
    // points at it.
    target.paymentMethodCardView = Utils.findRequiredViewAsType(source, R.id.cardView_payment_method, "field 'paymentMethodCardView'", CardView.class);
    target.paymentImage = Utils.findRequiredViewAsType(source, R.id.image_payment_method, "field 'paymentImage'", ImageView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'amountText'", TextView.class);
    target.totalAmountText = Utils.findRequiredViewAsType(source, R.id.text_total_amount, "field 'totalAmountText'", TextView.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.text_discount, "field 'discountText'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.text_item_name, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.text_item_price, "field 'itemPrice'", TextView.class);
    target.itemPriceDiscGroup = Utils.findRequiredViewAsType(source, R.id.group_item_price_discount, "field 'itemPriceDiscGroup'", Group.class);
    target.text_item_price_total = Utils.findRequiredViewAsType(source, R.id.text_item_price_total, "field 'text_item_price_total'", TextView.class);
    target.textItemTotal = Utils.findRequiredViewAsType(source, R.id.text_item_total, "field 'textItemTotal'", TextView.class);
    // Optional lookup: a missing id leaves imageLayout null instead of failing, matching its
    // @Nullable mark in the holder.
    target.imageLayout = Utils.findOptionalViewAsType(source, R.id.constraintLayout_image, "field 'imageLayout'", ConstraintLayout.class);
    target.promoSlanted = Utils.findOptionalViewAsType(source, R.id.slanted_promo, "field 'promoSlanted'", SlantedTextView.class);
    target.flagText = Utils.findOptionalViewAsType(source, R.id.text_flag, "field 'flagText'", TextView.class);
    target.paymentWithText = Utils.findOptionalViewAsType(source, R.id.text_payment_with, "field 'paymentWithText'", TextView.class);
    target.paymentLayout = Utils.findOptionalViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", ConstraintLayout.class);
    target.buyOptionLayout = Utils.findOptionalViewAsType(source, R.id.buy_option_layout, "field 'buyOptionLayout'", ConstraintLayout.class);
    target.btnBuy = Utils.findOptionalViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.btnTopUp = Utils.findOptionalViewAsType(source, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
    // Plain lookup with no type check or description, since the field is a bare View; it is null
    // when the id is absent.
    target.disabledView = source.findViewById(R.id.disabled_view);
    target.bonusLorviZoLayout = Utils.findOptionalViewAsType(source, R.id.bonus_dg_point_layout, "field 'bonusLorviZoLayout'", LinearLayout.class);
    target.lorvizoValue = Utils.findOptionalViewAsType(source, R.id.cashback_dgp_value, "field 'lorvizoValue'", TextView.class);
    target.itemContainer = Utils.findOptionalViewAsType(source, R.id.item_layout, "field 'itemContainer'", ConstraintLayout.class);
    target.textItemExtra = Utils.findOptionalViewAsType(source, R.id.textPaymentMethodExtraItem, "field 'textItemExtra'", TextView.class);
  }

  /**
   * Copies target to a local and clears the field before nulling the views, so the holder stops
   * holding view references and a later unbind sees null.
   */
  @Override
  public void unbind() {
    PurchasePaymentMethodViewHolder target = this.target;
    // Guards against clearing twice; this exception is the only signal a caller gets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentMethodCardView = null;
    target.paymentImage = null;
    target.amountText = null;
    target.totalAmountText = null;
    target.discountText = null;
    target.itemName = null;
    target.itemPrice = null;
    target.itemPriceDiscGroup = null;
    target.text_item_price_total = null;
    target.textItemTotal = null;
    target.imageLayout = null;
    target.promoSlanted = null;
    target.flagText = null;
    target.paymentWithText = null;
    target.paymentLayout = null;
    target.buyOptionLayout = null;
    target.btnBuy = null;
    target.btnTopUp = null;
    target.disabledView = null;
    target.bonusLorviZoLayout = null;
    target.lorvizoValue = null;
    target.itemContainer = null;
    target.textItemExtra = null;
  }
}
