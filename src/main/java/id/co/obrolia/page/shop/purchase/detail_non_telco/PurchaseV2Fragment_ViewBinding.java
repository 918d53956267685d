/*
 * Connects PurchaseV2Fragment's view fields to the views of an inflated layout, wires three of
 * those views to fragment handlers, and undoes all of it on unbind. The constructor runs the base
 * binding first. It then looks up each view by id under source, casts it to the field's type,
 * stores it on the fragment, and reads one string resource into the fragment. The gift switch and
 * the two promo views forward events to the fragment and are also kept here, so unbind can detach
 * their listeners. unbind may run at most once; it clears the fragment fields, removes the
 * listeners, and then lets the base class clear its own.
 */
package id.co.obrolia.page.shop.purchase.detail_non_telco;

import android.content.Context;
import android.content.res.Resources;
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

public class PurchaseV2Fragment_ViewBinding extends BaseFragment_ViewBinding
{
   /**
    * Held only until unbind; a null here marks the binding as already cleared, which unbind checks
    * before doing anything.
    */
   private PurchaseV2Fragment target;

   /**
    * These three fields keep the views that carry listeners, so unbind can pass null to the same
    * objects without searching the layout again.
    */
   private View giftSwitchView;
   private View promoAppliedLayoutView;
   private View promoAppliedLearnMoreView;

   @UiThread
   public PurchaseV2Fragment_ViewBinding(final PurchaseV2Fragment fragment, View source)
   {
      // Base bindings go first, so the base class fields are set before this class adds its own.
      super(fragment, source);

      target = fragment;

      // Each Butter Knife lookup raises an error naming the quoted field when the id is missing
      // from source or the view has another type. A layout that drops one of these ids therefore
      // fails here at bind time instead of leaving a null field for later.
      fragment.gameEmailField = Utils.findRequiredViewAsType(source, R.id.field_game_email, "field 'gameEmailField'", EditText.class);
      fragment.gameIdNumberField = Utils.findRequiredViewAsType(source, R.id.field_game_id_number, "field 'gameIdNumberField'", EditText.class);
      fragment.gameIdAlphaNumericField = Utils.findRequiredViewAsType(source, R.id.field_game_id_alphanumeric, "field 'gameIdAlphaNumericField'", EditText.class);
      fragment.gameZoneIdField = Utils.findRequiredViewAsType(source, R.id.field_game_zone_id, "field 'gameZoneIdField'", EditText.class);
      fragment.voucherNameText = Utils.findRequiredViewAsType(source, R.id.text_voucher_name, "field 'voucherNameText'", TextView.class);
      fragment.gameImage = Utils.findRequiredViewAsType(source, R.id.image_game, "field 'gameImage'", CircleImageView.class);
      fragment.bannerImage = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'bannerImage'", ImageView.class);
      fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      fragment.appBarTitleText = Utils.findRequiredViewAsType(source, R.id.tvAppBarTitle, "field 'appBarTitleText'", TextView.class);
      fragment.inputAccountText = Utils.findRequiredViewAsType(source, R.id.text_input_account, "field 'inputAccountText'", TextView.class);
      fragment.inputAccountDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_input_account_description, "field 'inputAccountDescriptionText'", TextView.class);
      fragment.gameServerSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_game_server, "field 'gameServerSpinner'", Spinner.class);
      fragment.gameServerView = Utils.findRequiredView(source, R.id.constraintLayout_game_server, "field 'gameServerView'");
      // The view is looked up once and reused for both the typed field and the listener; the
      // description names the field and the handler so an error points at either.
      View view = Utils.findRequiredView(source, R.id.switch_gift, "field 'giftSwitch' and method 'onSwitchGift'");
      fragment.giftSwitch = Utils.castView(view, R.id.switch_gift, "field 'giftSwitch'", Switch.class);
      giftSwitchView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
      {
         @Override
         public void onCheckedChanged(CompoundButton checkBox, boolean isCheck)
         {

            // Every change of the switch state, whether from the user or from setChecked in code,
            // passes the new checked state to the fragment.
            fragment.onSwitchGift(isCheck);
         }
      });
      fragment.emailReceiptView = Utils.findRequiredView(source, R.id.constraintLayout3, "field 'emailReceiptView'");
      fragment.inputAccountView = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'inputAccountView'");
      fragment.emailReceiptField = Utils.findRequiredViewAsType(source, R.id.field_email_receipt, "field 'emailReceiptField'", EditText.class);
      fragment.gameEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'gameEmailInputLayout'", TextInputLayout.class);
      fragment.giftView = Utils.findRequiredView(source, R.id.constraintLayout_gift, "field 'giftView'");
      fragment.paymentMethodList = Utils.findRequiredViewAsType(source, R.id.list_payment_method, "field 'paymentMethodList'", RecyclerView.class);
      fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
      fragment.horizontalLineVoucherView = Utils.findRequiredView(source, R.id.view1, "field 'horizontalLineVoucherView'");
      View viewPromo = Utils.findRequiredView(source, R.id.promo_applied_layout, "field 'promoAppliedLayout' and method 'onPromoAppliedClicked'");
      fragment.promoAppliedLayout = Utils.castView(viewPromo, R.id.promo_applied_layout, "field 'promoAppliedLayout'", CardView.class);
      promoAppliedLayoutView = viewPromo;
      // The promo card and the learn-more text below both end in onPromoAppliedClicked, so either
      // view triggers the same action; clicks arrive through DebouncedClickListener's
      // onDebouncedClick rather than a plain onClick.
      viewPromo.setOnClickListener(new DebouncedClickListener()
      {
         @Override
         public void onDebouncedClick(View v)
         {

            fragment.onPromoAppliedClicked();
         }
      });
      fragment.promoAppliedTitle = Utils.findRequiredViewAsType(source, R.id.promo_applied_title, "field 'promoAppliedTitle'", TextView.class);
      View viewPromoLearnMore = Utils.findRequiredView(source, R.id.promo_applied_learn_more, "field 'promoAppliedLearnMore' and method 'onPromoAppliedClicked'");
      fragment.promoAppliedLearnMore = Utils.castView(viewPromoLearnMore, R.id.promo_applied_learn_more, "field 'promoAppliedLearnMore'", TextView.class);
      promoAppliedLearnMoreView = viewPromoLearnMore;
      viewPromoLearnMore.setOnClickListener(new DebouncedClickListener()
      {
         @Override
         public void onDebouncedClick(View v)
         {

            fragment.onPromoAppliedClicked();
         }
      });
      fragment.productItemView = Utils.findRequiredView(source, R.id.constraintLayout_product_item, "field 'productItemView'");
      fragment.paymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout_payment_method, "field 'paymentMethodLayout'", ConstraintLayout.class);
      fragment.gameVoucherForYouList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_for_you, "field 'gameVoucherForYouList'", RecyclerView.class);
      fragment.gameVoucherPromoList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_promo_deal, "field 'gameVoucherPromoList'", RecyclerView.class);
      fragment.gameVoucherRegularList = Utils.findRequiredViewAsType(source, R.id.list_game_voucher_regular, "field 'gameVoucherRegularList'", RecyclerView.class);
      fragment.promoDealHeaderText = Utils.findRequiredViewAsType(source, R.id.promo_deal_text, "field 'promoDealHeaderText'", TextView.class);
      fragment.forYouHeaderText = Utils.findRequiredViewAsType(source, R.id.for_you_text, "field 'forYouHeaderText'", TextView.class);
      fragment.regularHeaderText = Utils.findRequiredViewAsType(source, R.id.regular_text, "field 'regularHeaderText'", TextView.class);
      // The label comes from the layout's own context, so it follows that context's resources,
      // such as its locale, at bind time; it is read once and unbind does not clear it.
      Context context = source.getContext();
      Resources res = context.getResources();
      fragment.buying = res.getString(R.string.payment_label_buying);
   }

   @Override
   public void unbind()
   {
      PurchaseV2Fragment fragment = target;
      // A second call, or any call after target was cleared, throws instead of clearing the fields
      // twice.
      if(fragment == null)

         throw new IllegalStateException("Bindings already cleared.");
      target = null;

      // Nulling each field drops the fragment's references to the old view tree, so those views
      // can be collected while the fragment lives on; fragment code must not use these fields
      // after unbind.
      fragment.gameEmailField = null;
      fragment.gameIdNumberField = null;
      fragment.gameIdAlphaNumericField = null;
      fragment.gameZoneIdField = null;
      fragment.voucherNameText = null;
      fragment.gameImage = null;
      fragment.bannerImage = null;
      fragment.toolbar = null;
      fragment.appBarTitleText = null;
      fragment.inputAccountText = null;
      fragment.inputAccountDescriptionText = null;
      fragment.gameServerSpinner = null;
      fragment.gameServerView = null;
      fragment.giftSwitch = null;
      fragment.emailReceiptView = null;
      fragment.inputAccountView = null;
      fragment.emailReceiptField = null;
      fragment.gameEmailInputLayout = null;
      fragment.giftView = null;
      fragment.paymentMethodList = null;
      fragment.nestedScrollView = null;
      fragment.horizontalLineVoucherView = null;
      fragment.promoAppliedLayout = null;
      fragment.promoAppliedTitle = null;
      fragment.promoAppliedLearnMore = null;
      fragment.productItemView = null;
      fragment.paymentMethodLayout = null;
      fragment.gameVoucherForYouList = null;
      fragment.gameVoucherPromoList = null;
      fragment.gameVoucherRegularList = null;
      fragment.promoDealHeaderText = null;
      fragment.forYouHeaderText = null;
      fragment.regularHeaderText = null;

      ((CompoundButton) giftSwitchView).setOnCheckedChangeListener(null);
      giftSwitchView = null;
      promoAppliedLayoutView.setOnClickListener(null);
      promoAppliedLayoutView = null;
      promoAppliedLearnMoreView.setOnClickListener(null);
      promoAppliedLearnMoreView = null;

      // The base class is unbound last, the reverse of the constructor where it was bound first.
      super.unbind();
   }
}
