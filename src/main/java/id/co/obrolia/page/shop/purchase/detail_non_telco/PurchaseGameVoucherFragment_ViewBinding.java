/*
 * Binds PurchaseGameVoucherFragment's views for buying a game voucher: account fields, voucher and
 * game images, toolbar, server spinner, gift switch, promo and payment sections and four voucher
 * lists, plus the payment_label_buying string. BaseFragment_ViewBinding binds first. Every lookup
 * here is required, so a layout missing any of these ids fails the constructor. Three views also
 * get listeners and are kept in fields so unbind() can detach them after clearing every view field
 * it set on the fragment.
 */
package id.co.obrolia.page.shop.purchase.detail_non_telco;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PurchaseGameVoucherFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PurchaseGameVoucherFragment target;

  private View switchGiftView;

  private View promoAppliedLayoutView;

  private View promoAppliedLearnMoreView;

  @UiThread
  public PurchaseGameVoucherFragment_ViewBinding(final PurchaseGameVoucherFragment target,
      View source) {
    // The base binding runs first so the base class binds its part before this class; unbind()
    // mirrors this by calling super.unbind() last.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is absent or the view is not of the given class, for example a
    // field_game_email that is not an EditText.
    target.gameEmailField = Utils.findRequiredViewAsType(source, R.id.field_game_email, "field 'gameEmailField'", EditText.class);
    target.gameIdNumberField = Utils.findRequiredViewAsType(source, R.id.field_game_id_number, "field 'gameIdNumberField'", EditText.class);
    target.gameIdAlphaNumericField = Utils.findRequiredViewAsType(source, R.id.field_game_id_alphanumeric, "field 'gameIdAlphaNumericField'", EditText.class);
    target.gameZoneIdField = Utils.findRequiredViewAsType(source, R.id.field_game_zone_id, "field 'gameZoneIdField'", EditText.class);
    target.voucherNameText = Utils.findRequiredViewAsType(source, R.id.text_voucher_name, "field 'voucherNameText'", TextView.class);
    target.gameImage = Utils.findRequiredViewAsType(source, R.id.image_game, "field 'gameImage'", CircleImageView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'bannerImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarTitleText = Utils.findRequiredViewAsType(source, R.id.tvAppBarTitle, "field 'appBarTitleText'", TextView.class);
    target.inputAccountText = Utils.findRequiredViewAsType(source, R.id.text_input_account, "field 'inputAccountText'", TextView.class);
    target.inputAccountDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_input_account_description, "field 'inputAccountDescriptionText'", TextView.class);
    target.gameServerSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_game_server, "field 'gameServerSpinner'", Spinner.class);
    // findRequiredView returns a plain View, so gameServerView and the other untyped fields below
    // accept any widget at these ids.
    target.gameServerView = Utils.findRequiredView(source, R.id.constraintLayout_game_server, "field 'gameServerView'");
    View view;
    // One lookup serves both a field and a listener: the view is cast to Switch for giftSwitch,
    // kept as switchGiftView for unbind(), and given a checked-change listener that passes its
    // boolean p1 to onSwitchGift, for example true when the switch becomes checked.
    view = Utils.findRequiredView(source, R.id.switch_gift, "field 'giftSwitch' and method 'onSwitchGift'");
    // castView throws IllegalStateException if the view at switch_gift is not a Switch, which also
    // ensures the CompoundButton cast below succeeds.
    target.giftSwitch = Utils.castView(view, R.id.switch_gift, "field 'giftSwitch'", Switch.class);
    switchGiftView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchGift(p1);
      }
    });
    // emailReceiptView, inputAccountView and horizontalLineVoucherView come from the generic ids
    // constraintLayout3, constraintLayout4 and view1, so renaming those layout ids means changing
    // these lookups.
    target.emailReceiptView = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'emailReceiptView'");
    target.inputAccountView = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'inputAccountView'");
    target.emailReceiptField = Utils.findRequiredViewAsType(source, R.id.field_email_receipt, "field 'emailReceiptField'", EditText.class);
    target.gameEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'gameEmailInputLayout'", TextInputLayout.class);
    target.giftView = Utils.findRequiredView(source, R.id.constraintLayout_gift, "field 'giftView'");
    target.paymentMethodList = Utils.findRequiredViewAsType(source, R.id.list_payment_method, "field 'paymentMethodList'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.horizontalLineVoucherView = Utils.findRequiredView(source, R.id.view1, "field 'horizontalLineVoucherView'");
    // The promo card and its learn-more text in the next block both call onPromoAppliedClicked, so
    // a tap on either runs the same handler; each view is kept in its own field so unbind() can
    // remove both listeners.
    view = Utils.findRequiredView(source, R.id.promo_applied_layout, "field 'promoAppliedLayout' and method 'onPromoAppliedClicked'");
    target.promoAppliedLayout = Utils.castView(view, R.id.promo_applied_layout, "field 'promoAppliedLayout'", CardView.class);
    promoAppliedLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onPromoAppliedClicked();
      }
    });
    target.promoAppliedTitle = Utils.findRequiredViewAsType(source, R.id.promo_applied_title, "field 'promoAppliedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promo_applied_learn_more, "field 'promoAppliedLearnMore' and method 'onPromoAppliedClicked'");
    target.promoAppliedLearnMore = Utils.castView(view, R.id.promo_applied_learn_more, "field 'promoAppliedLearnMore'", TextView.class);
    promoAppliedLearnMoreView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onPromoAppliedClicked();
      }
    });
    target.productItemView = Utils.findRequiredView(source, R.id.constraintLayout_product_item, "field 'productItemView'");
    target.dgPromoCodeLayout = Utils.findRequiredViewAsType(source, R.id.dg_promo_code_layout, "field 'dgPromoCodeLayout'", ConstraintLayout.class);
    target.dgPointsLayout = Utils.findRequiredViewAsType(source, R.id.dg_points_layout, "field 'dgPointsLayout'", ConstraintLayout.class);
    target.buyWithOtherVoucherLayout = Utils.findRequiredViewAsType(source, R.id.buy_with_other_voucher_layout, "field 'buyWithOtherVoucherLayout'", ConstraintLayout.class);
    target.txtChoosePaymentMethod = Utils.findRequiredViewAsType(source, R.id.txt_choose_your_payment_method, "field 'txtChoosePaymentMethod'", TextView.class);
    target.paymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_payment_method, "field 'paymentMethodLayout'", ConstraintLayout.class);
    target.gameVoucherForYouList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_for_you, "field 'gameVoucherForYouList'", RecyclerView.class);
    target.gameVoucherPromoList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_promo_deal, "field 'gameVoucherPromoList'", RecyclerView.class);
    target.gameVoucherRegularList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_regular, "field 'gameVoucherRegularList'", RecyclerView.class);
    // The fields named alvaNo are found by limited-offer ids, and alvaNoHeaderText is typed as
    // ConstraintLayout rather than TextView, so the view at limited_offer_title_section must be a
    // ConstraintLayout.
    target.gameVoucherAlvaNoList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_limited_offer, "field 'gameVoucherAlvaNoList'", RecyclerView.class);
    target.promoDealHeaderText = Utils.findRequiredViewAsType(source, R.id.promo_deal_text, "field 'promoDealHeaderText'", TextView.class);
    target.forYouHeaderText = Utils.findRequiredViewAsType(source, R.id.for_you_text, "field 'forYouHeaderText'", TextView.class);
    target.regularHeaderText = Utils.findRequiredViewAsType(source, R.id.regular_text, "field 'regularHeaderText'", TextView.class);
    target.alvaNoHeaderText = Utils.findRequiredViewAsType(source, R.id.limited_offer_title_section, "field 'alvaNoHeaderText'", ConstraintLayout.class);
    target.alvaNoCountdownText = Utils.findRequiredViewAsType(source, R.id.txt_countdown_limited_offer, "field 'alvaNoCountdownText'", TextView.class);
    target.promoCodeCheckImg = Utils.findRequiredViewAsType(source, R.id.img_icon_check, "field 'promoCodeCheckImg'", ImageView.class);
    target.promoCodeText = Utils.findRequiredViewAsType(source, R.id.txt_dg_promo_code, "field 'promoCodeText'", TextView.class);

    // The buying label is read from the source view's context resources at bind time, so it
    // reflects the configuration active then; it is the only value here that is not a view, and
    // unbind() leaves it in place.
    Context context = source.getContext();
    target.buying = context.getResources().getString(R.string.payment_label_buying);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before this.target is nulled, so a second call throws
    // while this call can still clear the fragment's fields through the local.
    PurchaseGameVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set in the constructor is reset to null here, so the fragment keeps no bound
    // views after unbinding; a field added to the constructor needs a matching line.
    target.gameEmailField = null;
    target.gameIdNumberField = null;
    target.gameIdAlphaNumericField = null;
    target.gameZoneIdField = null;
    target.voucherNameText = null;
    target.gameImage = null;
    target.bannerImage = null;
    target.toolbar = null;
    target.appBarTitleText = null;
    target.inputAccountText = null;
    target.inputAccountDescriptionText = null;
    target.gameServerSpinner = null;
    target.gameServerView = null;
    target.giftSwitch = null;
    target.emailReceiptView = null;
    target.inputAccountView = null;
    target.emailReceiptField = null;
    target.gameEmailInputLayout = null;
    target.giftView = null;
    target.paymentMethodList = null;
    target.nestedScrollView = null;
    target.horizontalLineVoucherView = null;
    target.promoAppliedLayout = null;
    target.promoAppliedTitle = null;
    target.promoAppliedLearnMore = null;
    target.productItemView = null;
    target.dgPromoCodeLayout = null;
    target.dgPointsLayout = null;
    target.buyWithOtherVoucherLayout = null;
    target.txtChoosePaymentMethod = null;
    target.paymentMethodLayout = null;
    target.gameVoucherForYouList = null;
    target.gameVoucherPromoList = null;
    target.gameVoucherRegularList = null;
    target.gameVoucherAlvaNoList = null;
    target.promoDealHeaderText = null;
    target.forYouHeaderText = null;
    target.regularHeaderText = null;
    target.alvaNoHeaderText = null;
    target.alvaNoCountdownText = null;
    target.promoCodeCheckImg = null;
    target.promoCodeText = null;

    ((CompoundButton) switchGiftView).setOnCheckedChangeListener(null);
    switchGiftView = null;
    // Listeners are removed from the three kept views, the gift switch through a CompoundButton
    // cast, so those views no longer call into the fragment; the kept references are then dropped.
    promoAppliedLayoutView.setOnClickListener(null);
    promoAppliedLayoutView = null;
    promoAppliedLearnMoreView.setOnClickListener(null);
    promoAppliedLearnMoreView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
