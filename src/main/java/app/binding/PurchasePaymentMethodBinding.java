/*
 * Builds a holder for a purchase payment method card from its layout. inflate inflates
 * adapter_purchase_payment_method_new and hands the root to bind. bind looks up twenty-nine child
 * views by id in a fixed order, takes the card itself from the root, and passes everything to the
 * private constructor. Every field is final, so one instance stays tied to one inflated card for
 * its life. If any lookup finds nothing, bind stops at that point and throws with the view's
 * resource name, so a layout edit that drops or renames an id fails at bind time rather than on
 * first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.co.obrolia.presentation.utils.view.extra_bonus.PelbeVexItemView;

public final class PurchasePaymentMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as cardViewPaymentMethod, because bind
   * passes the root cast to CardView for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.bonus_dg_point_layout, an id that does not match this field's name.
   */
  @NonNull
  public final LinearLayout bonusLorviZoLayout;

  @NonNull
  public final TranslationMaterialButton btnBuy;

  @NonNull
  public final TranslationMaterialButton btnTopUp;

  @NonNull
  public final ConstraintLayout buyOptionLayout;

  @NonNull
  public final View buyOptionSeparatorLine;

  /**
   * Always the same object as rootView, so a listener or property set through one field is seen
   * through the other.
   */
  @NonNull
  public final CardView cardViewPaymentMethod;

  @NonNull
  public final ImageView cashbackDgpIcon;

  @NonNull
  public final TextView cashbackDgpTitle;

  @NonNull
  public final TextView cashbackDgpValue;

  @NonNull
  public final PelbeVexItemView componentTopupPaymentExtraData;

  @NonNull
  public final View disabledView;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it applies to whichever views
   * the layout lists for it.
   */
  @NonNull
  public final Group groupItemPriceDiscount;

  @NonNull
  public final ImageView imagePaymentMethod;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View itemOptionSeparatorLine;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textFlag;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemPrice;

  @NonNull
  public final TextView textItemPriceDiscount;

  @NonNull
  public final TextView textItemPriceDiscountStrike;

  @NonNull
  public final TextView textItemPriceTotal;

  @NonNull
  public final TextView textItemTotal;

  @NonNull
  public final TextView textPaymentMethodExtraItem;

  @NonNull
  public final TextView textPaymentWith;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView tvDgDiamondBalance;

  @NonNull
  public final TranslationTextView tvTax;

  private PurchasePaymentMethodBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bonusLorviZoLayout, @NonNull TranslationMaterialButton btnBuy,
      @NonNull TranslationMaterialButton btnTopUp, @NonNull ConstraintLayout buyOptionLayout,
      @NonNull View buyOptionSeparatorLine, @NonNull CardView cardViewPaymentMethod,
      @NonNull ImageView cashbackDgpIcon, @NonNull TextView cashbackDgpTitle,
      @NonNull TextView cashbackDgpValue,
      @NonNull PelbeVexItemView componentTopupPaymentExtraData, @NonNull View disabledView,
      @NonNull Group groupItemPriceDiscount, @NonNull ImageView imagePaymentMethod,
      @NonNull ConstraintLayout itemLayout, @NonNull View itemOptionSeparatorLine,
      @NonNull ConstraintLayout paymentLayout, @NonNull TextView textAmount,
      @NonNull TextView textDiscount, @NonNull TextView textFlag, @NonNull TextView textItemName,
      @NonNull TextView textItemPrice, @NonNull TextView textItemPriceDiscount,
      @NonNull TextView textItemPriceDiscountStrike, @NonNull TextView textItemPriceTotal,
      @NonNull TextView textItemTotal, @NonNull TextView textPaymentMethodExtraItem,
      @NonNull TextView textPaymentWith, @NonNull TextView textTotalAmount,
      @NonNull TextView tvDgDiamondBalance, @NonNull TranslationTextView tvTax) {
    this.rootView = rootView;
    this.bonusLorviZoLayout = bonusLorviZoLayout;
    this.btnBuy = btnBuy;
    this.btnTopUp = btnTopUp;
    this.buyOptionLayout = buyOptionLayout;
    this.buyOptionSeparatorLine = buyOptionSeparatorLine;
    this.cardViewPaymentMethod = cardViewPaymentMethod;
    this.cashbackDgpIcon = cashbackDgpIcon;
    this.cashbackDgpTitle = cashbackDgpTitle;
    this.cashbackDgpValue = cashbackDgpValue;
    this.componentTopupPaymentExtraData = componentTopupPaymentExtraData;
    this.disabledView = disabledView;
    this.groupItemPriceDiscount = groupItemPriceDiscount;
    this.imagePaymentMethod = imagePaymentMethod;
    this.itemLayout = itemLayout;
    this.itemOptionSeparatorLine = itemOptionSeparatorLine;
    this.paymentLayout = paymentLayout;
    this.textAmount = textAmount;
    this.textDiscount = textDiscount;
    this.textFlag = textFlag;
    this.textItemName = textItemName;
    this.textItemPrice = textItemPrice;
    this.textItemPriceDiscount = textItemPriceDiscount;
    this.textItemPriceDiscountStrike = textItemPriceDiscountStrike;
    this.textItemPriceTotal = textItemPriceTotal;
    this.textItemTotal = textItemTotal;
    this.textPaymentMethodExtraItem = textPaymentMethodExtraItem;
    this.textPaymentWith = textPaymentWith;
    this.textTotalAmount = textTotalAmount;
    this.tvDgDiamondBalance = tvDgDiamondBalance;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Use this when no root exists yet. To reuse an already inflated view, call bind directly.
   */
  @NonNull
  public static PurchasePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to the parent's type, but
    // attaching is left to the next step. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_purchase_payment_method_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws while the root is already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any root carrying this layout, whether freshly inflated or reused. The root must be a
   * CardView, or the casts below throw ClassCastException once the lookups reach them.
   */
  @NonNull
  public static PurchasePaymentMethodBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Each lookup writes its id before searching, so a break carries the failing id out of the
    // block and skips the return. Example: if btn_top_up is absent, the first two lookups pass, id
    // equals R.id.btn_top_up at the break, and no later view is looked up.
    missingId: {
      // Lookups run in this order and stop at the first absent view. With two views missing, only
      // the one that comes earlier here is reported.
      id = R.id.bonus_dg_point_layout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of returning null.
      LinearLayout bonusLorviZoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLorviZoLayout == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TranslationMaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      TranslationMaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.buy_option_layout;
      ConstraintLayout buyOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionLayout == null) {
        break missingId;
      }

      id = R.id.buy_option_separator_line;
      View buyOptionSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionSeparatorLine == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root and skips the root itself. The card,
      // being the root, is taken by cast rather than lookup and needs no null check.
      CardView cardViewPaymentMethod = (CardView) rootView;

      id = R.id.cashback_dgp_icon;
      ImageView cashbackDgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDgpIcon == null) {
        break missingId;
      }

      id = R.id.cashback_dgp_title;
      TextView cashbackDgpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDgpTitle == null) {
        break missingId;
      }

      id = R.id.cashback_dgp_value;
      TextView cashbackDgpValue = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDgpValue == null) {
        break missingId;
      }

      id = R.id.component_topup_payment_extra_data;
      PelbeVexItemView componentTopupPaymentExtraData = ViewBindings.findChildViewById(rootView, id);
      if (componentTopupPaymentExtraData == null) {
        break missingId;
      }

      id = R.id.disabled_view;
      View disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.group_item_price_discount;
      Group groupItemPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupItemPriceDiscount == null) {
        break missingId;
      }

      id = R.id.image_payment_method;
      ImageView imagePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentMethod == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_option_separator_line;
      View itemOptionSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionSeparatorLine == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_flag;
      TextView textFlag = ViewBindings.findChildViewById(rootView, id);
      if (textFlag == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.text_item_price;
      TextView textItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemPrice == null) {
        break missingId;
      }

      id = R.id.text_item_price_discount;
      TextView textItemPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textItemPriceDiscount == null) {
        break missingId;
      }

      id = R.id.text_item_price_discount_strike;
      TextView textItemPriceDiscountStrike = ViewBindings.findChildViewById(rootView, id);
      if (textItemPriceDiscountStrike == null) {
        break missingId;
      }

      id = R.id.text_item_price_total;
      TextView textItemPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (textItemPriceTotal == null) {
        break missingId;
      }

      id = R.id.text_item_total;
      TextView textItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (textItemTotal == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodExtraItem;
      TextView textPaymentMethodExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodExtraItem == null) {
        break missingId;
      }

      id = R.id.text_payment_with;
      TextView textPaymentWith = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentWith == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_dg_diamond_balance;
      TextView tvDgDiamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDgDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TranslationTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The root appears twice, as rootView and as
      // cardViewPaymentMethod, and many neighbours share the TextView type, so swapping two of
      // them would still compile but bind the wrong views.
      return new PurchasePaymentMethodBinding((CardView) rootView, bonusLorviZoLayout, btnBuy,
          btnTopUp, buyOptionLayout, buyOptionSeparatorLine, cardViewPaymentMethod, cashbackDgpIcon,
          cashbackDgpTitle, cashbackDgpValue, componentTopupPaymentExtraData, disabledView,
          groupItemPriceDiscount, imagePaymentMethod, itemLayout, itemOptionSeparatorLine,
          paymentLayout, textAmount, textDiscount, textFlag, textItemName, textItemPrice,
          textItemPriceDiscount, textItemPriceDiscountStrike, textItemPriceTotal, textItemTotal,
          textPaymentMethodExtraItem, textPaymentWith, textTotalAmount, tvDgDiamondBalance, tvTax);
    }
    // getResourceName turns the numeric id kept from the failed lookup into a readable name of the
    // form package:id/btn_top_up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a layout or resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
