/*
 * Binds a purchase fragment's views from an inflated layout with ButterKnife's internal helpers,
 * then wires three listeners that forward to the fragment. The constructor looks up each view by
 * id, stores it in a field of the target and keeps the three listener views so they can be
 * detached later. unbind reverses this: it clears every view field, removes the listeners and then
 * calls the base unbind. Calls must run in that order, constructor once and unbind once, since a
 * second unbind throws.
 */
package id.co.obrolia.page.shop.purchase.detail_non_telco;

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

public class PurchaseOthersFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the bound fragment from construction until unbind; unbind sets it to null and uses a
     * null value to detect a repeated call.
     */
    private PurchaseOthersFragment fragment;
    /**
     * Kept only so unbind can remove the checked-change listener from the same switch instance.
     */
    private View giftSwitchView;
    /**
     * Kept only so unbind can remove the click listener from the promo card.
     */
    private View promoAppliedLayoutView;
    /**
     * Kept only so unbind can remove the click listener from the learn-more text.
     */
    private View promoAppliedLearnMoreView;

    /**
     * Every id looked up here must exist in source, or ButterKnife's findRequiredView throws; the
     * quoted description strings are only used in that error message.
     */
    @UiThread
    public PurchaseOthersFragment_ViewBinding(final PurchaseOthersFragment target, View source) {
        // Runs the base binding before any field of this fragment is set.
        super(target, source);

        this.fragment = target;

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
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.gameServerView = Utils.findRequiredView(source, R.id.constraintLayout_game_server, "field 'gameServerView'");
        View view;
        // Found once as a raw View so the same instance can be cast into giftSwitch and also
        // receive the listener; the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.switch_gift, "field 'giftSwitch' and method 'onSwitchGift'");
        target.giftSwitch = Utils.castView(view, R.id.switch_gift, "field 'giftSwitch'", Switch.class);
        this.giftSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                target.onSwitchGift(isChecked);
            }
        });

        // Ids such as constraintLayout3 and constraintLayout4 are used as they stand; only the
        // field names tie them to their role.
        target.emailReceiptView = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'emailReceiptView'");
        target.inputAccountView = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'inputAccountView'");
        target.emailReceiptField = Utils.findRequiredViewAsType(source, R.id.field_email_receipt, "field 'emailReceiptField'", EditText.class);
        target.gameEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'gameEmailInputLayout'", TextInputLayout.class);
        target.giftView = Utils.findRequiredView(source, R.id.constraintLayout_gift, "field 'giftView'");
        target.paymentMethodList = Utils.findRequiredViewAsType(source, R.id.list_payment_method, "field 'paymentMethodList'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.horizontalLineVoucherView = Utils.findRequiredView(source, R.id.view1, "field 'horizontalLineVoucherView'");
        // The local view is reassigned inside the argument list, so the gift switch reference it
        // held is dropped here; giftSwitchView still holds that switch for unbind.
        target.promoAppliedLayout = Utils.castView(
                view = Utils.findRequiredView(source, R.id.promo_applied_layout, "field 'promoAppliedLayout' and method 'onPromoAppliedClicked'"),
                R.id.promo_applied_layout, "field 'promoAppliedLayout'", CardView.class);
        this.promoAppliedLayoutView = view;
        // A tap on the promo card calls the fragment's onPromoAppliedClicked with no arguments.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View view) {
                target.onPromoAppliedClicked();
            }
        });
        target.promoAppliedTitle = Utils.findRequiredViewAsType(source, R.id.promo_applied_title, "field 'promoAppliedTitle'", TextView.class);
        View view1;
        // A second local is used for the learn-more text, which calls the same
        // onPromoAppliedClicked as the card, so a tap on either gives the same result.
        target.promoAppliedLearnMore = Utils.castView(
                view1 = Utils.findRequiredView(source, R.id.promo_applied_learn_more, "field 'promoAppliedLearnMore' and method 'onPromoAppliedClicked'"),
                R.id.promo_applied_learn_more, "field 'promoAppliedLearnMore'", TextView.class);
        this.promoAppliedLearnMoreView = view1;
        view1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View view) {
                target.onPromoAppliedClicked();
            }
        });
        target.productItemView = Utils.findRequiredView(source, R.id.constraintLayout_product_item, "field 'productItemView'");
        target.paymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_payment_method, "field 'paymentMethodLayout'", ConstraintLayout.class);
        target.gameVoucherForYouList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_for_you, "field 'gameVoucherForYouList'", RecyclerView.class);
        target.gameVoucherPromoList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_promo_deal, "field 'gameVoucherPromoList'", RecyclerView.class);
        target.gameVoucherRegularList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_regular, "field 'gameVoucherRegularList'", RecyclerView.class);
        target.gameVoucherAlvaNoList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_limited_offer, "field 'gameVoucherAlvaNoList'", RecyclerView.class);
        target.promoDealHeaderText = Utils.findRequiredViewAsType(source, R.id.promo_deal_text, "field 'promoDealHeaderText'", TextView.class);
        target.forYouHeaderText = Utils.findRequiredViewAsType(source, R.id.for_you_text, "field 'forYouHeaderText'", TextView.class);
        target.regularHeaderText = Utils.findRequiredViewAsType(source, R.id.regular_text, "field 'regularHeaderText'", TextView.class);
        // Although named as header text, this field is bound and cast as a ConstraintLayout.
        target.alvaNoHeaderText = Utils.findRequiredViewAsType(source, R.id.limited_offer_title_section, "field 'alvaNoHeaderText'", ConstraintLayout.class);
        target.alvaNoCountdownText = Utils.findRequiredViewAsType(source, R.id.txt_countdown_limited_offer, "field 'alvaNoCountdownText'", TextView.class);
        // This is a string resource, not a view, read through the source view's context; unbind
        // does not clear it.
        target.buying = source.getContext().getResources().getString(R.string.payment_label_buying);
    }

    /**
     * Steps run in order: clear fragment so a second call fails, null each view field so the
     * fragment keeps no views, detach the three listeners so the views stop calling the fragment,
     * then let the base class unbind.
     */
    @Override
    public void unbind() {
        final PurchaseOthersFragment target = fragment;
        // A second unbind reaches this point with fragment already null and throws, instead of
        // detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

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
        ((CompoundButton) this.giftSwitchView).setOnCheckedChangeListener(null);
        this.giftSwitchView = null;
        // The click listeners on both promo views are removed the same way, each before its
        // reference is dropped.
        this.promoAppliedLayoutView.setOnClickListener(null);
        this.promoAppliedLayoutView = null;
        this.promoAppliedLearnMoreView.setOnClickListener(null);
        this.promoAppliedLearnMoreView = null;

        // The base unbind runs last, after all of this class's fields are released.
        super.unbind();
    }
}
