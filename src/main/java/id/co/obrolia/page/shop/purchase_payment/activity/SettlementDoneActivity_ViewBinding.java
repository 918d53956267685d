/*
 * Binds a SettlementDoneActivity to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It attaches a debounced click
 * listener to seven buttons, all of which forward to the activity's single onButtonClicked
 * handler, and it copies three payment label strings from resources. unbind reverses this: it
 * clears the activity's view fields, detaches the listeners and drops the held buttons, then calls
 * the base binding's unbind. The constructor has to finish before the activity reads any bound
 * field, and unbind works once per binding, because a second call throws.
 */
package id.co.obrolia.page.shop.purchase_payment.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class SettlementDoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null and checks it on entry, so it also marks whether
   * the bindings are still live.
   */
  private SettlementDoneActivity activity;

  /**
   * Keeps the join tournament button so unbind can remove its listener; the other view fields
   * below do the same for their own buttons.
   */
  private View view7f0a00f0;

  private View view7f0a00ba;

  private View view7f0a00bb;

  private View view7f0a00bc;

  private View view7f0a00bd;

  private View view7f0a00c4;

  private View view7f0a00c7;

  /**
   * Touches views, so it has to run on the UI thread. The base binding is set up first, then this
   * class's fields and listeners.
   */
  @UiThread
  public SettlementDoneActivity_ViewBinding(final SettlementDoneActivity target, View source) {
    super(target, source);

    // Stored so unbind can reach the activity's fields later, after the constructor has returned.
    this.activity = target;

    // findRequiredView throws if source has no view with this id, naming the quoted field in the
    // message. A layout missing any of these ids therefore fails here rather than at first use.
    target.buttonResellerView = Utils.findRequiredView(source, R.id.constraintLayout_reseller, "field 'buttonResellerView'");
    target.buttonNonResellerView = Utils.findRequiredView(source, R.id.constraintLayout_non_reseller, "field 'buttonNonResellerView'");
    target.buttonJoinTournamentView = Utils.findRequiredView(source, R.id.constraintLayout_join_tournament, "field 'buttonJoinTournamentView'");
    target.buttonOfflineTicketView = Utils.findRequiredView(source, R.id.constraintLayout_offline_ticket, "field 'buttonOfflineTicketView'");
    // findRequiredViewAsType also checks the class, so list_transaction must be a RecyclerView or
    // binding fails.
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.list_transaction, "field 'transactionList'", RecyclerView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'statusImage'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'messageText'", TextView.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.text_settlement_message_error, "field 'errorMessageText'", TextView.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'productImage'", CircleImageView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'productPriceText'", TextView.class);
    target.productItemText = Utils.findRequiredViewAsType(source, R.id.text_product_item, "field 'productItemText'", TextView.class);
    target.accountIdText = Utils.findRequiredViewAsType(source, R.id.text_account_id, "field 'accountIdText'", TextView.class);
    target.accountUsernameText = Utils.findRequiredViewAsType(source, R.id.text_account_username, "field 'accountUsernameText'", TextView.class);
    target.accountEmailText = Utils.findRequiredViewAsType(source, R.id.text_account_email, "field 'accountEmailText'", TextView.class);
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceText'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_price_section, "field 'totalPriceLayout'", ConstraintLayout.class);
    target.productDetailVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "field 'productDetailVoucherView'");
    target.productDetailNonVoucherView = Utils.findRequiredView(source, R.id.constraintLayout_non_voucher, "field 'productDetailNonVoucherView'");
    target.layoutBuyerProfileNameSection = Utils.findRequiredViewAsType(source, R.id.layout_buyer_profile_name_section, "field 'layoutBuyerProfileNameSection'", ConstraintLayout.class);
    target.layoutBuyerEmailSection = Utils.findRequiredViewAsType(source, R.id.layout_buyer_email_section, "field 'layoutBuyerEmailSection'", ConstraintLayout.class);
    target.buyerProfileNameText = Utils.findRequiredViewAsType(source, R.id.txt_buyer_profile_name, "field 'buyerProfileNameText'", TextView.class);
    target.buyerPaymentMethodText = Utils.findRequiredViewAsType(source, R.id.txt_buyer_payment_method, "field 'buyerPaymentMethodText'", TextView.class);
    target.buyerEmailText = Utils.findRequiredViewAsType(source, R.id.txt_buyer_email, "field 'buyerEmailText'", TextView.class);
    target.buyerPurchaseId = Utils.findRequiredViewAsType(source, R.id.txt_purchase_buyer_id, "field 'buyerPurchaseId'", TextView.class);
    target.bonusLorviZoLayout = Utils.findRequiredViewAsType(source, R.id.layout_bonus_dg_point_section, "field 'bonusLorviZoLayout'", ConstraintLayout.class);
    target.cashbackLorviZoValue = Utils.findRequiredViewAsType(source, R.id.txtCashbackLorviZoValue, "field 'cashbackLorviZoValue'", TextView.class);
    // Each button gets its own DebouncingOnClickListener, which ignores a second click arriving
    // before the first has been handled, so a quick double tap calls onButtonClicked only once.
    view7f0a00c4 = Utils.findRequiredView(source, R.id.button_download_receipt, "method 'onButtonClicked'");
    view7f0a00c4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button and throws, naming doClick and
        // onButtonClicked, if it is any other type. The handler only sees which Button was pressed
        // to tell the seven sources apart.
        target.onButtonClicked(Utils.castParam(p0, "doClick", 0, "onButtonClicked", 0, Button.class));
      }
    });
    view7f0a00ba = Utils.findRequiredView(source, R.id.button_done, "method 'onButtonClicked'");
    view7f0a00ba.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(Utils.castParam(p0, "doClick", 0, "onButtonClicked", 0, Button.class));
      }
    });
    view7f0a00bb = Utils.findRequiredView(source, R.id.button_done_2, "method 'onButtonClicked'");
    view7f0a00bb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(Utils.castParam(p0, "doClick", 0, "onButtonClicked", 0, Button.class));
      }
    });
    view7f0a00bc = Utils.findRequiredView(source, R.id.button_done_3, "method 'onButtonClicked'");
    view7f0a00bc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(Utils.castParam(p0, "doClick", 0, "onButtonClicked", 0, Button.class));
      }
    });
    view7f0a00c7 = Utils.findRequiredView(source, R.id.button_save_customer, "method 'onButtonClicked'");
    view7f0a00c7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(Utils.castParam(p0, "doClick", 0, "onButtonClicked", 0, Button.class));
      }
    });
    view7f0a00f0 = Utils.findRequiredView(source, R.id.button_join_tournament, "method 'onButtonClicked'");
    view7f0a00f0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(Utils.castParam(p0, "doClick", 0, "onButtonClicked", 0, Button.class));
      }
    });
    view7f0a00bd = Utils.findRequiredView(source, R.id.button_view_ticket, "method 'onButtonClicked'");
    view7f0a00bd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(Utils.castParam(p0, "doClick", 0, "onButtonClicked", 0, Button.class));
      }
    });
    // Read through the source view's context, so the labels follow that context's configuration,
    // such as its language. They are fixed at bind time and do not change afterwards.
    Resources res = source.getContext().getResources();
    target.paymentTelcoCredit = res.getString(R.string.purchase_label_payment_telco_credit);
    target.paymentTelkomsel = res.getString(R.string.purchase_label_payment_telkomsel);
    target.paymentXL = res.getString(R.string.purchase_label_payment_xl);
  }

  /**
   * Releases everything the constructor set, in reverse order of ownership: first the activity's
   * fields, then this binding's own button references, then the base binding.
   */
  @Override
  public void unbind() {
    SettlementDoneActivity target = this.activity;
    // A second unbind finds activity already null and fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a call that throws partway does not leave the binding
    // looking live.
    this.activity = null;

    target.buttonResellerView = null;
    target.buttonNonResellerView = null;
    target.buttonJoinTournamentView = null;
    target.buttonOfflineTicketView = null;
    target.transactionList = null;
    target.statusImage = null;
    target.messageText = null;
    target.errorMessageText = null;
    target.productNameText = null;
    target.productImage = null;
    target.productPriceText = null;
    target.productItemText = null;
    target.accountIdText = null;
    target.accountUsernameText = null;
    target.accountEmailText = null;
    target.totalPriceText = null;
    target.totalPriceLayout = null;
    target.productDetailVoucherView = null;
    target.productDetailNonVoucherView = null;
    target.layoutBuyerProfileNameSection = null;
    target.layoutBuyerEmailSection = null;
    target.buyerProfileNameText = null;
    target.buyerPaymentMethodText = null;
    target.buyerEmailText = null;
    target.buyerPurchaseId = null;
    target.bonusLorviZoLayout = null;
    target.cashbackLorviZoValue = null;

    // Listeners are removed before the references are dropped, so a button that outlives this
    // binding no longer holds a listener that captures the activity.
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;

    // Base unbind runs last, after this subclass has released its own state.
    super.unbind();
  }
}
