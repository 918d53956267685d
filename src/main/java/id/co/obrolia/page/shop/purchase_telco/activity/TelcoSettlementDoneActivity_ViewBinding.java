/*
 * Binds every view field of the telco settlement screen by id and wires the receipt download and
 * done buttons, through debounced click listeners, to the activity's handlers. unbind nulls each
 * field and detaches both listeners before handing off to the base binding.
 */
package id.co.obrolia.page.shop.purchase_telco.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class TelcoSettlementDoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TelcoSettlementDoneActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View buttonDownloadView;

  private View buttonDoneView;

  @UiThread
  public TelcoSettlementDoneActivity_ViewBinding(final TelcoSettlementDoneActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id, naming the field in the
    // error message. It also casts the view to the declared type.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.textProductItem = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'textProductItem'", TextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", TextView.class);
    target.textProductTelkomselNumber = Utils.findRequiredViewAsType(source, R.id.text_product_telkomsel_number, "field 'textProductTelkomselNumber'", TextView.class);
    target.textProductPayment = Utils.findRequiredViewAsType(source, R.id.text_product_payment, "field 'textProductPayment'", TextView.class);
    target.textPurchaseId = Utils.findRequiredViewAsType(source, R.id.text_purchase_id, "field 'textPurchaseId'", TextView.class);
    // The status icon and status label come from the ids imageView1 and textView1. Renaming them
    // in the layout means changing both this class and the activity's annotations.
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'statusImage'", ImageView.class);
    // The download button is both a bound field and a click target, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.button_download_receipt, "field 'downloadReceiptButton' and method 'onButtonDownloadClicked'");
    target.downloadReceiptButton = Utils.castView(view, R.id.button_download_receipt, "field 'downloadReceiptButton'", Button.class);
    buttonDownloadView = view;
    // The debounced listener calls onButtonDownloadClicked without the view, since that handler
    // takes no argument.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(android.view.View p0) {
        target.onButtonDownloadClicked();
      }
    });
    target.messageErrorText = Utils.findRequiredViewAsType(source, R.id.text_settlement_message_error, "field 'messageErrorText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'statusText'", TextView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.layoutBuyerProfileNameSection = Utils.findRequiredViewAsType(source, R.id.layout_buyer_profile_name_section, "field 'layoutBuyerProfileNameSection'", ConstraintLayout.class);
    target.layoutBuyerEmailSection = Utils.findRequiredViewAsType(source, R.id.layout_buyer_email_section, "field 'layoutBuyerEmailSection'", ConstraintLayout.class);
    target.layoutBuyerPurchaseIDSection = Utils.findRequiredViewAsType(source, R.id.layout_buyer_purchase_id_section, "field 'layoutBuyerPurchaseIDSection'", ConstraintLayout.class);
    target.buyerProfileNameText = Utils.findRequiredViewAsType(source, R.id.txt_buyer_profile_name, "field 'buyerProfileNameText'", TextView.class);
    target.buyerPaymentMethodText = Utils.findRequiredViewAsType(source, R.id.txt_buyer_payment_method, "field 'buyerPaymentMethodText'", TextView.class);
    target.buyerEmailText = Utils.findRequiredViewAsType(source, R.id.txt_buyer_email, "field 'buyerEmailText'", TextView.class);
    target.buyerPurchaseId = Utils.findRequiredViewAsType(source, R.id.txt_purchase_buyer_id, "field 'buyerPurchaseId'", TextView.class);
    // These two sections are bound so that initView can hide them.
    target.purchaseIDSection = Utils.findRequiredViewAsType(source, R.id.constraintLayout0, "field 'purchaseIDSection'", ConstraintLayout.class);
    target.paymentSection = Utils.findRequiredViewAsType(source, R.id.constraintLayout6, "field 'paymentSection'", ConstraintLayout.class);
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.list_transaction, "field 'transactionList'", RecyclerView.class);
    target.settlementInfoContainer = Utils.findRequiredViewAsType(source, R.id.view_product_detail, "field 'settlementInfoContainer'", LinearLayout.class);
    // initView reveals this cashback row only when the settlement carries a cashback value.
    target.bonusLorviZoLayout = Utils.findRequiredViewAsType(source, R.id.layout_bonus_dg_point_section, "field 'bonusLorviZoLayout'", ConstraintLayout.class);
    target.cashbackLorviZoValue = Utils.findRequiredViewAsType(source, R.id.txtCashbackLorviZoValue, "field 'cashbackLorviZoValue'", TextView.class);
    // The done button has no field in the activity; it is kept only as the click target that
    // returns RESULT_OK and finishes.
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onButtonDoneClicked'");
    buttonDoneView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(android.view.View p0) {
        target.onButtonDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TelcoSettlementDoneActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields gets null.
    target.productImage = null;
    target.productNameText = null;
    target.textProductItem = null;
    target.textProductPrice = null;
    target.textProductTelkomselNumber = null;
    target.textProductPayment = null;
    target.textPurchaseId = null;
    target.statusImage = null;
    target.downloadReceiptButton = null;
    target.messageErrorText = null;
    target.statusText = null;
    target.totalPriceText = null;
    target.totalPriceLayout = null;
    target.layoutBuyerProfileNameSection = null;
    target.layoutBuyerEmailSection = null;
    target.layoutBuyerPurchaseIDSection = null;
    target.buyerProfileNameText = null;
    target.buyerPaymentMethodText = null;
    target.buyerEmailText = null;
    target.buyerPurchaseId = null;
    target.purchaseIDSection = null;
    target.paymentSection = null;
    target.transactionList = null;
    target.settlementInfoContainer = null;
    target.bonusLorviZoLayout = null;
    target.cashbackLorviZoValue = null;

    // Removing the listeners means the kept views no longer hold the anonymous listeners, which
    // capture target.
    buttonDownloadView.setOnClickListener(null);
    buttonDownloadView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;

    // The parent binding is released last, the reverse of construction order.
    super.unbind();
  }
}
