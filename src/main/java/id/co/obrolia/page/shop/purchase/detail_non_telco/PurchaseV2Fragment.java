/*
 * Runs the game voucher purchase screen. It reads a PurchaseV2Model from the fragment arguments
 * and asks ProductDetailPresenter for data: personalization first when the user has valid
 * credentials and no preset game id, otherwise the product items straight away. The presenter
 * answers through the ProductDetailView methods. showProductItemV2 fills three voucher lists
 * (for-you, promo and regular), the server spinner and the account inputs. Picking a voucher loads
 * its payment channels, and picking a channel validates the visible inputs and hands the order to
 * the TelcoPurchaseCallback listener. The purchase model, product, gameId and gameZoneId are
 * shared across all of these steps. Several callbacks use the listener without a null check, so
 * withListener must be called before data arrives.
 */
package id.co.obrolia.page.shop.purchase.detail_non_telco;

import android.content.Intent;
import android.os.Bundle;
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
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductItemV2Response;
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ShareHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.FieldValidator;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.detail_promo.activity.DetailPromoActivity;
import id.co.obrolia.page.shop.purchase.model.PurchaseProductItemV2Model;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;

import product.presenter.ProductDetailPresenter;
import product.presenter.ProductDetailView;

import java.util.ArrayList;
import java.util.List;

import app.payment.ui.PaymentMethodAdapter;
import app.payment.ui.ProductTelcoAdapter;
import app.payment.ui.ServerOptionAdapter;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.TelcoPurchaseCallback;
import purchase.callbacks.PurchaseItemV2Callback;

import app.common.toast.ToastHelper;

public class PurchaseV2Fragment extends BaseFragment implements
        ProductDetailView,
        PurchaseItemV2Callback {

    /**
     * Layout managers for the three voucher lists. setupVoucherLists builds each one as a
     * horizontal grid with a span lookup. setupVoucherLayoutManagers replaces it with a
     * single-column vertical grid when its list has fewer than two items.
     */
    GridLayoutManager forYouLayoutManager;
    GridLayoutManager promoLayoutManager;
    GridLayoutManager regularLayoutManager;
    @BindView(R.id.purchase_nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.purchase_toolbar)
    Toolbar toolbar;
    @BindView(R.id.purchase_app_bar_title)
    TextView appBarTitleText;
    @BindView(R.id.purchase_layout_input_account)
    View inputAccountView;
    @BindView(R.id.purchase_image_banner)
    ImageView bannerImage;
    @BindView(R.id.purchase_horizontal_line)
    View horizontalLineVoucherView;
    @BindView(R.id.purchase_image_game)
    CircleImageView gameImage;
    @BindView(R.id.purchase_text_voucher_name)
    TextView voucherNameText;
    @BindView(R.id.purchase_text_input_account)
    TextView inputAccountText;
    @BindView(R.id.purchase_text_input_description)
    TextView inputAccountDescriptionText;
    @BindView(R.id.purchase_edit_text_game_id_numeric)
    EditText gameIdNumberField;
    @BindView(R.id.purchase_edit_text_game_id_alpha_numeric)
    EditText gameIdAlphaNumericField;
    @BindView(R.id.purchase_edit_text_game_zone_id)
    EditText gameZoneIdField;
    @BindView(R.id.purchase_edit_text_game_email)
    EditText gameEmailField;
    @BindView(R.id.purchase_edit_text_email_receipt)
    EditText emailReceiptField;
    @BindView(R.id.purchase_editTextInputLayout_email)
    TextInputLayout gameEmailInputLayout;
    @BindString(R.string.purchase_label_buying)
    String buying;
    @BindView(R.id.purchase_layout_select_promo)
    CardView promoAppliedLayout;
    @BindView(R.id.purchase_text_view_promo)
    TextView promoAppliedTitle;
    @BindView(R.id.purchase_text_view_promo_learn_more)
    TextView promoAppliedLearnMore;
    @BindView(R.id.purchase_image_product_item)
    View productItemView;
    @BindView(R.id.purchase_layout_payment_method)
    ConstraintLayout paymentMethodLayout;
    @BindView(R.id.purchase_list_payment_method)
    RecyclerView paymentMethodList;
    @BindView(R.id.purchase_text_view_promo_deal_header)
    TextView promoDealHeaderText;
    @BindView(R.id.purchase_form_view_switch)
    Switch giftSwitch;
    @BindView(R.id.purchase_game_voucher_promo_list)
    RecyclerView gameVoucherPromoList;
    @BindView(R.id.purchase_layout_email_receipt)
    View emailReceiptView;
    @BindView(R.id.purchase_horizontal_line_top)
    View giftView;
    @BindView(R.id.purchase_game_for_you_header)
    TextView forYouHeaderText;
    @BindView(R.id.purchase_game_regular_header)
    TextView regularHeaderText;
    @BindView(R.id.purchase_layout_game_server)
    View gameServerView;
    @BindView(R.id.purchase_game_server_spinner)
    Spinner gameServerSpinner;
    @BindView(R.id.purchase_game_for_you_list)
    RecyclerView gameVoucherForYouList;
    @BindView(R.id.purchase_game_regular_list)
    RecyclerView gameVoucherRegularList;
    /**
     * One adapter per voucher list, each using this fragment as its item callback. Each adapter
     * holds its own selection, so checks have to query all three.
     */
    private ProductTelcoAdapter promoVoucherAdapter;
    private ProductTelcoAdapter forYouVoucherAdapter;
    private ProductTelcoAdapter regularVoucherAdapter;
    private ProductDetailPresenter presenter;
    private PaymentMethodAdapter paymentMethodAdapter;
    /**
     * Purchase state read from the arguments. The chosen product, product item and payment channel
     * are written back into it as the flow goes on, and initView and bindProductDetail dereference
     * it without a null check.
     */
    private PurchaseV2Model purchase;
    /**
     * Assigned only in showProductItemV2, and only when the response has at least one voucher
     * item. onPaymentChannelPicked does nothing while it is null.
     */
    private ProductResponse.Product product;
    private PromotionResponse promotion;
    /**
     * Read when the field is initialised. It is used only to test hasValidCredentials, which
     * decides whether personalization is fetched before the product detail.
     */
    private com.auth0.android.authentication.storage.SecureCredentialsManager authStorage = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    /**
     * Starts empty. It is replaced in showProductItemV2 when a server is required, and
     * bindProductDetail uses it to find the spinner entry whose option value equals gameZoneId.
     */
    private List<ProductItemResponse.ServerOption> serverOptions = new ArrayList<>();
    private ServerOptionAdapter serverAdapter;
    private String productId;
    /**
     * Empty until it is filled from the purchase arguments or from the personalization response.
     */
    private String gameId = "";
    /**
     * Also compared with server option values to preselect the spinner. For example, options with
     * values "a", "b", "c" and a gameZoneId of "b" select index 1.
     */
    private String gameZoneId = "";
    /**
     * Last channel reported through onPaymentChannelChosen. The submit path in
     * onPaymentChannelPicked takes its channel from its own argument instead.
     */
    PaymentMethodResponse.PaymentChannel selectedPaymentChannel;
    /**
     * Receives refresh, dismiss, search, Telkomsel channel, username and submit events from this
     * screen.
     */
    private TelcoPurchaseCallback listener;
    // items of view type 11 take a single span, all others take the full row
    private GridLayoutManager.SpanSizeLookup regularSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return regularVoucherAdapter.getItemViewType(position) == 11 ? 1 : 2;
        }
    };
    /**
     * Applies the same view type 11 rule as the regular lookup, to the promo adapter. The adapter
     * is read at layout time, so it only has to exist once the list lays out.
     */
    private GridLayoutManager.SpanSizeLookup promoSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return promoVoucherAdapter.getItemViewType(position) == 11 ? 1 : 2;
        }
    };
    /**
     * Applies the same view type 11 rule, to the for-you adapter.
     */
    private GridLayoutManager.SpanSizeLookup forYouSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return forYouVoucherAdapter.getItemViewType(position) == 11 ? 1 : 2;
        }
    };

    /**
     * Returns this so the listener can be set in a chain right after construction. It must run
     * before the view is created for initView's onRefresh to fire.
     */
    public PurchaseV2Fragment withListener(TelcoPurchaseCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_purchase_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readPurchaseArguments();
        initView();
        setupVoucherLists();
        setupServerAdapter();
        setupPaymentMethodList();
    }

    @Override
    public void onPaymentChannelChosen(PaymentMethodResponse.PaymentChannel paymentChannel) {
        this.selectedPaymentChannel = paymentChannel;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.clearDisposables();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the purchase from the argument key. A logged-in user without a preset game id triggers
     * fetchPersonalization, whose handler then requests the product detail. Every other case
     * requests the product detail directly. A preset id is written into both the numeric and the
     * alphanumeric field, because bindProductDetail decides which of them is visible only later.
     */
    private void readPurchaseArguments() {
        if (getArguments() != null) {
            purchase = (PurchaseV2Model) getArguments().getSerializable("id.co.obrolia.extra_purchase");
            if (purchase != null) {
                productId = purchase.getProductId();
                if (authStorage.hasValidCredentials() && StringUtils.isEmpty(purchase.getGameIdAccount()))
                    requestPersonalizeData(productId);
                else
                    requestProductDetail(productId);

                if (StringUtils.isNotEmpty(purchase.getGameIdAccount())) {
                    this.gameId = purchase.getGameIdAccount();
                    gameIdAlphaNumericField.setText(purchase.getGameIdAccount());
                    gameIdNumberField.setText(purchase.getGameIdAccount());
                }
                if (StringUtils.isNotEmpty(purchase.getGameZoneIdAccount())) {
                    this.gameZoneId = purchase.getGameZoneIdAccount();
                    gameZoneIdField.setText(purchase.getGameZoneIdAccount());
                }

            }
        }
    }

    private void initView() {
        // The listener is told to refresh before the toolbar is set up.
        if (listener != null) listener.onRefresh();
        appBarTitleText.setText(R.string.purchase_label_game_purchase);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_18dp);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClicked);
        // The share menu is added only for purchases without a tournament invoice.
        if (this.purchase.getTournamentInvoice() == null) {
            if (getContext() != null) {
                toolbar.inflateMenu(R.menu.menu_share);
                toolbar.setOnMenuItemClickListener(this::onShareMenuItemClicked);
            }
        }
    }

    private void setupServerAdapter() {
        this.serverAdapter = new ServerOptionAdapter();
        gameServerSpinner.setAdapter(this.serverAdapter);
    }

    /**
     * Called again by showPaymentChannels and showPaymentMethods. Each call builds a new adapter,
     * so a payment method selected earlier is dropped whenever a new set of channels is shown.
     */
    private void setupPaymentMethodList() {
        this.paymentMethodAdapter = new PaymentMethodAdapter(getContext(), this);
        paymentMethodList.setAdapter(paymentMethodAdapter);
        paymentMethodList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void setupVoucherLists() {
        forYouLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
        forYouLayoutManager.setSpanSizeLookup(forYouSpanSizeLookup);
        promoLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
        promoLayoutManager.setSpanSizeLookup(promoSpanSizeLookup);
        regularLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
        regularLayoutManager.setSpanSizeLookup(regularSpanSizeLookup);
        regularVoucherAdapter = new ProductTelcoAdapter(getContext(), this);
        promoVoucherAdapter = new ProductTelcoAdapter(getContext(), this);
        forYouVoucherAdapter = new ProductTelcoAdapter(getContext(), this);
        gameVoucherForYouList.setAdapter(forYouVoucherAdapter);
        gameVoucherForYouList.setLayoutManager(forYouLayoutManager);
        gameVoucherPromoList.setAdapter(promoVoucherAdapter);
        gameVoucherPromoList.setLayoutManager(promoLayoutManager);
        gameVoucherRegularList.setAdapter(regularVoucherAdapter);
        gameVoucherRegularList.setLayoutManager(regularLayoutManager);
    }

    /**
     * Creates the presenter lazily. Every request method calls this first, so whichever request
     * runs first creates the single instance.
     */
    private void initPresenter() {
        if (presenter == null)
            presenter = new ProductDetailPresenter(this);
    }

    /**
     * Used when the user taps a voucher: the channels come from the selected item itself, not from
     * a network call. The scroll is posted so it runs after the list has been laid out with its
     * new rows.
     */
    private void showPaymentChannels(List<PaymentMethodResponse.PaymentChannel> paymentChannel) {
        setPaymentMethodVisibility(View.VISIBLE);
        setupPaymentMethodList();
        paymentMethodAdapter.setPaymentChannels(paymentChannel);
        new Handler().post(this::scrollToBottom);
    }

    /**
     * Fetches payment methods for an item restored from the purchase model; the result arrives in
     * showPaymentMethods.
     */
    private void requestProductItem(String itemId) {
        initPresenter();
        presenter.fetchPaymentMethods("2", itemId);
    }

    private void requestProductDetail(String productId) {
        initPresenter();
        presenter.fetchProductItemV2(productId);
    }

    private void requestPersonalizeData(String productId) {
        initPresenter();
        presenter.fetchPersonalization(productId);
    }

    @Override
    public void showPaymentMethods(PaymentMethodResponse paymentMethod) {
        clearTelkomselChannels();
        dismissLoadingDialog();
        paymentMethodList.setVisibility(View.VISIBLE);
        setupPaymentMethodList();
        paymentMethodAdapter.setPaymentChannels(paymentMethod.getPaymentChannel());
        for (PaymentMethodResponse.PaymentChannel payment : paymentMethod.getPaymentChannel()) {
            if (payment.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_PIN)
                this.listener.onPaymentChannelConfirmed(payment);
            else if (payment.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_SMS)
                this.listener.onPaymentChannelSelected(payment);
            else if (payment.getPaymentMethodCode() == PaymentMethodCode.TELKOMSEL_OTP)
                this.listener.onPaymentChannelChanged(payment);
        }

        // Passes the response's catalog id on through onUsernameEntered.
        if (this.listener != null) this.listener.onUsernameEntered(paymentMethod.getCatalogId());

        // Posted so that paymentMethodLayout has a measured top before the smooth scroll reads it.
        new Handler().post(this::scrollToPaymentMethod);
    }

    /**
     * Fills the header and decides which account inputs to show. Voucher products hide every id
     * input. Other products show the zone field when the product needs one, plus either the
     * alphanumeric or the numeric game id field. Label texts differ for reseller purchases.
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

                // The labels get their email texts even though both labels were just hidden.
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
                // Zone visibility has to be set before the description is chosen, because the
                // reseller and normal branches below read it.
                if (product.isZoneId())
                    gameZoneIdField.setVisibility(View.VISIBLE);
                else
                    gameZoneIdField.setVisibility(View.GONE);
                if (product.isAlphaNumeric()) {
                    gameIdAlphaNumericField.setVisibility(View.VISIBLE);
                    gameIdNumberField.setVisibility(View.GONE);
                } else {
                    gameIdAlphaNumericField.setVisibility(View.GONE);
                    gameIdNumberField.setVisibility(View.VISIBLE);
                }

                if (purchase.isReseller()) {
                    inputAccountText.setText(String.format(getString(R.string.purchase_label_put_game_id_reseller), product.getName()));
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

                // Walks the options with a running index and selects the first option whose value
                // equals gameZoneId. If gameZoneId is empty, the spinner selection is left
                // unchanged.
                if (this.serverOptions != null && !this.serverOptions.isEmpty()) {
                    int i = 0;
                    for (ProductItemResponse.ServerOption serverOption : this.serverOptions) {
                        if (StringUtils.isNotEmpty(this.gameZoneId) && serverOption.getOptionValue().equals(this.gameZoneId)) {
                            gameServerSpinner.setSelection(i);
                            break;
                        }
                        i++;
                    }
                }
            }

            // Ticket purchases hide the gift row and build the title from the product item name, a
            // space and the product name. The tournament label is applied after the offline one,
            // so it wins when both flags are true.
            if (purchase.getTicketModel() != null) {
                this.giftView.setVisibility(View.GONE);
                String geniePrefix = purchase.getTicketModel().getProductItem().getName() + " ";
                String productName = geniePrefix + purchase.getTicketModel().getProduct().getName();
                if (purchase.isOfflineTicket()) {
                    voucherNameText.setText(getString(R.string.purchase_label_ticket_and_product, productName));
                }
                if (purchase.isJoinTournament()) {
                    voucherNameText.setText(getString(R.string.purchase_label_join_and_product, productName));
                }
            }
            // Logs the product view event with id, name, brand and a fixed category.
            Bundle bundle = new Bundle();
            bundle.putString("product_id", product.getId());
            bundle.putString("product_name", product.getName());
            bundle.putString("product_brand", product.getGameName());
            bundle.putString("product_category", "Game Voucher Data");
            addLogEvent("Product Detail View", "product_detail_view", bundle);
        }
    }

    /**
     * Each header and its list are shown only when that adapter has at least one item, and hidden
     * otherwise.
     */
    private void updateVoucherListVisibility() {
        if (this.forYouVoucherAdapter.getContents().size() > 0) {
            this.forYouHeaderText.setVisibility(View.VISIBLE);
            this.gameVoucherForYouList.setVisibility(View.VISIBLE);
        } else {
            this.forYouHeaderText.setVisibility(View.GONE);
            this.gameVoucherForYouList.setVisibility(View.GONE);
        }

        if (this.promoVoucherAdapter.getContents().size() > 0) {
            this.promoDealHeaderText.setVisibility(View.VISIBLE);
            this.gameVoucherPromoList.setVisibility(View.VISIBLE);
        } else {
            this.promoDealHeaderText.setVisibility(View.GONE);
            this.gameVoucherPromoList.setVisibility(View.GONE);
        }

        if (this.regularVoucherAdapter.getContents().size() > 0) {
            this.regularHeaderText.setVisibility(View.VISIBLE);
            this.gameVoucherRegularList.setVisibility(View.VISIBLE);
        } else {
            this.regularHeaderText.setVisibility(View.GONE);
            this.gameVoucherRegularList.setVisibility(View.GONE);
        }
    }

    /**
     * A list with fewer than two items gets a single-column vertical grid. This replacement has no
     * span lookup, so every item fills its one span. A list with two or more items keeps the
     * horizontal grid set up earlier.
     */
    private void setupVoucherLayoutManagers(List<PurchaseProductItemV2Model> forYou, List<PurchaseProductItemV2Model> promo, List<PurchaseProductItemV2Model> regular) {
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
     * Resets the three Telkomsel channel slots on the listener before new channels are reported.
     */
    private void clearTelkomselChannels() {
        listener.onPaymentChannelConfirmed(null);
        listener.onPaymentChannelSelected(null);
        listener.onPaymentChannelChanged(null);
    }

    @Override
    public void onProductItemV2Selected(PurchaseProductItemV2Model productItem) {
        this.purchase.setProductItem(productItem.getProductTelco());
        this.showPaymentChannels(productItem.getProductTelco().getPaymentChannel());
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product.getId());
        bundle.putString("product_name", product.getName());
        bundle.putString("product_brand", product.getGameName());
        bundle.putString("product_variant", productItem.getProductTelco().getName());
        bundle.putString("product_category", "Game Voucher Data");
        addLogEvent("Product Detail View", "payment_method_button", bundle);
    }

    /**
     * True when any of the three lists has a selected voucher.
     */
    private boolean hasSelectedVoucher() {
        return this.regularVoucherAdapter.hasSelectedTelco() || this.forYouVoucherAdapter.hasSelectedTelco() || this.promoVoucherAdapter.hasSelectedTelco();
    }

    /**
     * Checks the regular list first, then for-you, then promo, and returns null when none has a
     * selection.
     */
    private ProductTelcoResponse.ProductTelco getSelectedTelcoProduct() {
        if (regularVoucherAdapter.hasSelectedTelco()) {
            return regularVoucherAdapter.getSelectedTelco().getProductTelco();
        }
        if (forYouVoucherAdapter.hasSelectedTelco()) {
            return forYouVoucherAdapter.getSelectedTelco().getProductTelco();
        }
        if (promoVoucherAdapter.hasSelectedTelco()) {
            return promoVoucherAdapter.getSelectedTelco().getProductTelco();
        }
        return null;
    }

    @Override
    public void onPaymentChannelPicked(PaymentMethodResponse.PaymentChannel paymentChannel) {
        if (product != null) {
            String gameEmail = gameEmailField.getText().toString();
            String gameIdValue = (gameIdNumberField.getVisibility() == View.VISIBLE) ? gameIdNumberField.getText().toString() : gameIdAlphaNumericField.getText().toString();
            String gameZoneValue = gameZoneIdField.getVisibility() == View.VISIBLE ? gameZoneIdField.getText().toString() : "";
            String emailReceipt = emailReceiptField.getText().toString();

            String serverId = "";
            boolean isValid = true;
            // The server id is read from the spinner only while the server row is visible;
            // otherwise it stays empty.
            if (gameServerView.getVisibility() == View.VISIBLE) {
                serverId = ((ProductItemResponse.ServerOption)gameServerSpinner.getSelectedItem()).getOptionValue();
            }

            if (product.isVoucher()) {
                if (gameEmailInputLayout.getVisibility() == View.VISIBLE)
                    isValid = FieldValidator.validateEmailByResId(getContext(), R.string.field_label_email, gameEmail);
            } else {
                isValid = FieldValidator.validateLongRangeByResId(getContext(), R.string.field_label_game_id, gameIdValue, 5L, product.getMaxLengthGameId());
                if (isValid && product.isZoneId()) {
                    isValid = FieldValidator.validateLongRangeByResId(getContext(), R.string.field_label_game_zone_id, gameZoneValue, 3L, product.getMaxLengthZoneId());
                }
            }

            // Ticket and tournament purchases skip the voucher check. The payment check runs only
            // when the voucher check passes, so at most one of these two toasts is shown.
            if (!hasSelectedVoucher() && !purchase.isJoinTournament() && !purchase.isOfflineTicket()) {
                isValid = false;
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("purchase_message_select_voucher"), 0);
            } else if (!paymentMethodAdapter.hasSelectedPaymentMethod()) {
                isValid = false;
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.WARNING, ContentHelper.getTranslation("purchase_message_select_payment"), 0);
            }

            // The receipt email is optional. It is validated only when the gift switch is on and
            // the email is non-empty.
            if (giftSwitch.isChecked() && emailReceipt.length() > 0) {
                if (!FieldValidator.validateEmailByResId(requireContext(), R.string.field_label_email_receipt, emailReceipt)) {
                    isValid = false;
                }
            }

            ProductTelcoResponse.ProductTelco selectedProduct = getSelectedTelcoProduct();

            // Ticket and tournament purchases have no list selection, so they fall back to the
            // product item already stored in the purchase.
            if (selectedProduct == null && (purchase.isOfflineTicket() || purchase.isJoinTournament())) {
                selectedProduct = this.purchase.getProductItem();
            }

            // Submits only when every check passed and a product is known. The channel is stored
            // in the purchase first, because the listener call and the analytics below read it
            // back from the purchase.
            if (isValid && selectedProduct != null) {
                purchase.setPaymentChannel(paymentChannel);
                this.listener.onTelcoProductSubmitted(gameIdValue, gameZoneValue, gameEmail, serverId, product, selectedProduct, emailReceipt, this.purchase.getPaymentChannel());

                Bundle bundle = new Bundle();
                bundle.putString("product_id", product.getId());
                bundle.putString("product_name", product.getName());
                bundle.putString("product_brand", product.getGameName());
                bundle.putString("product_variant", selectedProduct.getName());
                bundle.putString("payment_method", this.purchase.getPaymentChannel().getDisplayNamePaymentChannel());
                if (this.purchase.getPaymentChannel().getDiscountAsDouble() > 0) {
                    bundle.putString("product_price", String.valueOf(this.purchase.getPaymentChannel().getPaymentChannelPrice()));
                } else {
                    bundle.putString("product_price", String.valueOf(this.purchase.getPaymentChannel().getPaymentChannelPrice()));
                }
                addLogEvent("payment_method", "choose_payment_method", bundle);
            }

        }
    }

    @Override
    public void onCleared() {
        regularVoucherAdapter.clearTelcoSelection();
        promoVoucherAdapter.clearTelcoSelection();
        forYouVoucherAdapter.clearTelcoSelection();
    }

    @Override
    public void showEmpty() {
        requestProductDetail(productId);
    }

    @Override
    public void showErrorMessage(String message) {
        dismissLoadingDialog();
        if (getActivity() != null && getContext() != null)
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, message, 0);

        new Handler().postDelayed(() -> goBackAfterToast(), 500);
    }

    private void goBackAfterToast() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        new Handler().postDelayed(() -> goBackAfterFailure(), 500);
    }

    private void goBackAfterFailure() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void onNetworkFailure(String message, boolean needBack) {
        super.onNetworkFailure(message, needBack);
        new Handler().postDelayed(() -> goBackAfterNetworkFailure(), 500);
    }

    private void goBackAfterNetworkFailure() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    private boolean onShareMenuItemClicked(MenuItem item) {
        // The shared text is the configured voucher share link followed by the product slug.
        ShareHelper.shareText(getContext(), BaseConfig.linkShareVoucher() + purchase.getProduct().getSlug());
        return true;
    }

    private void onToolbarNavigationClicked(View view) {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @Override
    public void showProductItemV2(ProductItemV2Response productItemResponse) {
        dismissLoadingDialog();
        if (productItemResponse == null) {
            if (getActivity() != null && getContext() != null)
                this.listener.onDismiss();
        } else {
            if (productItemResponse.toProduct().isMaintenance()) {
                this.listener.onSearchQuery(productItemResponse.toProduct().getSlug());
            } else {
                if (
                        (productItemResponse.getItems().getRegular() != null && productItemResponse.getItems().getRegular().size() > 0)
                                ||
                                (productItemResponse.getItems().getPromo() != null && productItemResponse.getItems().getPromo().size() > 0)
                                ||
                                (productItemResponse.getItems().getForYou() != null && productItemResponse.getItems().getForYou().size() > 0)
                ) {
                    this.product = productItemResponse.toProduct();
                    this.purchase.setProduct(this.product);

                    // The server row appears only when a server id is required and the server list
                    // is non-empty; otherwise it is hidden.
                    if (productItemResponse.isServerIdRequired() && productItemResponse.getServer() != null && productItemResponse.getServer().size() > 0) {
                        this.serverOptions = productItemResponse.getServer();
                        this.gameServerView.setVisibility(View.VISIBLE);
                        this.serverAdapter.setServerOptions(productItemResponse.getServer());
                    } else {
                        this.gameServerView.setVisibility(View.GONE);
                    }

                    // Ticket purchases skip the voucher lists entirely and go straight to binding
                    // the product.
                    if (this.purchase.getTicketModel() == null) {
                        List<PurchaseProductItemV2Model> forYouItems = new PurchaseProductItemV2Model().createSelectedModels(productItemResponse.getItems());
                        List<PurchaseProductItemV2Model> promoItems = new PurchaseProductItemV2Model().createAlternateSelectedModels(productItemResponse.getItems());
                        List<PurchaseProductItemV2Model> regularItems = new PurchaseProductItemV2Model().createUnselectedModels(productItemResponse.getItems());
                        // Layout managers are chosen from the list sizes before the items are
                        // added.
                        setupVoucherLayoutManagers(forYouItems, promoItems, regularItems);
                        forYouVoucherAdapter.addAll(forYouItems);
                        promoVoucherAdapter.addAll(promoItems);
                        regularVoucherAdapter.addAll(regularItems);

                        // An item restored from the purchase is selected by id in all three lists,
                        // and its payment methods are fetched.
                        if (this.purchase.getProductItem() != null) {
                            forYouVoucherAdapter.selectTelcoById(this.purchase.getProductItem().getId());
                            regularVoucherAdapter.selectTelcoById(this.purchase.getProductItem().getId());
                            promoVoucherAdapter.selectTelcoById(this.purchase.getProductItem().getId());
                            requestProductItem(this.purchase.getProductItem().getId());
                        }
                        updateVoucherListVisibility();
                    }
                    bindProductDetail(productItemResponse.toProduct());
                } else {
                    this.listener.onSearchQuery(productItemResponse.toProduct().getSlug());
                }
            }
        }
    }

    @Override
    public void showPersonalize(ProductPersonalizeResponse response) {
        dismissLoadingDialog();
        requestProductDetail(productId);
        if (response != null) {
            if (StringUtils.isNotEmpty(response.getGameId())) {
                this.gameId = response.getGameId();
                gameIdNumberField.setText(response.getGameId());
                gameIdAlphaNumericField.setText(response.getGameId());
            }
            if (StringUtils.isNotEmpty(response.getZoneId())) {
                this.gameZoneId = response.getZoneId();
                gameZoneIdField.setText(response.getZoneId());
            }
        }
    }

    @OnCheckedChanged(R.id.purchase_form_view_switch)
    public void onSwitchGift(boolean checked) {
        if (checked) {
            this.emailReceiptView.setVisibility(View.VISIBLE);
            this.inputAccountView.setVisibility(View.GONE);
            if (this.purchase.getProduct() != null) {
                if (this.purchase.getProduct().isVoucher()) {
                    this.gameEmailInputLayout.setVisibility(View.VISIBLE);
                } else
                    this.gameEmailInputLayout.setVisibility(View.GONE);
            }
        } else {
            this.emailReceiptField.getText().clear();
            this.emailReceiptView.setVisibility(View.GONE);
            this.inputAccountView.setVisibility(View.VISIBLE);
            this.gameEmailInputLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.purchase_text_view_promo_learn_more)
    public void onPromoAppliedClicked() {
        Intent goToDetailIntent = new Intent(getContext(), DetailPromoActivity.class);
        goToDetailIntent.putExtra("id.co.obrolia.extra_promotion_id", promotion.getId());
        goToDetailIntent.putExtra("id.co.obrolia.extra_product_id", product.getId());

        startActivity(goToDetailIntent);
    }

    private void scrollToPaymentMethod() {
        // Scrolls to the top edge of the payment method section.
        nestedScrollView.smoothScrollTo(0, paymentMethodLayout.getTop());
    }

    private void scrollToBottom() {
        nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Toggles only the list, not the surrounding payment layout.
     */
    private void setPaymentMethodVisibility(int visibility) {
        paymentMethodList.setVisibility(visibility);
    }
}
