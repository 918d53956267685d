/*
 * Binds the purchase screen's views and one string resource onto a PurchaseTelcoFragment, then
 * releases them again. The constructor runs the base binding first, looks up each view by id in
 * the source view and assigns it to a fragment field, and wires two clickable views to fragment
 * methods. unbind undoes all of this: it clears the fields, detaches both click listeners and ends
 * with the base unbind. A binding instance can be unbound only once.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PurchaseTelcoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; a null value here means the bindings were already
     * cleared.
     */
    private PurchaseTelcoFragment target;

    /**
     * Kept only so that unbind can remove the click listener that was set on this view.
     */
    private View textViewMoreView;
    private View btnCheckPhoneView;

    @UiThread
    public PurchaseTelcoFragment_ViewBinding(final PurchaseTelcoFragment target, View source) {
        // The base binding runs before this class binds its own fields.
        super(target, source);

        this.target = target;

        // A required lookup fails with an exception naming the field if the id is absent from the
        // source view or the view has a different type, so the layout must contain every id bound
        // here.
        target.productItemLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_product_item, "field 'productItemLayout'", ConstraintLayout.class);
        target.formLayoutContainer = Utils.findRequiredViewAsType(source, R.id.product_view_container, "field 'formLayoutContainer'", ConstraintLayout.class);
        target.paymentMethodLayoutContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_payment_method, "field 'paymentMethodLayoutContainer'", ConstraintLayout.class);
        target.nextLevelLayoutContainer = Utils.findRequiredViewAsType(source, R.id.next_level_layout, "field 'nextLevelLayoutContainer'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'nestedScrollView'", NestedScrollView.class);
        target.phoneNumberField = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'phoneNumberField'", EditText.class);
        target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", ImageView.class);
        target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", CircleImageView.class);
        target.itemDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescriptionWebView'", AdvancedWebView.class);
        target.productNameText = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
        // The lookup and the cast are separate steps because the raw view is also needed for the
        // click listener; the description names both the field and the method so a lookup failure
        // points at both.
        View textViewMoreView = Utils.findRequiredView(source, R.id.text_view_more, "field 'textViewMore' and method 'onViewMore'");
        target.textViewMore = Utils.castView(textViewMoreView, R.id.text_view_more, "field 'textViewMore'", TextView.class);
        this.textViewMoreView = textViewMoreView;
        // Clicks reach the fragment only through onDebouncedClick, which calls onViewMore; the
        // anonymous listener keeps a reference to the final target.
        textViewMoreView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onViewMore();
            }
        });
        target.textEligibleNumber = Utils.findRequiredViewAsType(source, R.id.txt_eligible_number, "field 'textEligibleNumber'", TextView.class);
        target.textErrorNumber = Utils.findRequiredViewAsType(source, R.id.txt_error_number, "field 'textErrorNumber'", TextView.class);
        target.gameVoucherForYouList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_for_you, "field 'gameVoucherForYouList'", RecyclerView.class);
        target.gameVoucherPromoList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_promo_deal, "field 'gameVoucherPromoList'", RecyclerView.class);
        target.gameVoucherRegularList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_regular, "field 'gameVoucherRegularList'", RecyclerView.class);
        target.gameVoucherAlvaNoList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_limited_offer, "field 'gameVoucherAlvaNoList'", RecyclerView.class);
        target.promoDealHeaderText = Utils.findRequiredViewAsType(source, R.id.promo_deal_text, "field 'promoDealHeaderText'", TextView.class);
        target.forYouHeaderText = Utils.findRequiredViewAsType(source, R.id.for_you_text, "field 'forYouHeaderText'", TextView.class);
        target.regularHeaderText = Utils.findRequiredViewAsType(source, R.id.regular_text, "field 'regularHeaderText'", TextView.class);
        // This field is bound as a ConstraintLayout, so the id must resolve to a ConstraintLayout
        // or the cast fails.
        target.alvaNoHeaderText = Utils.findRequiredViewAsType(source, R.id.limited_offer_title_section, "field 'alvaNoHeaderText'", ConstraintLayout.class);
        target.alvaNoCountdownText = Utils.findRequiredViewAsType(source, R.id.txt_countdown_limited_offer, "field 'alvaNoCountdownText'", TextView.class);
        target.paymentMethodList = Utils.findRequiredViewAsType(source, R.id.list_payment_method, "field 'paymentMethodList'", RecyclerView.class);
        // This view gets the same find, cast and listener treatment as the view-more text, here
        // forwarding clicks to onSubmitPhone.
        View btnCheckPhoneView = Utils.findRequiredView(source, R.id.button_submit_phone_number, "field 'btnCheckPhone' and method 'onSubmitPhone'");
        target.btnCheckPhone = Utils.castView(btnCheckPhoneView, R.id.button_submit_phone_number, "field 'btnCheckPhone'", TextView.class);
        this.btnCheckPhoneView = btnCheckPhoneView;
        btnCheckPhoneView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onSubmitPhone();
            }
        });
        target.inputPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.text_input_phone_number, "field 'inputPhoneNumberText'", TextView.class);
        // The string is read through the source view's context once, at bind time.
        Context context = source.getContext();
        target.notTelkomselOperatorCode = context.getResources().getString(R.string.purchase_message_not_telkomsel_operator_code);
    }

    @Override
    public void unbind() {
        PurchaseTelcoFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views so they are not kept
        // beyond unbind.
        target.productItemLayout = null;
        target.formLayoutContainer = null;
        target.paymentMethodLayoutContainer = null;
        target.nextLevelLayoutContainer = null;
        target.nestedScrollView = null;
        target.phoneNumberField = null;
        target.imageBanner = null;
        target.imageProduct = null;
        target.itemDescriptionWebView = null;
        target.productNameText = null;
        target.textViewMore = null;
        target.textEligibleNumber = null;
        target.textErrorNumber = null;
        target.gameVoucherForYouList = null;
        target.gameVoucherPromoList = null;
        target.gameVoucherRegularList = null;
        target.gameVoucherAlvaNoList = null;
        target.promoDealHeaderText = null;
        target.forYouHeaderText = null;
        target.regularHeaderText = null;
        target.alvaNoHeaderText = null;
        target.alvaNoCountdownText = null;
        target.paymentMethodList = null;
        target.btnCheckPhone = null;
        target.inputPhoneNumberText = null;

        // The listeners are removed before the view references are dropped, because each anonymous
        // listener still holds the fragment.
        this.textViewMoreView.setOnClickListener(null);
        this.textViewMoreView = null;
        this.btnCheckPhoneView.setOnClickListener(null);
        this.btnCheckPhoneView = null;

        // Base bindings are cleared last, mirroring the constructor, where they were bound first.
        super.unbind();
    }
}
