/*
 * Shows a game product's purchase page: it lists the product's items in four sections, collects
 * the game account details, and hands the chosen item and payment channel to a PurchaseCallback.
 * Data flows in a chain of presenter calls and view callbacks. readArguments either fetches
 * personalization first, whose response (showPersonalize or showEmpty) then fetches the product
 * item, or fetches the product item directly. showProductItem fills the sections and, once an item
 * is known, loadProduct fetches payment methods, which showPaymentMethods renders. Selection state
 * lives in the four ProductItemAdapter instances and in the shared PurchaseModel, which the
 * listener also receives through its callbacks.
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
import android.widget.Toast;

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

import com.auth0.android.authentication.storage.SecureCredentialsManager;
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
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ShareHelper;
import id.co.obrolia.page.detail_promo.activity.DetailPromoActivity;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase.model.PurchaseProductItemModel;

import app.payment.ui.ServerOptionAdapter;
import app.payment.ui.PurchasePaymentMethodAdapter;
import app.payment.ui.ProductItemAdapter;

import product.presenter.ProductCatalogPresenter;
import product.presenter.ProductCatalogView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;
import purchase.callbacks.PurchaseItemCallback;

import app.common.toast.ToastHelper;

public class PurchaseOthersFragment extends BaseFragment implements ProductCatalogView, PurchaseItemCallback {

    /**
     * Container for the item sections; it is hidden when the purchase carries a ticket model,
     * because the item then comes from the ticket.
     */
    @BindView(R.id.productItemsLayout) View productItemView;

    /** Voucher page header section */
    @BindView(R.id.gameImage) CircleImageView gameImage;
    @BindView(R.id.voucherNameText) TextView voucherNameText;
    @BindView(R.id.promoDealHeaderText) TextView promoDealHeaderText;
    @BindView(R.id.forYouHeaderText) TextView forYouHeaderText;
    @BindView(R.id.regularHeaderText) TextView regularHeaderText;
    /**
     * Header of the limited-offer section; it holds alvaNoCountdownText, which
     * startLimitedOfferCountdown updates once a second.
     */
    @BindView(R.id.alvaNoHeaderText) ConstraintLayout alvaNoHeaderText;
    @BindView(R.id.alvaNoCountdownText) TextView alvaNoCountdownText;

    /** Voucher list section */
    @BindView(R.id.gameVoucherForYouList) RecyclerView gameVoucherForYouList;
    @BindView(R.id.gameVoucherPromoList) RecyclerView gameVoucherPromoList;
    @BindView(R.id.gameVoucherRegularList) RecyclerView gameVoucherRegularList;
    @BindView(R.id.gameVoucherAlvaNoList) RecyclerView gameVoucherAlvaNoList;
    @BindView(R.id.horizontalLineVoucherView) View horizontalLineVoucherView;
    @BindView(R.id.bannerImage) ImageView bannerImage;
    /**
     * One adapter per section. showProductItem fills forYouAdapter with the promo models,
     * promoAdapter with the regular models and regularAdapter with the standard models, while
     * limitedOfferAdapter is filled only in showLimitedOfferQuota after the quota response
     * arrives.
     */
    private ProductItemAdapter forYouAdapter;
    private ProductItemAdapter promoAdapter;
    private ProductItemAdapter regularAdapter;
    private ProductItemAdapter limitedOfferAdapter;
    /**
     * Created in setupVoucherLists as horizontal grids, then possibly replaced in
     * setupLayoutManagers with one-span vertical grids when a section has fewer than two items.
     */
    GridLayoutManager forYouLayoutManager;
    GridLayoutManager promoLayoutManager;
    GridLayoutManager regularLayoutManager;
    GridLayoutManager limitedOfferLayoutManager;

    /** Account/Receipt inputs section */
    @BindView(R.id.inputAccountText) TextView inputAccountText;
    @BindView(R.id.inputAccountDescriptionText) TextView inputAccountDescriptionText;

    /** Game's user id input */
    @BindView(R.id.gameIdNumberField) EditText gameIdNumberField;
    @BindView(R.id.gameIdAlphaNumericField) EditText gameIdAlphaNumericField;

    /** Game's user email input */
    @BindView(R.id.gameEmailInputLayout) TextInputLayout gameEmailInputLayout;
    @BindView(R.id.gameEmailField) EditText gameEmailField;

    /** Game's user zone id input */
    @BindView(R.id.gameZoneIdField) EditText gameZoneIdField;

    /** Game's server input */
    @BindView(R.id.gameServerView) View gameServerView;
    @BindView(R.id.gameServerSpinner) Spinner gameServerSpinner;
    private ServerOptionAdapter serverAdapter;
    /**
     * Server choices of the current product; bindProductDetail walks this list to preselect the
     * spinner entry whose option value equals gameZoneId.
     */
    private List<ProductItemResponse.ServerOption> serverOptions = new ArrayList<>();

    /** Buy as gift input */
    @BindView(R.id.giftViewFor) View giftView;
    @BindView(R.id.giftSwitch) Switch giftSwitch;

    /** Account's Email Receipt */
    @BindView(R.id.inputAccountView) View inputAccountView;
    @BindView(R.id.emailReceiptView) View emailReceiptView;
    @BindView(R.id.emailReceiptField) EditText emailReceiptField;

    /** Game Payment Method section */
    @BindView(R.id.paymentMethodLayout) ConstraintLayout paymentMethodLayout;
    @BindView(R.id.paymentMethodList) RecyclerView paymentMethodList;
    private PurchasePaymentMethodAdapter paymentMethodAdapter;

    @BindView(R.id.promoAppliedLayout) CardView promoAppliedLayout;
    @BindView(R.id.promoAppliedTitle) TextView promoAppliedTitle;
    @BindView(R.id.promoAppliedLearnMore) TextView promoAppliedLearnMore;
    /**
     * Promotion of the last selected item, or null; onPromoAppliedClicked reads its id, and it can
     * only be clicked while promoAppliedLayout is visible, which happens only after this is set.
     */
    private PromotionResponse promo;

    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
    @BindString(R.string.purchase_label_buying) String buying;

    /** App bar */
    @BindView(R.id.appBarTitleText) TextView appBarTitleText;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Its hasValidCredentials result decides in readArguments whether personalization is fetched
     * before the product item.
     */
    private SecureCredentialsManager storage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    /**
     * Set through setListener before the view is created; initView and most view callbacks call
     * it.
     */
    private PurchaseCallback listener;
    /**
     * Read from the fragment arguments and shared with the listener; it carries the selected
     * product, item, payment channel and promo code, plus flags for reseller, ticket and
     * tournament purchases.
     */
    private PurchaseModel purchase;
    /**
     * Holds the single running limited-offer countdown so a restart or onDestroyView can cancel
     * it.
     */
    private CountDownTimer countDownTimer;

    private ProductCatalogPresenter presenter;
    private String purchaseId;
    /**
     * Prefilled game account id, taken from the arguments or the personalization response.
     */
    private String gameId = "";
    /**
     * Prefilled zone id; besides filling gameZoneIdField it is matched against server option
     * values to preselect the server spinner.
     */
    private String gameZoneId = "";
    /**
     * Set by onPaymentChannelChosen each time the payment adapter reports a chosen channel.
     */
    PaymentMethodResponse.PaymentChannel selectedPaymentChannel;
    private ProductResponse.Product product;
    /**
     * Flash-sale models built in showProductItem; showLimitedOfferQuota writes quotas into their
     * product items before handing them to limitedOfferAdapter.
     */
    private List<PurchaseProductItemModel> limitedOfferItems;

    /**
     * In a horizontal grid with two spans the spans are rows, so an item of view type 11 takes one
     * row and two such items stack in one column, while any other type takes both rows and fills
     * its column alone.
     */
    private GridLayoutManager.SpanSizeLookup regularSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int i) {
            return regularAdapter.getItemViewType(i) == 11 ? 1 : 2;
        }
    };

    /**
     * Same rule as regularSpanLookup, applied to the promo section's adapter.
     */
    private GridLayoutManager.SpanSizeLookup promoSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int i) {
            return promoAdapter.getItemViewType(i) == 11 ? 1 : 2;
        }
    };

    /**
     * Same rule as regularSpanLookup, applied to the for-you section's adapter.
     */
    private GridLayoutManager.SpanSizeLookup forYouSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int i) {
            return forYouAdapter.getItemViewType(i) == 11 ? 1 : 2;
        }
    };

    /**
     * Same view-type-11 rule, applied to the limited-offer adapter, whose grid is created with one
     * span.
     */
    private GridLayoutManager.SpanSizeLookup limitedOfferSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int i) {
            return limitedOfferAdapter.getItemViewType(i) == 11 ? 1 : 2;
        }
    };

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_new;
    }

    @Override
    public void showProductItem(ProductItemResponse productItemResponse) {
        dismissLoadingDialog();
        if (productItemResponse == null) {
            if (getActivity() != null && getContext() != null) {
                listener.onDismiss();
            }
            return;
        }

        // A product under maintenance triggers a search for its slug, but the method still goes on
        // to fill the page.
        if (productItemResponse.toProduct().isMaintenance()) {
            listener.onSearchQuery(productItemResponse.toProduct().getSlug());
        }

        nestedScrollView.setVisibility(View.VISIBLE);

        // Only a product with at least one item is shown; otherwise the else branch falls back to
        // a slug search.
        if (productItemResponse.getItem().getData() != null && productItemResponse.getItem().getData().size() > 0) {
            product = productItemResponse.toProduct();
            purchase.setProduct(product);
            // The server picker appears only when the response requires a server id and actually
            // supplies options; serverOptions keeps them for the spinner preselection in
            // bindProductDetail.
            if (productItemResponse.isServerIdRequired() && productItemResponse.getServer() != null && productItemResponse.getServer().size() > 0) {
                serverOptions = productItemResponse.getServer();
                gameServerView.setVisibility(View.VISIBLE);
                serverAdapter.setServerOptions(productItemResponse.getServer());
            } else {
                gameServerView.setVisibility(View.GONE);
            }

            // Ticket purchases skip the item lists entirely: the ticket's own item becomes the
            // selection and its payment methods are fetched at once.
            if (purchase.getTicketModel() != null) {
                productItemView.setVisibility(View.GONE);
                purchase.setProductItem(purchase.getTicketModel().getProductItem());
                loadProduct(purchase.getTicketModel().getProductItem().getId());
            } else {
                // Each factory splits the same raw item list into one section's models, so an item
                // appears in whichever sections its factory accepts.
                List<PurchaseProductItemModel> promoData = new PurchaseProductItemModel().createPromoModels(productItemResponse.getItem().getData());
                List<PurchaseProductItemModel> regularData = new PurchaseProductItemModel().createRegularModels(productItemResponse.getItem().getData());
                List<PurchaseProductItemModel> standardData = new PurchaseProductItemModel().createStandardModels(productItemResponse.getItem().getData());
                limitedOfferItems = new PurchaseProductItemModel().createFlashSaleModels(productItemResponse.getItem().getData());
                // Layout managers are chosen before the adapters are filled, because the choice
                // depends on each list's size.
                setupLayoutManagers(promoData, regularData, standardData);
                forYouAdapter.addAll(promoData);
                promoAdapter.addAll(regularData);
                regularAdapter.addAll(standardData);
                // Quotas are requested only when flash-sale items exist; item ids are parsed to
                // int, so each id must be a numeric string or parseInt throws.
                if (limitedOfferItems.size() > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (PurchaseProductItemModel item : limitedOfferItems) {
                        ids.add(Integer.parseInt(item.getProductItem().getId()));
                    }
                    presenter.fetchLimitedOfferQuota(new AvailableQuotaLimitedOfferRequest(ids));
                }
                // A product item already in the purchase model is re-checked in every section and
                // its payment methods are fetched, so the page reopens with that item selected.
                if (purchase.getProductItem() != null) {
                    regularAdapter.checkProductById(purchase.getProductItem().getId());
                    promoAdapter.checkProductById(purchase.getProductItem().getId());
                    forYouAdapter.checkProductById(purchase.getProductItem().getId());
                    limitedOfferAdapter.checkProductById(purchase.getProductItem().getId());
                    loadProduct(purchase.getProductItem().getId());
                }
                // Hides empty sections now; the limited-offer section stays hidden until its quota
                // response repopulates limitedOfferAdapter.
                refreshSectionVisibility();
            }
            // Runs for both the ticket and non-ticket paths, after product has been stored.
            bindProductDetail(productItemResponse.toProduct());
        } else {
            listener.onSearchQuery(productItemResponse.toProduct().getSlug());
        }
    }

    @Override
    public void showPaymentMethods(PaymentMethodResponse paymentMethod) {
        clearPaymentChannels();
        dismissLoadingDialog();
        paymentMethodList.setVisibility(View.VISIBLE);
        // A new payment adapter is created on every response, which drops any method picked from
        // the previous list.
        setupPaymentMethodList();
        // Ticket purchases pass the ticket's own channels as well, so the adapter can combine them
        // with the fetched ones.
        if (purchase.getTicketModel() != null) {
            paymentMethodAdapter.loadSecondaryTicketPaymentMethods(
                    purchase.getProductItem(),
                    paymentMethod.getPaymentChannel(),
                    purchase.getTicketModel().getPaymentChannels()
            );
        } else {
            paymentMethodAdapter.loadSecondaryPaymentMethods(
                    purchase.getProductItem(),
                    paymentMethod.getPaymentChannel()
            );
        }
        // Each code goes to its own listener slot: TELKOMSEL_PIN to confirmed, TELKOMSEL_SMS to
        // selected and TELKOMSEL_OTP to changed; if several channels share a code, the last one
        // reported wins.
        for (PaymentMethodResponse.PaymentChannel channel : paymentMethod.getPaymentChannel()) {
            if (channel.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_PIN) {
                listener.onPaymentChannelConfirmed(channel);
            } else if (channel.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_SMS) {
                listener.onPaymentChannelSelected(channel);
            } else if (channel.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_OTP) {
                listener.onPaymentChannelChanged(channel);
            }
        }
        if (listener != null) {
            listener.onUsernameEntered(paymentMethod.getCatalogId());
        }
        // Posted so the scroll runs after the list has been laid out and
        // paymentMethodLayout.getTop() reflects the new content.
        new Handler().post(this::scrollToPaymentMethod);
    }

    @Override
    public void showPersonalize(ProductPersonalizeResponse response) {
        dismissLoadingDialog();
        requestPersonalizeData(purchaseId);
        if (response != null) {
            if (StringUtils.isNotEmpty(response.getGameId())) {
                gameId = response.getGameId();
                // Both game id fields get the value, because bindProductDetail only later decides
                // which one is visible.
                gameIdNumberField.setText(response.getGameId());
                gameIdAlphaNumericField.setText(response.getGameId());
            }
            if (StringUtils.isNotEmpty(response.getZoneId())) {
                gameZoneId = response.getZoneId();
                gameZoneIdField.setText(response.getZoneId());
            }
        }
    }

    @Override
    public void showLimitedOfferQuota(AvailableQuotaLimitedOfferResponse data) {
        for (int i = 0; i < limitedOfferItems.size(); i++) {
            for (AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer item : data.getData()) {
                if (Integer.parseInt(limitedOfferItems.get(i).getProductItem().getId()) == item.getItemId() && item.getPromoStatus().equals("1")) {
                    limitedOfferItems.get(i).getProductItem().setAvailable(item.getAvailableQuota());
                    break;
                }
            }
        }

        // The limited-offer section is filled only here, after quotas are applied, and
        // refreshSectionVisibility then shows it and starts its countdown.
        limitedOfferAdapter.addAll(limitedOfferItems);
        refreshSectionVisibility();
    }

    @Override
    public void showErrorMessage(String message) {
        dismissLoadingDialog();
        if (getActivity() != null && getContext() != null) {
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, message, Toast.LENGTH_SHORT);
        }
        new Handler().postDelayed(this::exitOnError, 500);
    }

    @Override
    public void showEmpty() {
        requestPersonalizeData(purchaseId);
    }

    @Override
    public void hideProductItem() {
        listener.onDismiss();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        new Handler().postDelayed(this::exitOnFailure, 500);
    }

    @Override
    public void onNetworkFailure(String message, boolean refresh) {
        super.onNetworkFailure(message, refresh);
        new Handler().postDelayed(this::exitOnNetworkFailure, 500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        initView();
        setupVoucherLists();
        setupServerSpinner();
        setupPaymentMethodList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.clearDisposables();
        }
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onProductItemSelected(PurchaseProductItemModel item) {
        purchase.setProductItem(item.getProductItem());
        loadProduct(item.getProductItem().getId());
        if (item.getProductItem().getPromotion() != null) {
            promo = item.getProductItem().getPromotion();
            promoAppliedLayout.setVisibility(View.VISIBLE);
            promoAppliedTitle.setText(item.getProductItem().getPromotion().getTitle());
            // The "learn more" link appears only when the promotion has a detail page to open.
            if (!item.getProductItem().getPromotion().isHaveDetailPromo()) {
                promoAppliedLearnMore.setVisibility(View.GONE);
            } else {
                promoAppliedLearnMore.setVisibility(View.VISIBLE);
            }
        } else {
            promo = null;
            promoAppliedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaymentChannelPicked(PaymentMethodResponse.PaymentChannel channel) {
        if (product != null) {
            String gameEmail = gameEmailField.getText().toString();
            // The id and zone values are read from whichever fields bindProductDetail made
            // visible; a hidden zone field or server picker yields an empty string.
            String gameUserId = gameIdNumberField.getVisibility() == View.VISIBLE ? gameIdNumberField.getText().toString()
                    : gameIdAlphaNumericField.getText().toString();
            String gameZoneId = gameZoneIdField.getVisibility() == View.VISIBLE ? gameZoneIdField.getText().toString() : "";
            String receiptEmail = emailReceiptField.getText().toString();
            String servId = gameServerView.getVisibility() == View.VISIBLE ? ((ProductItemResponse.ServerOption) gameServerSpinner.getSelectedItem()).getOptionValue() : "";

            boolean valid;
            // Voucher products need only an email, and only while the email field is shown (gift
            // mode). Other products need a game id whose length is checked in the range 5 to the
            // product's maximum, and a zone id in the range 3 to its maximum when the product uses
            // zone ids.
            if (product.isVoucher()) {
                if (gameEmailInputLayout.getVisibility() == View.VISIBLE) {
                    valid = FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, gameEmail);
                } else {
                    valid = true;
                }
            } else {
                valid = FieldValidator.validateLongRangeByResId(
                        getContext(),
                        R.string.field_label_game_id, gameUserId,
                        5L, product.getMaxLengthGameId());
                if (product.isZoneId()) {
                    valid = valid && FieldValidator.validateLongRangeByResId(getContext(),
                            R.string.field_label_game_zone_id, gameZoneId,3L, product.getMaxLengthZoneId());
                }
            }

            // Tournament joins and offline tickets need no voucher from the lists. The
            // payment-method check runs only when the voucher check passes, so at most one of
            // these two warnings is shown.
            if (!hasVoucherSelected() && !purchase.isJoinTournament() && !purchase.isOfflineTicket()) {
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                        ContentHelper.getTranslation("purchase_message_select_voucher"),
                        Toast.LENGTH_SHORT
                );
                valid = false;
            } else if (!paymentMethodAdapter.hasSelectedMethod()) {
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING,
                        ContentHelper.getTranslation("purchase_message_select_payment"),
                        Toast.LENGTH_SHORT
                );
                valid = false;
            }

            if (giftSwitch.isChecked() && receiptEmail.length() > 0) {
                // The validator is called before && valid so its error still shows when the form
                // is already invalid; an empty receipt email is allowed.
                valid = FieldValidator.validateEmailByResId(requireContext(), R.string.field_label_email_receipt, receiptEmail) && valid;
            }

            // Falls back to the purchase model's item for tickets and tournaments, whose item is
            // not picked from the lists; without an item nothing is submitted.
            ProductItemResponse.ProductItem item = getSelectedProductItem();
            if (item == null) {
                if (purchase.isOfflineTicket() || purchase.isJoinTournament()) {
                    item = purchase.getProductItem();
                }
            }

            if (valid && item != null) {
                // The channel is stored on the purchase model first, so the submit call and later
                // readers see the same channel.
                purchase.setPaymentChannel(channel);
                listener.onProductPurchaseSubmitted(gameUserId,gameZoneId, gameEmail, servId, product, item, receiptEmail
                        , purchase.getPaymentChannel(), purchase.getPromoCode());
                Bundle paymentParams = new Bundle();
                paymentParams.putString("product_id", product.getId());
                paymentParams.putString("product_name", product.getName());
                paymentParams.putString("product_brand", product.getGameName());
                paymentParams.putString("product_variant", item.getName());
                paymentParams.putString("product_category", "Game Voucher Data");
                addLogEvent("Product Detail View", "payment_method_button", paymentParams);
            }
        }
    }

    @Override
    public void onPaymentChannelChosen(PaymentMethodResponse.PaymentChannel paymentChannel) {
        this.selectedPaymentChannel = paymentChannel;
        ProductItemResponse.ProductItem productItem = getSelectedProductItem();
        Bundle paymentParams = new Bundle();
        paymentParams.putString("product_id", product.getId());
        paymentParams.putString("product_name", product.getName());
        paymentParams.putString("product_brand", product.getGameName());
        if (productItem != null && productItem.getName() != null) {
            paymentParams.putString("product_variant", productItem.getName());
        } else {
            paymentParams.putString("product_variant", purchase.getProductItem().getName());
        }
        paymentParams.putString("payment_method", paymentChannel.getPaymentChannelValue());
        // With a positive discount the logged price is the channel price; otherwise it is the
        // channel's original price.
        if (paymentChannel.getDiscountAsDouble() > 0) {
            paymentParams.putString("product_price", String.valueOf(paymentChannel.getPaymentChannelPrice()));
        } else {
            paymentParams.putString("product_price", String.valueOf(paymentChannel.getOriginalPriceAsLong()));
        }
        addLogEvent("payment_method", "choose_payment_method", paymentParams);
    }

    @Override
    public void onCleared() {
        regularAdapter.clearProductSelection();
        promoAdapter.clearProductSelection();
        forYouAdapter.clearProductSelection();
        limitedOfferAdapter.clearProductSelection();
    }

    @Override
    public void showQuotaEmpty() {
        refreshSectionVisibility();
    }

    @OnCheckedChanged(R.id.giftSwitch)
    public void onSwitchGift(boolean checked) {
        if (checked) {
            emailReceiptView.setVisibility(View.VISIBLE);
            inputAccountView.setVisibility(View.GONE);

            if (purchase.getProduct()  != null) {
                if (purchase.getProduct().isVoucher()){
                    gameEmailInputLayout.setVisibility(View.VISIBLE);
                } else {
                    gameEmailInputLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Turning gift mode off clears the receipt email, so a stale address is not validated
            // or submitted later.
            emailReceiptField.getText().clear();

            emailReceiptView.setVisibility(View.GONE);
            inputAccountView.setVisibility(View.VISIBLE);

            gameEmailInputLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.promoAppliedLayout)
    public void onPromoAppliedClicked() {
        Intent intent = new Intent(getContext(), DetailPromoActivity.class);
        intent.putExtra("id.co.obrolia.extra_promotion_id", promo.getId());
        intent.putExtra("id.co.obrolia.extra_product_id", product.getId());
        startActivity(intent);
    }

    /**
     * Restarts the one-second countdown for the limited-offer header; the old timer is cancelled
     * so two timers never write to the same text. A negative duration, such as for an already
     * ended promotion, ends at once and shows the zero text.
     */
    private void startLimitedOfferCountdown(long duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are turned into a Date and formatted in UTC, so the
                // clock reads as the time left; 5,400,000 ms left, for example, is 90 minutes past
                // the epoch.
                String formattedTime = DateFormatter.formatTimeUtc(new Date(millisUntilFinished));
                alvaNoCountdownText.setText(formattedTime);
            }

            @Override
            public void onFinish() {
                alvaNoCountdownText.setText("00 : 00 : 00");
            }
        }.start();
    }

    private void exitOnError() {
        if (getActivity() != null){
            getActivity().onBackPressed();
        }
    }

    /**
     * Shows each section header and list only when its adapter has content. It is called after
     * every fill, and a non-empty limited-offer section restarts the countdown each time.
     */
    private void refreshSectionVisibility() {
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

        if (limitedOfferAdapter.getContents().size() > 0) {
            alvaNoHeaderText.setVisibility(View.VISIBLE);
            gameVoucherAlvaNoList.setVisibility(View.VISIBLE);
            // The countdown uses the first limited-offer item's promotion end date minus the
            // current time; an end date two hours away gives 7,200,000 ms.
            long time = ((PurchaseProductItemModel) limitedOfferAdapter.getContents().get(0)).getProductItem().getPromotion().getEndValidDate().getTime()
                    - Calendar.getInstance().getTimeInMillis();
            startLimitedOfferCountdown(time);
        } else {
            alvaNoHeaderText.setVisibility(View.GONE);
            gameVoucherAlvaNoList.setVisibility(View.GONE);
        }
    }

    private void exitOnFailure() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void exitOnNetworkFailure() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void initView() {
        // listener.onRefresh is called only when a listener has been set.
        initHuaweiAnalytic();
        if (listener != null) {
            listener.onRefresh();
        }
        appBarTitleText.setText(R.string.purchase_label_game_purchase);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_18dp);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // The share menu is added only when the purchase has no tournament invoice and the
        // fragment is attached.
        if (purchase != null && purchase.getTournamentInvoice() == null) {
            if (getContext() != null) {
                toolbar.inflateMenu(R.menu.menu_share);
                toolbar.setOnMenuItemClickListener(this::onShareMenuClicked);
            }
        }
    }

    private void clearPaymentChannels() {
        // Passing null to all three slots clears any channel that a previous payment-method
        // response reported.
        listener.onPaymentChannelConfirmed(null);
        listener.onPaymentChannelSelected(null);
        listener.onPaymentChannelChanged(null);
    }

    private void scrollToPaymentMethod() {
        nestedScrollView.smoothScrollTo(0, paymentMethodLayout.getTop());
    }

    /**
     * Checks the sections in a fixed order (regular, for-you, promo, limited offer) and returns
     * the first selection found, or null when none is selected.
     */
    private ProductItemResponse.ProductItem getSelectedProductItem() {
        if (regularAdapter.hasSelectedProduct()) {
            return regularAdapter.getSelectedProduct().getProductItem();
        }

        if (forYouAdapter.hasSelectedProduct()) {
            return forYouAdapter.getSelectedProduct().getProductItem();
        }

        if (promoAdapter.hasSelectedProduct()) {
            return promoAdapter.getSelectedProduct().getProductItem();
        }

        if (limitedOfferAdapter.hasSelectedProduct()) {
            return limitedOfferAdapter.getSelectedProduct().getProductItem();
        }
        return null;
    }

    /**
     * Fetches payment methods for the given item id, always with the fixed first argument "2".
     */
    private void loadProduct(String itemId) {
        ensurePresenter();
        presenter.fetchPaymentMethods("2", itemId);
    }

    /**
     * Despite its name, this fetches the product item, whose response arrives in showProductItem.
     */
    private void requestPersonalizeData(String purchaseId) {
        ensurePresenter();
        presenter.fetchProductItem(purchaseId);
    }

    /**
     * Despite its name, this fetches personalization, whose response arrives in showPersonalize or
     * showEmpty.
     */
    private void requestPublicProduct(String purchaseId) {
        ensurePresenter();
        presenter.fetchPersonalization(purchaseId);
    }


    /**
     * Without arguments or a purchase model, no request is made and the page stays empty.
     */
    private void readArguments() {
        if (getArguments() != null) {
            purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                purchaseId = purchase.getProductId();
                // Personalization is fetched first only for a user with valid credentials and no
                // game id in the arguments; otherwise the product item is fetched directly.
                if (storage.hasValidCredentials() && StringUtils.isEmpty(purchase.getGameIdAccount())) {
                    requestPublicProduct(purchaseId);
                } else {
                    requestPersonalizeData(purchaseId);
                }
                // Argument ids are written into the fields at once, and a later personalization
                // response can overwrite them with its own non-empty values.
                if (StringUtils.isNotEmpty(purchase.getGameIdAccount())) {
                    gameId = purchase.getGameIdAccount();
                    gameIdAlphaNumericField.setText(purchase.getGameIdAccount());
                    gameIdNumberField.setText(purchase.getGameIdAccount());
                }

                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    gameZoneId = purchase.getGameZoneIdAccount();
                    gameZoneIdField.setText(purchase.getGameZoneIdAccount());
                }
            }
        }
    }

    private boolean onShareMenuClicked(MenuItem item) {
        // Shares the voucher link built from the configured base plus the product slug, so it
        // needs purchase.getProduct() to be set.
        ShareHelper.shareText(getContext(), BaseConfig.linkShareVoucher() + purchase.getProduct().getSlug());
        return true;
    }

    private void onNavigationClicked(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void setupServerSpinner() {
        // The spinner gets its options later from showProductItem through
        // serverAdapter.setServerOptions.
        serverAdapter = new ServerOptionAdapter();
        gameServerSpinner.setAdapter(serverAdapter);
    }

    private void setupPaymentMethodList() {
        // Also called on every payment-method response, which replaces the adapter and its
        // selection each time.
        paymentMethodAdapter = new PurchasePaymentMethodAdapter(getContext(), this);
        paymentMethodList.setAdapter(paymentMethodAdapter);
        paymentMethodList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void setupVoucherLists() {
        // The three main sections use two-span horizontal grids; the limited-offer section uses
        // one span.
        forYouLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
        forYouLayoutManager.setSpanSizeLookup(forYouSpanLookup);

        promoLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
        promoLayoutManager.setSpanSizeLookup(promoSpanLookup);

        regularLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
        regularLayoutManager.setSpanSizeLookup(regularSpanLookup);

        limitedOfferLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 1, false);
        limitedOfferLayoutManager.setSpanSizeLookup(limitedOfferSpanLookup);

        // This fragment is the item callback for all four adapters, so any selection reaches
        // onProductItemSelected and onCleared.
        regularAdapter = new ProductItemAdapter(getContext(), this);
        promoAdapter = new ProductItemAdapter(getContext(), this);
        forYouAdapter = new ProductItemAdapter(getContext(), this);
        limitedOfferAdapter = new ProductItemAdapter(getContext(), this);

        gameVoucherForYouList.setAdapter(forYouAdapter);
        gameVoucherForYouList.setLayoutManager(forYouLayoutManager);

        gameVoucherPromoList.setAdapter(promoAdapter);
        gameVoucherPromoList.setLayoutManager(promoLayoutManager);

        gameVoucherRegularList.setAdapter(regularAdapter);
        gameVoucherRegularList.setLayoutManager(regularLayoutManager);

        gameVoucherAlvaNoList.setAdapter(limitedOfferAdapter);
        gameVoucherAlvaNoList.setLayoutManager(limitedOfferLayoutManager);
    }

    /** Lists with fewer than two items switch to a single-span layout manager. */
    private void setupLayoutManagers(List<PurchaseProductItemModel> forYouItems, List<PurchaseProductItemModel> promoItems,
            List<PurchaseProductItemModel> regularItems) {
        // The replacement managers have one span and no span lookup, so each item takes its own
        // row; for example, a section with one item gets a vertical list holding that single item.
        if (promoItems.size() < 2) {
            promoLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
        }
        if (forYouItems.size() < 2) {
            forYouLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
        }
        if (regularItems.size() < 2) {
            regularLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
        }
        // Sets all three again, whether or not each manager was replaced.
        gameVoucherForYouList.setLayoutManager(forYouLayoutManager);
        gameVoucherPromoList.setLayoutManager(promoLayoutManager);
        gameVoucherRegularList.setLayoutManager(regularLayoutManager);
    }

    /**
     * Creates the presenter lazily, because the first request can start from readArguments.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new ProductCatalogPresenter(this);
        }
    }

    /**
     * Returns this so creation and listener assignment can be chained; it must be called before
     * the view is created.
     */
    public PurchaseOthersFragment setListener(PurchaseCallback callback) {
        this.listener = callback;
        return this;
    }

    /**
     * Fills the header and input section for the product. Voucher products hide every account
     * field, while other products show the id field that matches isAlphaNumeric and a zone field
     * when isZoneId. Nothing runs once the fragment is detached.
     */
    private void bindProductDetail(ProductResponse.Product product) {
        if (getContext() != null) {
            voucherNameText.setText(product.getName());
            ImageLoader.loadUrl(getContext(), product.getImage(), gameImage);
            ImageLoader.loadUrl(getContext(), product.getImageBanner(), bannerImage);

            if (product.isVoucher()) {
                gameIdNumberField.setVisibility(View.GONE);
                gameIdAlphaNumericField.setVisibility(View.GONE);
                gameZoneIdField.setVisibility(View.GONE);
                inputAccountText.setVisibility(View.GONE);
                inputAccountDescriptionText.setVisibility(View.GONE);
                horizontalLineVoucherView.setVisibility(View.GONE);
                // The labels are set even though they are hidden for vouchers, so they already
                // hold the reseller or regular text.
                if (purchase.isReseller()) {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_email_reseller), product.getName()));
                    inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_email_description_reseller), product.getName()));
                } else {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_email), product.getName()));
                    inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_email_description), product.getName()));
                }
            } else {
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
                if (purchase.isReseller()) {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_id_reseller), product.getName()));

                    // The description text depends on the zone field's visibility, which is set
                    // just above, so these two steps must stay in this order.
                    if (gameZoneIdField.getVisibility() == View.VISIBLE) {
                        inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_id_description_reseller_with_zone_id), product.getName()));
                    } else {
                        inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_id_description_reseller), product.getName()));
                    }
                } else {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_id), product.getName()));

                    if (gameZoneIdField.getVisibility() == View.VISIBLE) {
                        inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_id_description_with_zone_id), product.getName()));
                    } else {
                        inputAccountDescriptionText.setText(String.format(getString(R.string.purchase_label_put_game_id_description), product.getName()));
                    }
                }
                // Preselects the first server whose option value equals the prefilled zone id;
                // with an empty zone id nothing is selected.
                if (serverOptions != null && !serverOptions.isEmpty()) {
                    int i = 0;
                    for (ProductItemResponse.ServerOption item : serverOptions) {
                        if (StringUtils.isNotEmpty(gameZoneId)) {
                            if (item.getOptionValue().equals(gameZoneId)) {
                                gameServerSpinner.setSelection(i);
                                break;
                            }
                        }
                        i++;
                    }
                }
            }
            // Ticket purchases cannot be gifts. The title combines ticket item and product names,
            // and when both the offline-ticket and tournament flags are set, the tournament text
            // wins because it is written last.
            if (purchase.getTicketModel() != null) {
                giftView.setVisibility(View.GONE);
                String ticketData = purchase.getTicketModel().getProductItem().getName() + " ";
                ticketData += purchase.getTicketModel().getProduct().getName();
                if (purchase.isOfflineTicket()) {
                    voucherNameText.setText(getString(R.string.purchase_label_ticket_and_product, ticketData));
                }
                if (purchase.isJoinTournament()) {
                    voucherNameText.setText(getString(R.string.purchase_label_join_and_product, ticketData));
                }
            }

            // Logs a product detail view each time the detail is bound.
            Bundle detailParams = new Bundle();
            detailParams.putString("product_id", product.getId());
            detailParams.putString("product_name", product.getName());
            detailParams.putString("product_brand", product.getGameName());
            detailParams.putString("product_category", "Game Voucher Data");
            addLogEvent("Product Detail View", "product_detail_view", detailParams);
        }
    }

    /**
     * True when any of the four sections has a selection; used to warn before submitting without a
     * voucher.
     */
    private boolean hasVoucherSelected() {
        return regularAdapter.hasSelectedProduct() || forYouAdapter.hasSelectedProduct() || promoAdapter.hasSelectedProduct() || limitedOfferAdapter.hasSelectedProduct();
    }
}
