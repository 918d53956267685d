/*
 * Drives a purchase screen for one game product: it loads the product's items, sorts them into
 * several selectable lists plus a timed limited-offer list, collects the player's account details,
 * and hands a validated purchase to a PurchaseCallback. Requests go out through
 * ProductCatalogPresenter (personalization, product items, limited-offer quota, payment methods),
 * and each reply comes back through a ProductCatalogView method that updates the views and may
 * send the next request. Selecting an item triggers a payment-method fetch, and picking a payment
 * channel runs field validation and submits. The purchase model and the item adapters are shared
 * by all handlers, and in flash-sale mode only the limited-offer list is built.
 */
package id.co.obrolia.page.shop.purchase.detail_non_telco;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.PaymentMethodCode;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferRequest;
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ShareHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.page.detail_promo.activity.DetailPromoActivity;
import id.co.obrolia.page.shop.promo_code.fragment.PromoCodeApplyDialogFragment;
import id.co.obrolia.page.shop.promo_code.fragment.PromoCodeDetailDialogFragment;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase.model.PurchaseProductItemModel;

import product.presenter.ProductCatalogPresenter;
import product.presenter.ProductCatalogView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.promo.PromoCodeSelectListener;
import app.promo.RetryListener;

import app.payment.ui.PurchasePaymentMethodAdapter;
import app.payment.ui.ProductItemAdapter;
import app.payment.ui.ServerOptionAdapter;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;
import purchase.callbacks.PurchaseItemCallback;

import app.common.toast.DurationUtils;
import app.common.toast.ToastHelper;

/**
 * Serves as the presenter's view, as the callback of the item and payment-method adapters, and as
 * listener for the promo-code dialogs, so most entry points are calls back into this one object
 * from those collaborators.
 */
public class PurchaseGameVoucherFragment extends BaseFragment implements ProductCatalogView, PurchaseItemCallback, PromoCodeSelectListener, RetryListener {
    @BindView(R.id.dg_points_layout)
    ConstraintLayout dgPointsLayout;
    @BindView(R.id.dg_promo_code_layout)
    ConstraintLayout dgPromoCodeLayout;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.img_icon_check)
    ImageView promoCodeCheckImg;
    @BindView(R.id.image_game)
    CircleImageView gameImage;
    @BindView(R.id.image_banner)
    ImageView bannerImage;
    @BindView(R.id.text_voucher_name)
    TextView voucherNameText;
    @BindView(R.id.spinner_game_server)
    Spinner gameServerSpinner;
    @BindView(R.id.for_you_text)
    TextView forYouHeaderText;
    @BindView(R.id.promo_deal_text)
    TextView promoDealHeaderText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_choose_your_payment_method)
    TextView txtChoosePaymentMethod;
    @BindView(R.id.tvAppBarTitle)
    TextView appBarTitleText;
    @BindView(R.id.txt_countdown_limited_offer)
    TextView alvaNoCountdownText;
    @BindView(R.id.list_game_voucher_regular)
    RecyclerView gameVoucherRegularList;
    @BindView(R.id.regular_text)
    TextView regularHeaderText;
    @BindView(R.id.list_game_voucher_promo_deal)
    RecyclerView gameVoucherPromoList;
    @BindView(R.id.list_game_voucher_for_you)
    RecyclerView gameVoucherForYouList;
    @BindView(R.id.list_game_voucher_limited_offer)
    RecyclerView gameVoucherAlvaNoList;
    @BindView(R.id.field_game_id_number)
    EditText gameIdNumberField;
    @BindView(R.id.field_game_id_alphanumeric)
    EditText gameIdAlphaNumericField;
    @BindView(R.id.field_game_zone_id)
    EditText gameZoneIdField;
    @BindView(R.id.view1)
    View horizontalLineVoucherView;
    @BindView(R.id.field_game_email)
    EditText gameEmailField;
    @BindView(R.id.txt_dg_promo_code)
    TextView promoCodeText;
    @BindView(R.id.constraintLayout_payment_method)
    ConstraintLayout paymentMethodLayout;
    @BindView(R.id.buy_with_other_voucher_layout)
    ConstraintLayout buyWithOtherVoucherLayout;
    @BindView(R.id.list_payment_method)
    RecyclerView paymentMethodList;
    @BindView(R.id.text_input_account)
    TextView inputAccountText;
    @BindView(R.id.text_input_account_description)
    TextView inputAccountDescriptionText;
    @BindView(R.id.field_email_receipt)
    EditText emailReceiptField;
    @BindView(R.id.constraintLayout4)
    View inputAccountView;
    @BindView(R.id.input_email)
    TextInputLayout gameEmailInputLayout;
    @BindView(R.id.constraintLayout_product_item)
    View productItemView;
    @BindView(R.id.limited_offer_title_section)
    ConstraintLayout alvaNoHeaderText;
    @BindView(R.id.constraintLayout_game_server)
    View gameServerView;
    @BindView(R.id.switch_gift)
    Switch giftSwitch;
    @BindView(R.id.constraintLayout_gift)
    View giftView;
    @BindView(R.id.constraintLayout3)
    View emailReceiptView;
    @BindView(R.id.promo_applied_layout)
    CardView promoAppliedLayout;
    @BindView(R.id.promo_applied_title)
    TextView promoAppliedTitle;
    @BindView(R.id.promo_applied_learn_more)
    TextView promoAppliedLearnMore;
    @BindString(R.string.payment_label_buying)
    String buying;
    /**
     * These grid managers are first built in setupVoucherLists and may be swapped in
     * setupLayoutManagers when a list holds fewer than two items, so one list can use different
     * manager instances over the fragment's life.
     */
    GridLayoutManager promoLayoutManager;
    GridLayoutManager forYouLayoutManager;
    GridLayoutManager regularLayoutManager;
    GridLayoutManager limitedOfferLayoutManager;

    /********** PRIVATE GLOBAL VARIABLES **********/
    private com.auth0.android.authentication.storage.SecureCredentialsManager authStorage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    /**
     * The three regular-list adapters are created only outside flash-sale mode and stay null in
     * that mode; the limited-offer adapter is created in every mode.
     */
    private ProductItemAdapter forYouAdapter, promoAdapter, regularAdapter, limitedOfferAdapter;
    private ServerOptionAdapter serverAdapter;
    private PurchasePaymentMethodAdapter paymentMethodAdapter;
    private ProductCatalogPresenter presenter;
    private PromoCodeApplyDialogFragment promoApplyDialog;
    private PromoCodeDetailDialogFragment promoDetailDialog;
    private ProductResponse.Product product;
    private PromotionResponse appliedPromo;
    private PurchaseModel purchaseModel;
    /**
     * Starts as an empty list so bindProduct can loop over it before any server data arrives;
     * showProductItem replaces it only when the response requires a server ID and carries options.
     */
    private List<ProductItemResponse.ServerOption> serverOptions = new ArrayList<>();
    /**
     * Null until showProductItem builds it from the product data; showLimitedOfferQuota and
     * refreshSectionVisibility read it afterwards.
     */
    private List<PurchaseProductItemModel> limitedOfferItems;
    /**
     * Prefilled from the purchase model or the personalization reply; bindProduct uses gameZoneId
     * to preselect a server, while onPaymentChannelPicked reads the field text instead of these
     * values.
     */
    private String gameId = "";
    private String gameZoneId = "";
    /**
     * Item ID from the arguments, used only to preselect a limited-offer item once its quota has
     * arrived.
     */
    private String itemId;
    private String productId;
    private PurchaseCallback callback;
    private CountDownTimer countDownTimer;
    /**
     * hasAvailableQuota turns true once any limited-offer item reports quota above zero and is not
     * reset in this class; limitedOfferEnded is set from the promotion end time and by the
     * countdown's finish, and blocks buying a selected limited-offer item.
     */
    private Boolean hasAvailableQuota = false, limitedOfferEnded = false;
    PaymentMethodResponse.PaymentChannel selectedChannel;

    /********** PRIVATE FUNCTIONS **********/
    private GridLayoutManager.SpanSizeLookup regularSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        // In these horizontal grids the span count is the number of rows, so an item of view type
        // 11 takes one row while any other type takes two; with two rows, two type-11 items stack
        // in one column but another item fills a column alone. Each lookup reads its own adapter,
        // so that adapter must be set before layout runs.
        @Override
        public int getSpanSize(int position) {
            boolean isRow = regularAdapter.getItemViewType(position) == 11;
            return isRow ? 1 : 2;
        }
    };

    private GridLayoutManager.SpanSizeLookup promoSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            boolean isRow = promoAdapter.getItemViewType(position) == 11;
            return isRow ? 1 : 2;
        }
    };

    private GridLayoutManager.SpanSizeLookup forYouSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            boolean isRow = forYouAdapter.getItemViewType(position) == 11;
            return isRow ? 1 : 2;
        }
    };

    private GridLayoutManager.SpanSizeLookup limitedOfferSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            boolean isRow = limitedOfferAdapter.getItemViewType(position) == 11;
            return isRow ? 1 : 2;
        }
    };

    /**
     * Toolbar navigation goes back through the host activity; the null check covers a fragment
     * that is no longer attached.
     */
    private void goBackOnClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Opens one of two dialogs depending on whether a promo code is held. With none, the apply
     * dialog opens for the selected item, and only when an item with an ID is selected; its choice
     * returns through onPromoCodeSelected. With a code, the detail dialog opens for it, and its
     * retry returns through onRetry.
     */
    private void onPromoCodeClicked(View view) {
        if (purchaseModel.getPromoCode() == null) {
            if (getSelectedProductItem() != null && getSelectedProductItem().getId() != null) {
                promoApplyDialog = PromoCodeApplyDialogFragment.Factory.createWithItemId(getSelectedProductItem().getId());
                promoApplyDialog.setSelectListener(this);
                promoApplyDialog.show(getChildFragmentManager(), PromoCodeApplyDialogFragment.class.getSimpleName());
            }
        } else {
            promoDetailDialog = PromoCodeDetailDialogFragment.Factory.newInstanceWithPromoCode(purchaseModel.getPromoCode(), purchaseModel.getProductItem().getId(),
                    true);
            promoDetailDialog.setRetryListener(this);
            promoDetailDialog.show(getChildFragmentManager(), PromoCodeDetailDialogFragment.class.getSimpleName());
        }
    }

    /**
     * All three finish helpers leave the screen by back navigation; each is reached through a 500
     * ms delayed post from its error or failure handler.
     */
    private void finishAfterError() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void finishAfterFailure() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void finishAfterNetworkFailure() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Requests the payment methods for one item; the reply arrives in showPaymentMethods.
     */
    private void requestProductDetail(String itemId) {
        ensurePresenter();
        presenter.fetchPaymentMethods("2", itemId);
    }

    /**
     * Chooses the flash-sale fetch when the purchase model flags flash-sale mode, otherwise the
     * normal item fetch, which replies through showProductItem.
     */
    private void requestProductInfo(String productId) {
        ensurePresenter();
        if (purchaseModel.isFlagFlashSaleChat()) {
            presenter.fetchFlashSaleProduct(productId, purchaseModel.isFlagFlashSaleChat());
        } else {
            presenter.fetchProductItem(productId);
        }
    }

    /**
     * The reply lands in showPersonalize, which then requests product info, so on this path
     * personalization always comes before product loading.
     */
    private void requestPersonalizeData(String productId) {
        ensurePresenter();
        presenter.fetchPersonalization(productId);
    }


    /**
     * Drops the held promo code and restores the default label and hidden check icon; onRetry
     * repeats the same three steps.
     */
    private void clearPromoCode() {
        purchaseModel.setPromoCode(null);
        promoCodeText.setText(ContentHelper.getTranslation("payment_label_use_dg_promo_code"));
        promoCodeCheckImg.setVisibility(View.GONE);
    }

    /**
     * A list with fewer than two items gets a one-column vertical grid with no span lookup in
     * place of its two-row horizontal grid: one promo item switches to vertical, while three keep
     * the horizontal manager. Lists with two or more items reuse the managers from
     * setupVoucherLists, so that method must run first.
     */
    private void setupLayoutManagers(List<PurchaseProductItemModel> forYou, List<PurchaseProductItemModel> promo,
                                     List<PurchaseProductItemModel> regular) {
        if (promo.size() < 2) {
            promoLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
        }

        if (forYou.size() < 2) {
            forYouLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
        }

        if (regular.size() < 2) {
            regularLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
        }

        gameVoucherForYouList.setLayoutManager(forYouLayoutManager);
        gameVoucherPromoList.setLayoutManager(promoLayoutManager);
        gameVoucherRegularList.setLayoutManager(regularLayoutManager);
    }

    /**
     * Only one timer runs at a time; cancelling the old one stops two timers from writing the
     * countdown text. Ticks every 1000 ms show the remaining time, and with zero or negative
     * millis CountDownTimer calls onFinish at once on start, so an expired offer shows zeros
     * straight away.
     */
    private void startLimitedOfferCountdown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String formattedDuration = DurationUtils.INSTANCE.formatDuration(millisUntilFinished);
                alvaNoCountdownText.setText(formattedDuration);
            }

            @Override
            public void onFinish() {
                limitedOfferEnded = true;
                alvaNoCountdownText.setText("00 : 00 : 00");
            }
        }.start();
    }

    /**
     * Asks the callback to refresh before configuring the toolbar. The share menu is added only
     * when the purchase is not for a tournament invoice and a context is present.
     */
    private void initView() {
        this.initHuaweiAnalytic();
        if (callback != null) {
            callback.onRefresh();
        }
        appBarTitleText.setText(R.string.purchase_label_game_purchase);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_18dp);
        toolbar.setNavigationOnClickListener(this::goBackOnClick);

        if (purchaseModel != null && purchaseModel.getTournamentInvoice() == null) {
            if (getContext() != null) {
                toolbar.inflateMenu(R.menu.menu_share);
                toolbar.setOnMenuItemClickListener(this::onShareClicked);
            }
        }

        dgPromoCodeLayout.setOnClickListener(this::onPromoCodeClicked);
    }

    /**
     * Shows each section's header and list only when its adapter has contents, leaving the regular
     * sections untouched in flash-sale mode. It runs after the quota reply, after an empty quota,
     * or directly from showProductItem when there are no limited offers.
     */
    private void refreshSectionVisibility() {

        if (!purchaseModel.isFlagFlashSaleChat()) {
            if (forYouAdapter.getContents().size() > 0) {
                forYouHeaderText.setVisibility(View.VISIBLE);
                gameVoucherForYouList.setVisibility(View.VISIBLE);
            } else {
                forYouHeaderText.setVisibility(View.GONE);
                gameVoucherForYouList.setVisibility(View.GONE);
            }

            if (promoAdapter.getContents().size() > 0) {
                promoDealHeaderText.setVisibility(View.VISIBLE);
                gameVoucherPromoList.setVisibility(View.VISIBLE);
            } else {
                promoDealHeaderText.setVisibility(View.GONE);
                gameVoucherPromoList.setVisibility(View.GONE);
            }

            if (regularAdapter.getContents().size() > 0) {
                regularHeaderText.setVisibility(View.VISIBLE);
                gameVoucherRegularList.setVisibility(View.VISIBLE);
            } else {
                regularHeaderText.setVisibility(View.GONE);
                gameVoucherRegularList.setVisibility(View.GONE);
            }
        }

        if (limitedOfferAdapter.getContents().size() > 0) {
            alvaNoHeaderText.setVisibility(View.VISIBLE);
            gameVoucherAlvaNoList.setVisibility(View.VISIBLE);

            // Time left comes from the first limited-offer item's promotion end date: an end at
            // 10:00:00 seen at 09:59:30 gives 30000 ms, so the timer starts and the ended flag is
            // false; an end already past gives a value of zero or less and marks the offer ended.
            long timeLeft = ((PurchaseProductItemModel) limitedOfferAdapter.getContents()
                    .get(0)).getProductItem().getPromotion().getEndValidDate().getTime() -
                    Calendar.getInstance().getTimeInMillis();

            limitedOfferEnded = timeLeft <= 0;
            startLimitedOfferCountdown(timeLeft);
        } else {
            alvaNoHeaderText.setVisibility(View.GONE);
            gameVoucherAlvaNoList.setVisibility(View.GONE);
        }

        // In flash-sale mode, when limited offers exist but none reported quota above zero, the
        // callback is notified through onPurchaseStarted.
        if (purchaseModel.isFlagFlashSaleChat() &&
                (!hasAvailableQuota && !limitedOfferItems.isEmpty())) {
            callback.onPurchaseStarted();
        }
    }

    /**
     * Sends null to all three payment-channel callbacks so channels from an earlier item are
     * cleared before showPaymentMethods reports the new ones.
     */
    private void clearPaymentChannels() {
        callback.onPaymentChannelConfirmed(null);
        callback.onPaymentChannelSelected(null);
        callback.onPaymentChannelChanged(null);
    }

    /**
     * Checks the adapters in the fixed order regular, for-you, promo, limited offer and returns
     * the first selected item, or null when none is selected or the adapters are null;
     * hasSelectedVoucher uses the same order.
     */
    private ProductItemResponse.ProductItem getSelectedProductItem() {
        ProductItemResponse.ProductItem productItem = null;

        if (regularAdapter != null && regularAdapter.hasSelectedProduct()) {
            productItem = regularAdapter.getSelectedProduct().getProductItem();
        } else if (forYouAdapter != null && forYouAdapter.hasSelectedProduct()) {
            productItem = forYouAdapter.getSelectedProduct().getProductItem();
        } else if (promoAdapter != null && promoAdapter.hasSelectedProduct()) {
            productItem = promoAdapter.getSelectedProduct().getProductItem();
        } else if (limitedOfferAdapter != null && limitedOfferAdapter.hasSelectedProduct()) {
            productItem = limitedOfferAdapter.getSelectedProduct().getProductItem();
        }

        return productItem;
    }

    /**
     * Reads the purchase model and item ID and starts loading; nothing is requested when the
     * arguments or the model are missing.
     */
    private void readArguments() {
        if (getArguments() != null) {
            purchaseModel = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            itemId = getArguments().getString("id.co.obrolia.extra_item_id");
            if (purchaseModel != null) {
                productId = purchaseModel.getProductId();

                // A user with valid stored credentials and no game ID in the model gets
                // personalization first, which can prefill the account fields; otherwise product
                // info is requested directly.
                if (authStorage.hasValidCredentials() && StringUtils.isEmpty(purchaseModel.getGameIdAccount())) {
                    requestPersonalizeData(productId);
                } else {
                    requestProductInfo(productId);
                }

                // Both ID fields are prefilled because bindProduct only decides later which one is
                // visible.
                if (StringUtils.isNotEmpty(purchaseModel.getGameIdAccount())) {
                    gameId = purchaseModel.getGameIdAccount();
                    gameIdAlphaNumericField.setText(purchaseModel.getGameIdAccount());
                    gameIdNumberField.setText(purchaseModel.getGameIdAccount());
                }

                if (StringUtils.isNotEmpty(purchaseModel.getGameZoneIdAccount())) {
                    gameZoneId = purchaseModel.getGameZoneIdAccount();
                    gameZoneIdField.setText(purchaseModel.getGameZoneIdAccount());
                }
            }
        }
    }

    /**
     * The spinner starts with an empty adapter; showProductItem fills it with server options when
     * the product needs them.
     */
    private void setupServerSpinner() {
        serverAdapter = new ServerOptionAdapter();
        gameServerSpinner.setAdapter(serverAdapter);
    }

    /**
     * Each call makes a new adapter, which drops any earlier payment selection; it runs at view
     * creation and again on every payment-method reply.
     */
    private void setupPaymentMethodList() {
        paymentMethodAdapter = new PurchasePaymentMethodAdapter(getContext(), this);
        paymentMethodList.setAdapter(paymentMethodAdapter);
        paymentMethodList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    /**
     * Regular lists get two-row horizontal grids with their span lookups; the limited-offer list
     * gets a one-row horizontal grid.
     */
    private void setupVoucherLists() {
        if (!purchaseModel.isFlagFlashSaleChat()) {
            forYouLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
            forYouLayoutManager.setSpanSizeLookup(forYouSpanLookup);

            promoLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
            promoLayoutManager.setSpanSizeLookup(promoSpanLookup);

            regularLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
            regularLayoutManager.setSpanSizeLookup(regularSpanLookup);

            regularAdapter = new ProductItemAdapter(getContext(), this);
            promoAdapter = new ProductItemAdapter(getContext(), this);
            forYouAdapter = new ProductItemAdapter(getContext(), this);

            gameVoucherForYouList.setAdapter(forYouAdapter);
            gameVoucherForYouList.setLayoutManager(forYouLayoutManager);

            gameVoucherPromoList.setAdapter(promoAdapter);
            gameVoucherPromoList.setLayoutManager(promoLayoutManager);

            gameVoucherRegularList.setAdapter(regularAdapter);
            gameVoucherRegularList.setLayoutManager(regularLayoutManager);
        }

        limitedOfferLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 1, false);
        limitedOfferLayoutManager.setSpanSizeLookup(limitedOfferSpanLookup);

        limitedOfferAdapter = new ProductItemAdapter(getContext(), this);
        gameVoucherAlvaNoList.setAdapter(limitedOfferAdapter);
        gameVoucherAlvaNoList.setLayoutManager(limitedOfferLayoutManager);
    }

    /**
     * Creates the presenter lazily so any request helper can run first, including the ones
     * readArguments calls before the lists are set up.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new ProductCatalogPresenter(this);
        }
    }

    /**
     * Fills the name and images, switches the account input between email and game-ID modes,
     * adjusts titles for ticket purchases and logs a product-view event. Nothing happens when the
     * fragment has no context.
     */
    private void bindProduct(ProductResponse.Product product) {
        if (getContext() != null) {
            voucherNameText.setText(product.getName());

            ImageLoader.loadUrl(getContext(), product.getImage(), gameImage);
            ImageLoader.loadUrl(getContext(), product.getImageBanner(), bannerImage);

            // Voucher products need no game account, so all ID fields and their labels are hidden;
            // the label texts are still set for reseller or normal wording.
            if (product.isVoucher()) {
                gameIdNumberField.setVisibility(View.GONE);
                gameIdAlphaNumericField.setVisibility(View.GONE);
                gameZoneIdField.setVisibility(View.GONE);
                inputAccountText.setVisibility(View.GONE);
                inputAccountDescriptionText.setVisibility(View.GONE);
                horizontalLineVoucherView.setVisibility(View.GONE);

                if (purchaseModel.isReseller()) {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_email_reseller),
                            product.getName()));
                    inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_email_description_reseller),
                            product.getName()));
                } else {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_email),
                            product.getName()));
                    inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_email_description),
                            product.getName()));
                }
            } else {
                // Game-ID products hide the email layout, show the zone field only when the
                // product asks for it, and show either the alphanumeric or the numeric ID field.
                horizontalLineVoucherView.setVisibility(View.VISIBLE);
                gameEmailInputLayout.setVisibility(View.GONE);

                if (product.isZoneId()) {
                    gameZoneIdField.setVisibility(View.VISIBLE);
                } else {
                    gameZoneIdField.setVisibility(View.GONE);
                }

                if (product.isAlphaNumeric()) {
                    gameIdAlphaNumericField.setVisibility(View.VISIBLE);
                    gameIdNumberField.setVisibility(View.GONE);
                } else {
                    gameIdAlphaNumericField.setVisibility(View.GONE);
                    gameIdNumberField.setVisibility(View.VISIBLE);
                }

                // The labels depend on the reseller flag and on whether the zone field is visible,
                // giving four description variants; this check relies on the zone field's
                // visibility set just above.
                if (purchaseModel.isReseller()) {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_id_reseller),
                            product.getName()));
                    if (gameZoneIdField.getVisibility() == View.VISIBLE) {
                        inputAccountDescriptionText
                                .setText(String.format(getString(R.string.purchase_label_put_game_id_description_reseller_with_zone_id),
                                        product.getName()));
                    } else {
                        inputAccountDescriptionText
                                .setText(String.format(getString(R.string.purchase_label_put_game_id_description_reseller),
                                        product.getName()));
                    }
                } else {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_id), product.getName()));
                    if (gameZoneIdField.getVisibility() == View.VISIBLE) {
                        inputAccountDescriptionText
                                .setText(String.format(getString(R.string.purchase_label_put_game_id_description_with_zone_id),
                                        product.getName()));
                    } else {
                        inputAccountDescriptionText
                                .setText(String.format(getString(R.string.purchase_label_put_game_id_description),
                                        product.getName()));
                    }
                }

                // Selects the first spinner row whose option value equals gameZoneId: with options
                // A, B, C and gameZoneId B, row 1 is selected. With an empty gameZoneId or no
                // match, the spinner keeps its selection.
                if (serverOptions != null && !serverOptions.isEmpty()) {
                    int index = 0;
                    for (ProductItemResponse.ServerOption serverOption : serverOptions) {
                        if (StringUtils.isNotEmpty(gameZoneId) && serverOption.getOptionValue().equals(gameZoneId)) {
                            gameServerSpinner.setSelection(index);
                            break;
                        }

                        index++;
                    }
                }
            }

            // Ticket purchases hide the gift option and retitle the screen with the item and
            // product names; if both ticket flags are set, the tournament title is applied last
            // and wins.
            if (purchaseModel.getTicketModel() != null) {
                giftView.setVisibility(View.GONE);

                String productName = purchaseModel.getTicketModel().getProductItem().getName() + " " + purchaseModel
                        .getTicketModel().getProduct().getName();

                if (purchaseModel.isOfflineTicket()) {
                    voucherNameText
                            .setText(getString(R.string.purchase_label_ticket_and_product, productName));
                }

                if (purchaseModel.isJoinTournament()) {
                    voucherNameText
                            .setText(getString(R.string.purchase_label_join_and_product, productName));
                }
            }

            // Logs a product-view analytics event with the product's ID, name and game name.
            Bundle b = new Bundle();
            b.putString("product_id", product.getId());
            b.putString("product_name", product.getName());
            b.putString("product_brand", product.getGameName());
            b.putString("product_category", "Game Voucher Data");

            addLogEvent("Product Detail View", "product_detail_view", b);
        }
    }

    private boolean hasSelectedVoucher() {
        boolean test = false;

        if (regularAdapter != null && regularAdapter.hasSelectedProduct()) {
            test = true;
        } else if (forYouAdapter != null && forYouAdapter.hasSelectedProduct()) {
            test = true;
        } else if (promoAdapter != null && promoAdapter.hasSelectedProduct()) {
            test = true;
        } else if (limitedOfferAdapter != null && limitedOfferAdapter.hasSelectedProduct()) {
            test = true;
        }

        return test;
    }

    /**
     * Handles the payment-method reply. It closes an open promo-apply dialog, shows the payment
     * section, rebuilds the payment adapter and loads it, passing the ticket's own channels as
     * well for ticket purchases. It then routes three specific channel codes to the callback and
     * reports the catalog ID.
     */
    @Override
    public void showPaymentMethods(PaymentMethodResponse data) {
        if (promoApplyDialog != null && promoApplyDialog.isAdded()) {
            promoApplyDialog.dismiss();
        }

        // The promo-code row hidden by onProductItemSelected comes back here, but only outside
        // flash-sale mode.
        if (!purchaseModel.isFlagFlashSaleChat()) {
            dgPromoCodeLayout.setVisibility(View.VISIBLE);
        }

        txtChoosePaymentMethod.setVisibility(View.VISIBLE);
        // Earlier channels are cleared before the loop below reports the channels found in this
        // reply.
        clearPaymentChannels();
        dismissLoadingDialog();
        paymentMethodList.setVisibility(View.VISIBLE);
        setupPaymentMethodList();

        if (purchaseModel.getTicketModel() != null) {
            paymentMethodAdapter.loadTicketPaymentMethods(purchaseModel.getProductItem(), data.getPaymentChannel(),
                    purchaseModel.getTicketModel().getPaymentChannels());
        } else {
            paymentMethodAdapter.loadPaymentMethods(purchaseModel.getProductItem(), data.getPaymentChannel());
        }

        // Each channel with one of three specific method codes goes to its own callback; channels
        // with other codes are only listed in the adapter.
        for (PaymentMethodResponse.PaymentChannel p : data.getPaymentChannel()) {
            if (p.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_PIN) {
                callback.onPaymentChannelConfirmed(p);
            } else if (p.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_SMS) {
                callback.onPaymentChannelSelected(p);
            } else if (p.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_OTP) {
                callback.onPaymentChannelChanged(p);
            }
        }

        if (callback != null) {
            callback.onUsernameEntered(data.getCatalogId());
        }
    }

    /********** ACTION HANDLERS **********/
    @Override
    public void onPaymentChannelPicked(PaymentMethodResponse.PaymentChannel channel) {
        // Handles a tapped payment channel. A selected limited-offer item whose offer has ended
        // only shows an error toast with the end date. Otherwise nothing happens until the product
        // has loaded.
        if (limitedOfferAdapter.hasSelectedProduct() && limitedOfferEnded) {
            Date validDate = ((PurchaseProductItemModel) limitedOfferAdapter.getContents().get(0))
                    .getProductItem().getPromotion().getEndValidDate();
            ToastHelper.INSTANCE.showToast(
                    getActivity(),
                    ToastType.ERROR,
                    getString(R.string.store_label_limited_time_offer_time_promo_already_end, validDate),
                    0
            );
        } else if (product != null) {
            boolean isValid = true;

            // Values come from whichever ID field is visible; the zone ID is empty when its field
            // is hidden, and the server value is read only when the server section is shown. These
            // locals shadow the gameId and gameZoneId fields.
            String email = gameEmailField.getText().toString();
            String gameId = (gameIdNumberField.getVisibility() == View.VISIBLE ?
                    gameIdNumberField : gameIdAlphaNumericField).getText().toString();
            String gameZoneId = gameZoneIdField.getVisibility() == View.VISIBLE
                    ? gameZoneIdField.getText().toString()
                    : "";
            String emailReceipt = emailReceiptField.getText().toString();
            String selectedGameServer = "";
            if (gameServerView.getVisibility() == View.VISIBLE) {
                selectedGameServer = ((ProductItemResponse.ServerOption) gameServerSpinner
                        .getSelectedItem()).getOptionValue();
            }

            // Validate email or game ID.
            if (product.isVoucher()) {
                // The email is checked only while its layout is visible, which onSwitchGift allows
                // only in gift mode for voucher products.
                if (!(gameEmailInputLayout.getVisibility() != View.VISIBLE ||
                        FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, email))) {
                    isValid = false;
                }
            } else {
                // The game ID must pass a range check with a lower bound of 5 and the product's
                // maximum; the zone ID is checked with a lower bound of 3 and its own maximum, and
                // only when the ID passed.
                if (!FieldValidator.validateLongRangeByResId(getContext(), R.string.field_label_game_id,
                        gameId, 5, product.getMaxLengthGameId())) {
                    isValid = false;
                } else if (product.isZoneId()) {
                    if (!FieldValidator.validateLongRangeByResId(getContext(), R.string.field_label_game_zone_id,
                            gameZoneId, 3, product.getMaxLengthZoneId())) {
                        isValid = false;
                    }
                }
            }

            // A selected item is not required for tournament or offline-ticket purchases; at most
            // one of the two warnings shows, since the payment check runs only when the selection
            // check passes.
            if (!hasSelectedVoucher() && !purchaseModel.isJoinTournament()
                    && !purchaseModel.isOfflineTicket()) {
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                        ContentHelper.getTranslation("purchase_message_select_voucher"), 0);
                isValid = false;
            } else if (!paymentMethodAdapter.hasSelectedMethod()) {
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                        ContentHelper.getTranslation("purchase_message_select_payment"), 0);
                isValid = false;
            }

            // The receipt email is optional: an empty field passes, and it is validated only while
            // gift mode is on.
            if (giftSwitch.isChecked() && emailReceipt.length() > 0) {
                if (!FieldValidator.validateEmailByResId(requireContext(), R.string.field_label_email_receipt,
                        emailReceipt)) {
                    isValid = false;
                }
            }

            // Ticket flows may have no list selection, so they fall back to the item already in
            // the purchase model.
            ProductItemResponse.ProductItem productItem = getSelectedProductItem();

            // Harus check productItem null juga setelah diisi productItemResponse
            if (productItem == null && (purchaseModel.isOfflineTicket() ||
                    purchaseModel.isJoinTournament())) {
                productItem = purchaseModel.getProductItem();
            }

            // Check isValid dan productItem null supaya Android tidak crash.
            if (isValid && productItem != null) {
                // Submits only when every check passed and an item exists; the held promo code is
                // forwarded only when the channel carries a cashback config, otherwise null is
                // sent.
                purchaseModel.setPaymentChannel(channel);

                if (channel.getCashBackConfig() != null) {
                    callback.onProductPurchaseSubmitted(gameId, gameZoneId, email, selectedGameServer,
                            product, productItem, emailReceipt, channel, purchaseModel.getPromoCode());
                } else {
                    callback.onProductPurchaseSubmitted(gameId, gameZoneId, email, selectedGameServer,
                            product, productItem, emailReceipt, channel, null);
                }

                // Logs the payment-button event, including the chosen item's name as the variant.
                Bundle b = new Bundle();
                b.putString("product_id", product.getId());
                b.putString("product_name", product.getName());
                b.putString("product_brand", product.getGameName());
                b.putString("product_variant", productItem.getName());
                b.putString("product_category", "Game Voucher Data");

                addLogEvent("Product Detail View", "payment_method_button", b);
            }
        }
    }

    /**
     * Handles the product-item reply. A null reply dismisses the flow, a maintenance product or
     * one with no items hands off to a search by slug, and otherwise the lists are filled,
     * limited-offer quota is requested and the product is bound.
     */
    @Override
    public void showProductItem(ProductItemResponse data) {
        dismissLoadingDialog();
        if (data == null) {
            if (getActivity() != null && getContext() != null) {
                callback.onDismiss();
            }
        } else if (data.toProduct().isMaintenance()) {
            callback.onSearchQuery(data.toProduct().getSlug());
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            if (data.getItem().getData() != null && data.getItem().getData().size() > 0) {
                this.product = data.toProduct();
                purchaseModel.setProduct(product);

                // The server picker appears only when the reply both requires a server ID and
                // lists at least one server.
                if (data.isServerIdRequired() && data.getServer() != null
                        && data.getServer().size() > 0) {
                    serverOptions = data.getServer();
                    gameServerView.setVisibility(View.VISIBLE);
                    serverAdapter.setServerOptions(data.getServer());
                } else {
                    gameServerView.setVisibility(View.GONE);
                }

                // Ticket purchases hide the item picker and go straight to payment methods for the
                // ticket's item, so the lists stay empty.
                if (purchaseModel.getTicketModel() != null) {
                    productItemView.setVisibility(View.GONE);
                    purchaseModel.setProductItem(purchaseModel.getTicketModel().getProductItem());

                    requestProductDetail(purchaseModel.getTicketModel().getProductItem().getId());
                } else {
                    if (!purchaseModel.isFlagFlashSaleChat()) {
                        // Each regular list comes from its own factory method over the same item
                        // data; the layout managers are chosen before the adapters receive the
                        // items.
                        List<PurchaseProductItemModel> forYouItems = new PurchaseProductItemModel()
                                .createPromoModels(data.getItem().getData());
                        List<PurchaseProductItemModel> promoItems = new PurchaseProductItemModel()
                                .createRegularModels(data.getItem().getData());
                        List<PurchaseProductItemModel> regularItems = new PurchaseProductItemModel()
                                .createStandardModels(data.getItem().getData());

                        setupLayoutManagers(forYouItems, promoItems, regularItems);
                        forYouAdapter.addAll(forYouItems);
                        promoAdapter.addAll(promoItems);
                        regularAdapter.addAll(regularItems);
                    }

                    limitedOfferItems = new PurchaseProductItemModel().createFlashSaleModels(data.getItem().getData());

                    // This condition holds only in flash-sale mode with no limited-offer items,
                    // which ends the screen with an error message.
                    if (purchaseModel.isFlagFlashSaleChat() &&
                            (!purchaseModel.isFlagFlashSaleChat()
                                    || limitedOfferItems.isEmpty())) {
                        showErrorMessage(ContentHelper.getTranslation("purchase_message_not_available"));
                    } else {
                        // Every limited-offer item ID must parse as an integer, or parseInt throws
                        // NumberFormatException.
                        List<Integer> itemIds = new ArrayList<>();

                        for (PurchaseProductItemModel model : limitedOfferItems) {
                            itemIds.add(Integer.parseInt(model.getProductItem().getId()));
                        }

                        presenter.fetchLimitedOfferQuota(new AvailableQuotaLimitedOfferRequest(itemIds));
                    }

                    // An item already in the model is checked in every list, and its payment
                    // methods are requested at once.
                    if (purchaseModel.getProductItem() != null) {
                        regularAdapter.checkProductById(purchaseModel.getProductItem().getId());
                        promoAdapter.checkProductById(purchaseModel.getProductItem().getId());
                        forYouAdapter.checkProductById(purchaseModel.getProductItem().getId());
                        limitedOfferAdapter.checkProductById(purchaseModel.getProductItem().getId());

                        requestProductDetail(purchaseModel.getProductItem().getId());
                    }
                    // With limited offers present, the section refresh waits for the quota reply,
                    // because the limited-offer adapter is filled only there.
                    if (limitedOfferItems.isEmpty()) {
                        refreshSectionVisibility();
                    }
                }

                bindProduct(data.toProduct());
            } else {
                callback.onSearchQuery(data.toProduct().getSlug());
            }
        }
    }

    /**
     * Product info is requested before the reply is checked, so loading continues even with a null
     * personalization reply. Fields already prefilled from the purchase model are overwritten only
     * by non-empty values.
     */
    @Override
    public void showPersonalize(ProductPersonalizeResponse response) {
        dismissLoadingDialog();
        requestProductInfo(productId);

        if (response != null) {
            if (StringUtils.isNotEmpty(response.getGameId())) {
                gameId = response.getGameId();
                gameIdNumberField.setText(response.getGameId());
                gameIdAlphaNumericField.setText(response.getGameId());
            }

            if (StringUtils.isNotEmpty(response.getZoneId())) {
                gameZoneId = response.getZoneId();
                gameZoneIdField.setText(response.getZoneId());
            }
        }
    }

    /**
     * Matches each limited-offer item to the first quota entry with the same numeric ID and a
     * promo status equal to "1", copies that quota onto the item, and flags available quota when
     * any copied value is above zero.
     */
    @Override
    public void showLimitedOfferQuota(AvailableQuotaLimitedOfferResponse quota) {
        for (int i = 0; i < limitedOfferItems.size(); i++) {
            for (AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer avail : quota.getData()) {
                if (Integer.parseInt(limitedOfferItems.get(i).getProductItem().getId()) == avail.getItemId() &&
                        avail.getPromoStatus().equals("1")) {
                    limitedOfferItems.get(i).getProductItem().setAvailable(avail.getAvailableQuota());

                    if (avail.getAvailableQuota() > 0) {
                        hasAvailableQuota = true;
                    }
                    break;
                }
            }
        }

        // The limited-offer adapter receives its items only here, after quota has been applied, so
        // limited offers appear once this reply arrives.
        limitedOfferAdapter.addAll(limitedOfferItems);

        // Select limited offer item if any
        if (itemId != null) {
            limitedOfferAdapter.selectProductById(itemId);
        }

        refreshSectionVisibility();
    }

    /**
     * Records the chosen channel and logs an analytics event. The variant falls back to the
     * model's item when no item is selected in the lists. The logged price is the channel price
     * when the channel has a discount above zero, otherwise the original price.
     */
    @Override
    public void onPaymentChannelChosen(PaymentMethodResponse.PaymentChannel channel) {
        selectedChannel = channel;
        ProductItemResponse.ProductItem productItem = getSelectedProductItem();
        Bundle b = new Bundle();
        b.putString("product_id", product.getId());
        b.putString("product_name", product.getName());
        b.putString("product_brand", product.getGameName());
        if (productItem != null && productItem.getName() != null) {
            b.putString("product_variant", productItem.getName());
        } else {
            b.putString("product_variant", purchaseModel.getProductItem().getName());
        }
        b.putString("payment_method", channel.getPaymentChannelValue());
        if (channel.getDiscountAsDouble() > 0) {
            b.putString("product_price", String.valueOf(channel.getPaymentChannelPrice()));
        } else {
            b.putString("product_price", String.valueOf(channel.getOriginalPriceAsLong()));
        }
        addLogEvent("payment_method", "choose_payment_method", b);
    }

    /**
     * Clears the selection in every list, skipping the regular lists in flash-sale mode where
     * their adapters are null.
     */
    @Override
    public void onCleared() {
        if (!purchaseModel.isFlagFlashSaleChat()) {
            regularAdapter.clearProductSelection();
            promoAdapter.clearProductSelection();
            forYouAdapter.clearProductSelection();
        }
        limitedOfferAdapter.clearProductSelection();
    }

    /**
     * After the base failure handling, back navigation is posted 500 ms later instead of running
     * at once.
     */
    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        new Handler().postDelayed(() -> {
            finishAfterFailure();
        }, 500);
    }

    /**
     * Same delayed back navigation as onFailure, applied to network failures after the base
     * handling.
     */
    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        super.onNetworkFailure(message, isNeedBack);
        new Handler().postDelayed(() -> {
            finishAfterNetworkFailure();
        }, 500);
    }

    /**
     * Asks the presenter to clear its disposables whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.clearDisposables();
        }
    }

    /**
     * Cancels the countdown before the views go away so no later tick writes to the unbound
     * countdown text.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Opens the promotion detail screen for the promotion set by onProductItemSelected and the
     * loaded product, so both must be non-null when this runs.
     */
    @OnClick
    public void onPromoAppliedClicked() {
        Intent intent = new Intent(getContext(), DetailPromoActivity.class);
        intent.putExtra("id.co.obrolia.extra_promotion_id", appliedPromo.getId());
        intent.putExtra("id.co.obrolia.extra_product_id", product.getId());
        startActivity(intent);
    }

    /**
     * Gift mode shows the receipt email and hides the account input, and shows the game email only
     * for voucher products. Leaving gift mode clears the receipt email, so a stale address is
     * never submitted.
     */
    @OnCheckedChanged
    public void onSwitchGift(boolean gift) {
        if (gift) {
            emailReceiptView.setVisibility(View.VISIBLE);
            inputAccountView.setVisibility(View.GONE);

            if (purchaseModel.getProduct() != null) {
                if (purchaseModel.getProduct().isVoucher()) {
                    gameEmailInputLayout.setVisibility(View.VISIBLE);
                } else {
                    gameEmailInputLayout.setVisibility(View.GONE);
                }
            }
        } else {
            emailReceiptField.getText().clear();
            emailReceiptView.setVisibility(View.GONE);
            inputAccountView.setVisibility(View.VISIBLE);
            gameEmailInputLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_new;
    }

    /**
     * Arguments are read and first requests sent before the lists, spinner and payment adapter are
     * built; replies that reach showProductItem or showLimitedOfferQuota need those adapters to
     * exist by then.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        initView();
        setupVoucherLists();
        setupServerSpinner();
        setupPaymentMethodList();
    }

    /**
     * An empty reply leads to a new product-info request for the same product ID.
     */
    @Override
    public void showEmpty() {
        requestProductInfo(productId);
    }

    /**
     * Shows the error as a toast when attached, then leaves the screen after 500 ms.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        dismissLoadingDialog();

        if (getActivity() != null && getContext() != null) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, errorMessage, 0);
        }
        new Handler().postDelayed(() -> finishAfterError(), 500L);
    }

    /**
     * The presenter can ask to hide the item, which dismisses the whole flow through the callback.
     */
    @Override
    public void hideProductItem() {
        callback.onDismiss();
    }

    /**
     * Called from the promo detail dialog: drops the held code and fetches payment methods again
     * for the current item.
     */
    @Override
    public void onRetry() {
        purchaseModel.setPromoCode(null);
        promoCodeText.setText(ContentHelper.getTranslation("payment_label_use_dg_promo_code"));
        promoCodeCheckImg.setVisibility(View.GONE);
        requestProductDetail(purchaseModel.getProductItem().getId());
    }

    /**
     * A code picked in the apply dialog opens the detail dialog for the current item, wired back
     * to onRetry.
     */
    @Override
    public void onPromoCodeSelected(PromoCodeResponse.PromoCode promoCode) {
        promoDetailDialog = PromoCodeDetailDialogFragment
                .Factory
                .newInstanceWithPromoCode(promoCode, purchaseModel.getProductItem().getId(),
                        false);
        promoDetailDialog.setRetryListener(this);
        promoDetailDialog.show(getChildFragmentManager(), PromoCodeDetailDialogFragment.class.getSimpleName());
    }

    /**
     * Selecting an item stores it, hides the promo-code row and drops any held code until the
     * payment reply shows the row again, then fetches payment methods. A promotion with detail
     * info shows the applied-promo card; any other item hides the card and clears the applied
     * promotion.
     */
    @Override
    public void onProductItemSelected(PurchaseProductItemModel model) {
        purchaseModel.setProductItem(model.getProductItem());

        dgPromoCodeLayout.setVisibility(View.GONE);
        clearPromoCode();
        requestProductDetail(model.getProductItem().getId());

        if (model.getProductItem().getPromotion() != null &&
                model.getProductItem().getPromotion().isHaveDetailPromo()) {
            appliedPromo = model.getProductItem().getPromotion();
            promoAppliedLayout.setVisibility(View.VISIBLE);
            promoAppliedTitle.setText(model.getProductItem().getPromotion().getTitle());
        } else {
            appliedPromo = null;
            promoAppliedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shares a link built from the share base URL plus the product slug, so the product must
     * already be in the purchase model.
     */
    private boolean onShareClicked(MenuItem item) {
        ShareHelper.shareText(getContext(), BaseConfig.linkShareVoucher() + purchaseModel.getProduct().getSlug());
        return true;
    }

    /**
     * An empty quota reply still refreshes the sections, so the limited-offer list stays hidden
     * and the regular lists appear.
     */
    @Override
    public void showQuotaEmpty() {
        refreshSectionVisibility();
    }

    /**
     * Returns this for chaining. Set it before the view is created, since several handlers call
     * the callback without a null check.
     */
    public PurchaseGameVoucherFragment setCallback(PurchaseCallback callback) {
        this.callback = callback;
        return this;
    }
}
