/*
 * Runs the screen for buying a mobile operator product for a phone number, from number entry to
 * the payment inquiry. onViewCreated reads the arguments, sets up the phone field, four voucher
 * lists and the description WebView, then has the presenter load the product. A submitted number
 * is checked against the prefix list and sent to the presenter, and showTelcoProducts fills the
 * lists. Picking an item shows its description and then either a chain of dropdowns or its payment
 * channels. Fields such as phoneNumber, itemCode, isGift and paymentChannelCode carry the choices
 * into the inquiry request, and purchaseModel goes to the host listener on success.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.telco.PaymentChannelView;
import app.shop.telco.PurchaseTelcoView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.preference.Auth0Preference;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryRequest;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.MessageIdentity;
import id.co.obrolia.helper.view.PhoneNumberHelper;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.ViewHeightInterface;
import id.co.obrolia.page.shop.purchase_telco.adapter.NextLevelProductAdapter;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoModel;
import id.co.obrolia.page.shop.purchase_telco.model.PurchaseTelcoProductItemModel;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

import app.payment.ui.PurchasePaymentMethodAdapter;

import org.apache.commons.lang3.StringUtils;

import events.ViewHeightEvent;

import uy.PurchaseTelcoPresenter;
import uy.PurchaseTelcoPresenterView;

import app.telco.adapter.PurchaseTelcoAdapter;

import org.greenrobot.eventbus.Subscribe;

import app.animation2.ViewHeightAnimator;

/**
 * Acts as the presenter's view, as the callback target for item and payment-channel clicks, and as
 * the selection listener of every next-level dropdown. Presenter and adapter callbacks call
 * listener without a null check, so setListener must run before they can arrive.
 */
public class PurchaseTelcoFragment extends BaseFragment implements PurchaseTelcoPresenterView, PaymentChannelView, AdapterView.OnItemSelectedListener {

  @BindView(R.id.image_banner)
  ImageView imageBanner;
  @BindView(R.id.txt_countdown_limited_offer)
  TextView alvaNoCountdownText;
  @BindView(R.id.image_product)
  CircleImageView imageProduct;
  @BindView(R.id.text_product_name)
  TextView productNameText;
  @BindView(R.id.for_you_text)
  TextView forYouHeaderText;
  @BindView(R.id.promo_deal_text)
  TextView promoDealHeaderText;
  @BindView(R.id.regular_text)
  TextView regularHeaderText;
  @BindView(R.id.scrollView1)
  NestedScrollView nestedScrollView;
  @BindView(R.id.item_description)
  AdvancedWebView itemDescriptionWebView;
  @BindView(R.id.input_phone_number)
  EditText phoneNumberField;
  @BindView(R.id.button_submit_phone_number)
  TextView btnCheckPhone;
  @BindView(R.id.txt_eligible_number)
  TextView textEligibleNumber;
  @BindView(R.id.txt_error_number)
  TextView textErrorNumber;
  @BindView(R.id.product_view_container)
  ConstraintLayout formLayoutContainer;
  @BindView(R.id.constraintLayout_product_item)
  ConstraintLayout productItemLayout;
  @BindView(R.id.text_view_more)
  TextView textViewMore;
  @BindView(R.id.next_level_layout)
  LinearLayout nextLevelLayoutContainer;
  @BindView(R.id.constraintLayout_payment_method)
  ConstraintLayout paymentMethodLayoutContainer;
  @BindView(R.id.list_payment_method)
  RecyclerView paymentMethodList;
  @BindView(R.id.list_game_voucher_for_you)
  RecyclerView gameVoucherForYouList;
  @BindView(R.id.list_game_voucher_promo_deal)
  RecyclerView gameVoucherPromoList;
  @BindView(R.id.list_game_voucher_regular)
  RecyclerView gameVoucherRegularList;
  /**
   * Holds the limited-offer items, which showTelcoVouchers fills from the flash-sale list. Its
   * header visibility is not changed anywhere in this class.
   */
  @BindView(R.id.list_game_voucher_limited_offer)
  RecyclerView gameVoucherAlvaNoList;
  @BindView(R.id.text_input_phone_number)
  TextView inputPhoneNumberText;
  @BindView(R.id.limited_offer_title_section)
  ConstraintLayout alvaNoHeaderText;

  @BindString(R.string.purchase_message_not_telkomsel_operator_code)
  String notTelkomselOperatorCode;

  /**
   * The host that opens the payment page, shows loading and receives the finished purchase model.
   */
  private PurchaseTelcoView listener;
  private PurchaseTelcoPresenter presenter;
  private PurchasePaymentMethodAdapter paymentChannelAdapter;
  /**
   * All four adapters get this fragment as their callback owner, so a tap in any list reaches
   * onProductItemSelected.
   */
  private PurchaseTelcoAdapter forYouAdapter, limitedOfferAdapter, promoAdapter, regularAdapter;
  /**
   * Resolved from the application component when the fragment object is built, before any view
   * exists.
   */
  private Auth0Preference userPreferences = AppApplication.getAppComponent().getAuth0Preference();
  /**
   * Comes from the arguments and collects the product, the chosen telco item, the payment channel
   * and the inquiry result before it is handed to the listener. setupPhoneField reads it without a
   * check, so the arguments must carry it.
   */
  private PurchaseTelcoModel purchaseModel;

  private CredentialManager sessionHelper;

  // Accepted Telkomsel number prefixes, local and international form
  private String phonePrefixes = "0811,0812,0813,0821,0822,0823,0852,0851,0853" +
      ",+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";
  /**
   * The last number sent to the presenter, in the form it was typed. onSubmitPhone compares it
   * with the field to decide whether to query again, and showErrorMessage nulls it so the next
   * submit always queries.
   */
  private String phoneNumber;
  /**
   * The last product response. While it is null, a submit of the same number still goes to the
   * presenter.
   */
  private ProductTelcoResponse telcoResponse;
  /**
   * Starts as the argument value and is replaced in bindProduct. It is used to load the product,
   * to submit the number and to open the payment page.
   */
  private String productId;
  /**
   * Always the product id, never the slug. It is sent as the product id of the inquiry.
   */
  private String productCode;
  /**
   * Set only by onPaymentChannelClicked and read when the inquiry is built.
   */
  private String paymentChannelCode;

  /**
   * Personalized-offer flag of the final chosen item. When it is true, onInquirySuccess also
   * stores the phone number on the model.
   */
  private boolean isGift = false;
  private int nextLevelSelectCount = 0;
  /**
   * Bid of the final chosen item, that is, one with no further levels. It is sent in the inquiry
   * and stored on the model.
   */
  private String itemCode;
  /**
   * Full content height of the description as last reported. onViewMore expands to it.
   */
  private int descriptionHeight = 0;
  private boolean descriptionExpanded = false;

  /**
   * Built in setupVoucherLists. updateLayoutManagers replaces these with vertical one-column grids
   * for lists with fewer than two items.
   */
  GridLayoutManager forYouLayoutManager;
  GridLayoutManager promoLayoutManager;
  GridLayoutManager regularLayoutManager;
  GridLayoutManager limitedOfferLayoutManager;

  // Items of view type 11 take one column, every other item spans the full row
  private GridLayoutManager.SpanSizeLookup regularSpanLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override public int getSpanSize(int position) {
      return regularAdapter.getItemViewType(position) == 11 ? 1 : 2;
    }
  };

  /**
   * Uses the same rule as the regular list: in a two-span horizontal grid a type-11 item fills one
   * of the two rows, and any other item fills both.
   */
  private GridLayoutManager.SpanSizeLookup promoSpanLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override public int getSpanSize(int position) {
      return promoAdapter.getItemViewType(position) == 11 ? 1 : 2;
    }
  };

  private GridLayoutManager.SpanSizeLookup forYouSpanLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override public int getSpanSize(int position) {
      return forYouAdapter.getItemViewType(position) == 11 ? 1 : 2;
    }
  };

  private GridLayoutManager.SpanSizeLookup limitedOfferSpanLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override public int getSpanSize(int position) {
      return limitedOfferAdapter.getItemViewType(position) == 11 ? 1 : 2;
    }
  };

  @Override
  protected int getContentViewResource() {
    return R.layout.fragment_purchase_telco_new;
  }

  /**
   * Called by the presenter. It hides only the eligibility label and leaves the error text alone.
   */
  @Override public void hideEligibleText() {
    setEligibleTextVisibility(View.GONE);
  }

  /**
   * Returns the fragment so creation and listener setup can be chained.
   */
  public PurchaseTelcoFragment setListener(PurchaseTelcoView listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Created once per fragment. It must exist before setupPhoneField, which asks it whether the
   * session is valid.
   */
  private void initSessionHelper() {
    if (sessionHelper == null) {
      sessionHelper = new CredentialManager(getActivity());
    }
  }

  /**
   * Without arguments, productId and purchaseModel stay null.
   */
  private void initArgs() {
    if (getArguments() == null) return;
    productId = getArguments().getString("id.co.obrolia.extra_product_id");
    purchaseModel = (PurchaseTelcoModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
  }

  /**
   * The order matters. The phone field needs purchaseModel and the session helper, the lists must
   * exist before product data can be shown, and the presenter must be built before fetchProduct
   * uses it. The description stays hidden until an item is chosen.
   */
  private void initView() {
    setupPhoneField();
    setupVoucherLists();
    setupWebView();
    setWebViewVisibility(View.GONE);
    initPresenter();
    fetchProduct();
  }

  /**
   * The three main lists are horizontal grids with two spans. The limited-offer list has one span.
   * Each grid gets its span lookup, and each list gets its own adapter.
   */
  private void setupVoucherLists() {
    forYouLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
    forYouLayoutManager.setSpanSizeLookup(forYouSpanLookup);
    promoLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
    promoLayoutManager.setSpanSizeLookup(promoSpanLookup);
    regularLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 2, false);
    regularLayoutManager.setSpanSizeLookup(regularSpanLookup);
    limitedOfferLayoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(getContext(), 1, false);
    limitedOfferLayoutManager.setSpanSizeLookup(limitedOfferSpanLookup);

    regularAdapter = new PurchaseTelcoAdapter(getContext(), this);
    promoAdapter = new PurchaseTelcoAdapter(getContext(), this);
    forYouAdapter = new PurchaseTelcoAdapter(getContext(), this);
    limitedOfferAdapter = new PurchaseTelcoAdapter(getContext(), this);

    gameVoucherForYouList.setAdapter(forYouAdapter);
    gameVoucherForYouList.setLayoutManager(forYouLayoutManager);

    gameVoucherPromoList.setAdapter(promoAdapter);
    gameVoucherPromoList.setLayoutManager(promoLayoutManager);

    gameVoucherRegularList.setAdapter(regularAdapter);
    gameVoucherRegularList.setLayoutManager(regularLayoutManager);

    gameVoucherAlvaNoList.setAdapter(limitedOfferAdapter);
    gameVoucherAlvaNoList.setLayoutManager(limitedOfferLayoutManager);
  }

  /**
   * Runs from initView and again on every loadItemDescription, so clients, the touch listener and
   * the script bridge are registered anew each time. Because shouldOverrideUrlLoading returns
   * true, link taps inside the description never navigate. The touch listener consumes every event
   * before the WebView sees it.
   */
  private void setupWebView() {
    itemDescriptionWebView.setWebChromeClient(new WebChromeClient());
    itemDescriptionWebView.setBackgroundColor(Color.TRANSPARENT);
    itemDescriptionWebView.setLayerType(View.LAYER_TYPE_NONE, null);
    // Passing true also clears the cached files on disk, not only the in-memory cache.
    itemDescriptionWebView.clearCache(true);
    itemDescriptionWebView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        // Runs in the loaded page and passes its full scroll height to the object registered as
        // AndroidFunction.
        String javascript = "javascript:AndroidFunction.getViewHeight(document.body.scrollHeight)";
        view.loadUrl(javascript);
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
      }
    });

    itemDescriptionWebView.setOnTouchListener((v, event) -> PurchaseTelcoFragment.consumeTouch(v, event));
    itemDescriptionWebView.addJavascriptInterface(new ViewHeightInterface(getContext()), "AndroidFunction");
  }

  private void initPresenter() {
    if (presenter == null) {
      presenter = new PurchaseTelcoPresenter(this);
    }
  }

  /**
   * The presenter calls this once a number is accepted. It resets the screen to the list state:
   * form and items shown, description, dropdowns and payment hidden. If the for-you, promo and
   * regular lists are all empty, the listener opens the payment page. Limited-offer items do not
   * count toward that check.
   */
  @Override
  public void showTelcoProducts(ProductTelcoResponse data) {
    textErrorNumber.setVisibility(View.GONE);
    setEligibleTextVisibility(View.VISIBLE);
    telcoResponse = data;
    setFormVisibility(View.VISIBLE);
    setProductItemVisibility(View.VISIBLE);
    setDescriptionVisibility(View.GONE);
    setNextLevelVisibility(View.GONE);
    setPaymentLayoutVisibility(View.GONE);
    // Posted rather than called directly, so the scroll measures the layout that results from the
    // visibility changes above.
    scrollToBottomAfterLayout();
    showTelcoVouchers(data);

    if (data.getForYou().isEmpty() && data.getPromo().isEmpty() && data.getRegular().isEmpty()) {
      listener.openPaymentPage(productId);
    }
  }

  @Override
  public void onInquirySuccess(TransactionTelcoInquiryResponse data) {
    // Copies onto the model the inquiry result, the chosen item code and the gift flag that were
    // set when the item with payment channels was reached.
    purchaseModel.setInquiryResponse(data);
    purchaseModel.setBidDigicore(itemCode);
    purchaseModel.setPersonalizedOffer(isGift);
    if (isGift) {
      purchaseModel.setPaymentPhoneNumber(phoneNumber);
    }
    listener.showPurchaseSuccess(purchaseModel);
  }

  /**
   * Called by a voucher adapter when a card is tapped. The item is stored on the model and its
   * description is loaded. If it has next levels, a first dropdown is built. Otherwise the item
   * itself is final, and its payment channels are shown when it has any.
   */
  @Override
  public void onProductItemSelected(PurchaseTelcoProductItemModel model) {
    purchaseModel.setProductTelco(model.getProductTelco());
    setFormVisibility(View.VISIBLE);
    setProductItemVisibility(View.VISIBLE);
    setDescriptionVisibility(View.VISIBLE);
    setNextLevelVisibility(View.VISIBLE);
    setPaymentLayoutVisibility(View.GONE);
    setPaymentListVisibility(View.GONE);
    loadItemDescription(model.getProductTelco().getDescription());
    if (model.getProductTelco().getNextLevel() != null && model.getProductTelco().getNextLevel().size() > 0) {
      // Removes any dropdown chain and payment section left from an earlier item, so the new chain
      // starts from this item.
      clearNextLevelSpinners();
      addNextLevelSpinner(model.getProductTelco().getNextLevel());
    } else {
      clearNextLevelSpinners();
      if (model.getProductTelco().getPaymentChannel() != null) {
        itemCode = model.getProductTelco().getBid();
        isGift = model.getProductTelco().isPersonalizedOffer();
        showPaymentChannels(model.getProductTelco().getPaymentChannel());
      }
    }
    scrollToBottomAfterLayout();
  }

  /**
   * A product under maintenance skips the form and goes straight to the payment page, using its
   * slug.
   */
  @Override public void onProductLoaded(ProductResponse.Product data) {
    if (data.isMaintenance()) {
      listener.openPaymentPage(data.getSlug());
    } else {
      bindProduct(data);
    }
  }

  private void bindProduct(ProductResponse.Product product) {
    if (product != null) {
      ImageLoader.loadUrl(getContext(), product.getImageBanner(), imageBanner);
      ImageLoader.loadUrl(getContext(), product.getImage(), imageProduct);
      productNameText.setText(product.getName());
      // The slug is preferred. If the slug is null, the id is used, so later loads and submits
      // fall back to the id.
      productId = product.getSlug() != null ? product.getSlug() : product.getId();
      productCode = product.getId();
      purchaseModel.setProduct(product);
    }
  }

  /**
   * Builds four item lists from the response and shows a section's header and list only when it
   * has items. addAll appends, so callers must clear the adapters first, as onSubmitPhone does
   * before it queries again. Sections shown earlier are not hidden here.
   */
  private void showTelcoVouchers(ProductTelcoResponse data) {
    if (data != null) {
      List<PurchaseTelcoProductItemModel> forYouResponse = new PurchaseTelcoProductItemModel().createForYouItems(data);
      List<PurchaseTelcoProductItemModel> promoResponse = new PurchaseTelcoProductItemModel().createPromoItems(data);
      List<PurchaseTelcoProductItemModel> regularResponse = new PurchaseTelcoProductItemModel().createOtherItems(data);
      List<PurchaseTelcoProductItemModel> limitedResponse = new PurchaseTelcoProductItemModel().createFlashSaleItems(data);

      // Chosen before items are added, so a short list is laid out vertically from the start.
      updateLayoutManagers(forYouResponse, promoResponse, regularResponse);
      if (forYouResponse.size() > 0) {
        forYouHeaderText.setVisibility(View.VISIBLE);
        gameVoucherForYouList.setVisibility(View.VISIBLE);
        forYouAdapter.addAll(forYouResponse);
      }
      if (promoResponse.size() > 0) {
        promoDealHeaderText.setVisibility(View.VISIBLE);
        gameVoucherPromoList.setVisibility(View.VISIBLE);
        promoAdapter.addAll(promoResponse);
      }
      if (regularResponse.size() > 0) {
        regularHeaderText.setVisibility(View.VISIBLE);
        gameVoucherRegularList.setVisibility(View.VISIBLE);
        regularAdapter.addAll(regularResponse);
      }
      limitedOfferAdapter.addAll(limitedResponse);
    }
  }

  /**
   * A list with zero or one item gets a vertical grid with one column, and a longer list keeps its
   * two-row horizontal grid. For example, a promo list of 1 item stacks vertically, while 3 items
   * scroll sideways. The new managers get no span lookup, so every item takes the single column.
   */
  private void updateLayoutManagers(List<PurchaseTelcoProductItemModel> forYouResponse, List<PurchaseTelcoProductItemModel> promoResponse, List<PurchaseTelcoProductItemModel> regularResponse) {
    if (promoResponse.size() < 2) {
      promoLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
    }
    if (forYouResponse.size() < 2) {
      forYouLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
    }

    if (regularResponse.size() < 2) {
      regularLayoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 1, false);
    }

    gameVoucherForYouList.setLayoutManager(forYouLayoutManager);
    gameVoucherPromoList.setLayoutManager(promoLayoutManager);
    gameVoucherRegularList.setLayoutManager(regularLayoutManager);
  }

  private void scrollToBottom() {
    nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
  }

  private void setEligibleTextVisibility(int visibility) {
    textEligibleNumber.setVisibility(visibility);
  }

  private void setFormVisibility(int visibility) {
    formLayoutContainer.setVisibility(visibility);
  }

  /**
   * The "view more" link follows this visibility only while it is already visible. Showing the
   * description never brings back a hidden link, because only adjustDescriptionHeight decides
   * that.
   */
  private void setDescriptionVisibility(int visibility) {
    itemDescriptionWebView.setVisibility(visibility);
    if (textViewMore.getVisibility() == View.VISIBLE) {
      textViewMore.setVisibility(visibility);
    }
  }

  private void setWebViewVisibility(int visibility) {
    itemDescriptionWebView.setVisibility(visibility);
  }

  private void setNextLevelVisibility(int visibility) {
    nextLevelLayoutContainer.setVisibility(visibility);
  }

  private void setPaymentListVisibility(int visibility) {
    paymentMethodList.setVisibility(visibility);
  }

  private void setPaymentLayoutVisibility(int visibility) {
    paymentMethodLayoutContainer.setVisibility(visibility);
  }

  private void setProductItemVisibility(int visibility) {
    productItemLayout.setVisibility(visibility);
  }

  private void setCheckButtonVisibility(int visibility) {
    btnCheckPhone.setVisibility(visibility);
  }

  /**
   * Also hides the payment section, because its channels belonged to the chain being removed.
   */
  private void clearNextLevelSpinners() {
    if (nextLevelLayoutContainer.getChildCount() > 0) {
      nextLevelLayoutContainer.removeAllViews();
    }
    setPaymentLayoutVisibility(View.GONE);
    setPaymentListVisibility(View.GONE);
  }

  private void clearVoucherLists() {
    forYouAdapter.clear();
    promoAdapter.clear();
    regularAdapter.clear();
    limitedOfferAdapter.clear();
  }

  /**
   * The result comes back through onProductLoaded.
   */
  private void fetchProduct() {
    presenter.loadProduct(productId);
  }

  /**
   * Inflates a dropdown row without attaching it, then appends it to the container, so levels
   * stack in the order they are chosen. Each dropdown reports to this fragment's onItemSelected.
   * Whether items show descriptions comes from BaseConfig.
   */
  private void addNextLevelSpinner(List<ProductTelcoResponse.ProductTelco> nextLevel) {
    View nextLevelView = LayoutInflater.from(getContext()).inflate(R.layout.component_next_level_product_telco_spinner, nextLevelLayoutContainer, false);

    TextView titleText = nextLevelView.findViewById(R.id.spinner_title);

    Spinner spinner = nextLevelView.findViewById(R.id.spinner_section);
    NextLevelProductAdapter adapter = new NextLevelProductAdapter(getContext(), BaseConfig.isShowTelcoDropdownDescription());
    spinner.setAdapter(adapter);
    adapter.addProducts(nextLevel);

    spinner.setOnItemSelectedListener(this);

    nextLevelLayoutContainer.addView(nextLevelView);
  }

  /**
   * Collapses the state only when the link is showing, because only then can it be expanded. The
   * asset base URL lets the relative font URL in the wrapper load from the app assets.
   */
  private void loadItemDescription(String description) {
    if (textViewMore.getVisibility() == View.VISIBLE) {
      descriptionExpanded = false;
      textViewMore.setText(R.string.esport_label_view_more);
    }
    setupWebView();
    String html = wrapDescriptionHtml(description);
    itemDescriptionWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
  }

  @Override
  public void showErrorMessage(String message) {
    // Clearing the number sends the next submit down the fresh-query path, and the button comes
    // back so the user can retry.
    phoneNumber = null;
    setCheckButtonVisibility(View.VISIBLE);
    textErrorNumber.setVisibility(View.VISIBLE);
    textErrorNumber.setText(MessageIdentity.passThrough(message));
  }

  /**
   * Builds a new adapter each time, so channels from an earlier item are not kept.
   */
  private void showPaymentChannels(List<PaymentMethodResponse.PaymentChannel> paymentChannel) {
    setPaymentLayoutVisibility(View.VISIBLE);
    setPaymentListVisibility(View.VISIBLE);
    setupPaymentList();
    paymentChannelAdapter.loadPurchasePayments(paymentChannel);
  }

  private void setupPaymentList() {
    paymentChannelAdapter = new PurchasePaymentMethodAdapter(getContext(), this);
    paymentMethodList.setAdapter(paymentChannelAdapter);
    paymentMethodList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
  }

  /**
   * With a valid session, the field is filled from the stored number, or left empty when none is
   * stored. The text is set before the watcher is added, so prefilling does not trigger it. A
   * gifting purchase gets a different label.
   */
  private void setupPhoneField() {
    if (sessionHelper.hasValidSession()) {
      String phoneNumber = StringUtils.isNotEmpty(userPreferences.getUserPhoneNumber()) ? userPreferences.getUserPhoneNumber() : "";
      phoneNumberField.setText(phoneNumber);
    }

    if (StringUtils.isNotEmpty(phoneNumberField.getText())) {
      setCheckButtonVisibility(View.VISIBLE);
    }

    if (purchaseModel.isFlagGifting()) {
      inputPhoneNumberText.setText(ContentHelper.getTranslation("purchase_label_payment_phone_gift"));
    }

    phoneNumberField.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Any edit hides the products, because they were loaded for the previous number. The button
      // needs at least three characters: "08" hides it, while "081" shows it and hides the
      // eligibility label.
      @Override public void afterTextChanged(Editable s) {
        String msisdn = s.toString();
        setFormVisibility(View.GONE);
        setProductItemVisibility(View.GONE);
        if (StringUtils.isEmpty(msisdn)) {
          setCheckButtonVisibility(View.GONE);
        } else if (msisdn.length() < 3) {
          setCheckButtonVisibility(View.GONE);
        } else {
          setCheckButtonVisibility(View.VISIBLE);
          setEligibleTextVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Only the international form goes to the presenter. The typed form stays in phoneNumber for
   * comparison.
   */
  private void checkPhoneNumber(String number) {
    String internationalPhoneNumber = PhoneNumberHelper.toInternationalNumber(number);
    presenter.submitPhoneNumber(productId, internationalPhoneNumber);
  }

  /**
   * The prefix check runs on the raw field text. A passing number takes one of three paths. If
   * nothing has been submitted yet, it is queried. If the number changed or no products have
   * loaded yet, the lists and dropdowns are cleared and it is queried again. If it is the same
   * number and products are loaded, the list state is restored with selections cleared and no new
   * query. The button is hidden after any passing number.
   */
  @OnClick
  void onSubmitPhone() {
    if (!PhoneNumberOperatorDetector.isTelkomselNumber(phonePrefixes, phoneNumberField.getText().toString())) {
      setCheckButtonVisibility(View.VISIBLE);
      textErrorNumber.setVisibility(View.VISIBLE);
      textErrorNumber.setText(R.string.purchase_message_field_must_be_telkomsel_number);
    } else {
      if (StringUtils.isNotEmpty(phoneNumber)) {
        boolean areOperatorNumbersEqual = StringUtils.equals(phoneNumber, phoneNumberField.getText().toString());
        if (!areOperatorNumbersEqual || telcoResponse == null) {
          clearNextLevelSpinners();
          clearVoucherLists();
          phoneNumber = phoneNumberField.getText().toString();
          checkPhoneNumber(phoneNumber);
        } else {
          setFormVisibility(View.VISIBLE);
          setProductItemVisibility(View.VISIBLE);
          forYouAdapter.clearSelection();
          promoAdapter.clearSelection();
          regularAdapter.clearSelection();
          limitedOfferAdapter.clearSelection();
          setEligibleTextVisibility(View.VISIBLE);
          setWebViewVisibility(View.GONE);
          setNextLevelVisibility(View.GONE);
          setPaymentLayoutVisibility(View.GONE);
          setPaymentListVisibility(View.GONE);
          scrollToBottomAfterLayout();
        }
      } else {
        phoneNumber = phoneNumberField.getText().toString();
        checkPhoneNumber(phoneNumber);
      }
      setCheckButtonVisibility(View.GONE);
    }
  }

  /**
   * The presenter calls this while the inquiry is in flight.
   */
  @Override public void onPaymentProcessing() {
    listener.showLoading();
  }

  /**
   * The event bus is enabled first so height events can arrive. The session helper and the
   * arguments must be ready before initView reads them.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setEventBusEnabled(true);
    initSessionHelper();
    initArgs();
    initView();
  }

  /**
   * The request is built entirely from earlier state: productCode from bindProduct, itemCode from
   * the final item, paymentChannelCode from the last channel click, phoneNumber from the last
   * submit, and the gifting and chat fields from purchaseModel.
   */
  @Override
  public void onPaymentChannelSelected(PaymentMethodResponse.PaymentChannel paymentChannel) {
    TransactionTelcoInquiryRequest inquiryRequest = new TransactionTelcoInquiryRequest();
    inquiryRequest.setProductId(productCode);
    inquiryRequest.setBidDigicore(itemCode);
    inquiryRequest.setPaymentId(paymentChannelCode);
    inquiryRequest.setPhoneNumberTelco(phoneNumber);
    inquiryRequest.setUserIdGifting(purchaseModel.getUserIdGifting());
    inquiryRequest.setFlagGifting(purchaseModel.isFlagGifting());
    inquiryRequest.setChatChannelId(purchaseModel.getChatChannelId());
    inquiryRequest.setChatRoomId(purchaseModel.getChatRoomId());

    presenter.submitInquiry(inquiryRequest);
  }

  /**
   * Stores the tapped channel on the model and keeps its value for the inquiry request.
   */
  @Override
  public void onPaymentChannelClicked(PaymentMethodResponse.PaymentChannel paymentChannel) {
    purchaseModel.setPaymentChannel(paymentChannel);
    paymentChannelCode = paymentChannel.getPaymentChannelValue();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Releases the WebView before the fragment itself is destroyed.
   */
  @Override
  public void onDestroy() {
    itemDescriptionWebView.onDestroy();
    super.onDestroy();
  }

  /**
   * Only delivered while the event bus is enabled, which onViewCreated turns on. Returning false
   * cancels the pending draw of the WebView's tree. The listener removes itself on its first call
   * and applies the height only when it is non-zero.
   */
  @Subscribe
  public void onGetWebFullHeight(ViewHeightEvent viewHeightEvent) {
    // Captured as a final local so the pre-draw listener can read it later.
    final float height = viewHeightEvent.getHeight();
    itemDescriptionWebView.getViewTreeObserver().addOnPreDrawListener(
        new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            if (height != 0) {
              // The float is truncated, so 350.7 becomes 350.
              adjustDescriptionHeight((int) height);
            }
            itemDescriptionWebView.getViewTreeObserver().removeOnPreDrawListener(this);
            return false;
          }
        });
  }

  /**
   * Heights at or above the _120sdp size clamp the WebView to that size, set side margins, anchor
   * it below the product item and show "view more". Smaller heights wrap the content and hide the
   * link. For example, if _120sdp resolves to 240 px, 600 is clamped to 240 with the link shown,
   * and 180 just wraps.
   */
  private void adjustDescriptionHeight(int height) {
    descriptionHeight = height;
    if (height >= getActivity().getResources().getDimensionPixelSize(R.dimen._120sdp)) {
      ConstraintLayout.LayoutParams webViewLayoutParams = (ConstraintLayout.LayoutParams) itemDescriptionWebView.getLayoutParams();
      webViewLayoutParams.setMarginEnd(getActivity().getResources().getDimensionPixelSize(R.dimen._10sdp));
      webViewLayoutParams.setMarginStart(getActivity().getResources().getDimensionPixelSize(R.dimen._10sdp));
      webViewLayoutParams.topToBottom = productItemLayout.getId();
      webViewLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
      webViewLayoutParams.height = getActivity().getResources().getDimensionPixelSize(R.dimen._120sdp);
      itemDescriptionWebView.requestLayout();
      textViewMore.setVisibility(View.VISIBLE);
    } else {
      itemDescriptionWebView.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
      itemDescriptionWebView.requestLayout();
      textViewMore.setVisibility(View.GONE);
    }
  }

  /**
   * Position 0 never counts as a choice. An item with further levels adds another dropdown below
   * the current ones. An item without them is final: its bid and gift flag are stored and its
   * payment channels are shown.
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    ProductTelcoResponse.ProductTelco selectedItem = (ProductTelcoResponse.ProductTelco) parent.getSelectedItem();
    if (position != 0 && selectedItem != null) {
      if (selectedItem.getNextLevel() != null && selectedItem.getNextLevel().size() > 0) {
        addNextLevelSpinner(selectedItem.getNextLevel());
        nextLevelSelectCount++;
      } else {
        if (selectedItem.getPaymentChannel() != null) {
          itemCode = selectedItem.getBid();
          isGift = selectedItem.isPersonalizedOffer();
          showPaymentChannels(selectedItem.getPaymentChannel());
        }
      }
      scrollToBottomAfterLayout();
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The WebView is resumed here but not paused in onPause.
    itemDescriptionWebView.onResume();
  }

  /**
   * Each tap toggles between the clamped _120sdp height and the full height plus 20, so content
   * measured at 600 expands to 620. The label is switched to match.
   */
  @OnClick
  public void onViewMore() {
    if (descriptionExpanded) {
      ViewHeightAnimator.animateHeight(itemDescriptionWebView, 500, getActivity().getResources().getDimensionPixelSize(R.dimen._120sdp));
      descriptionExpanded = false;
      textViewMore.setText(R.string.esport_label_view_more);
    } else {
      ViewHeightAnimator.animateHeight(itemDescriptionWebView, 500, descriptionHeight + 20);
      descriptionExpanded = true;
      textViewMore.setText(R.string.esport_label_view_less);
    }
  }

  /**
   * Returning true marks every touch as handled.
   */
  private static boolean consumeTouch(View v, MotionEvent e) {
    return true;
  }

  private void scrollToBottomAfterLayout() {
    // The Handler is created on the calling thread's looper, so the scroll runs after the layout
    // pass already queued on that thread.
    new Handler().post(this::scrollToBottom);
  }

  /**
   * Wraps the description in a page that loads the bundled font and forces white, left-aligned
   * 16px text. It also caps every element at full width and scales images to the width.
   */
  private String wrapDescriptionHtml(String html) {
    String beginning = "<html><head><style type=\"text/css\">@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}" +
        "body { font-family: \"regular\" !important; color: white !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }" +
        "* { max-width: 100% !important; padding: none !important; }" +
        "img { width: 100%; height: auto }" +
        "ul { list-style-type: circle; }" +
        "ul ul { list-style-type: square; }</style></head><body>";
    String ending = "</body></html>";
    return beginning + html + ending;
  }
}
