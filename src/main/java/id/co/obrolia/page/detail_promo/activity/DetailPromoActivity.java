/*
 * Shows one promotion and its linked product, then lets the user either start a purchase or return
 * the product id to the caller. The promotion id and product id come from intent extras. onCreate
 * reads them and asks the presenter for the promotion, and only onPromotionLoaded asks for the
 * product, so the two loads always run in that order. The presenter reports back through
 * onLoading, onPromotionLoaded, onPromotionNotFound and onProductLoaded. A boolean deeplink extra
 * decides the button's label, style and action, and the web view that renders the promotion's HTML
 * is driven by the activity lifecycle.
 */
package id.co.obrolia.page.detail_promo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.promotion.PromotionResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import im.delight.android.webview.AdvancedWebView;

import org.apache.commons.lang3.StringUtils;

import promo.DetailPromoView;
import promo.PromotionPresenter;

public class DetailPromoActivity extends BaseActivity implements DetailPromoView{

    /**
     * These view fields have no access modifier so that the binding class in the same package can
     * assign and clear them; renaming one means changing that class as well.
     */
    @BindView(R.id.parent_layout) View parentLayout;
    @BindView(R.id.image_detail_promo) ImageView promoImage;
    @BindView(R.id.text_detail_promo_description) TextView promoDescriptionText;
    @BindView(R.id.text_detail_promo_detail) TextView promoDetailText;
    @BindView(R.id.web_detail_promo_description) AdvancedWebView promoDescriptionWebView;
    @BindView(R.id.tvAppBarTitle) TextView appBarTitleText;
    @BindView(R.id.product_icon) ImageView productIcon;
    @BindView(R.id.product_name) TextView productName;
    @BindView(R.id.promo_title) TextView promoTitle;
    @BindView(R.id.shimmer_promo) ShimmerFrameLayout promoShimmer;
    @BindView(R.id.button_get_promo) Button promoButton;
    @BindView(R.id.content_view) ConstraintLayout contentView;

    /**
     * Created lazily by ensurePresenter, so it stays null when no promotion id extra arrived;
     * onDestroy checks for null before clearing its disposables.
     */
    private PromotionPresenter presenter;
    /**
     * Set when the promotion loads; sharing does nothing until then.
     */
    private PromotionResponse promotion;
    /**
     * Set only in onProductLoaded. The deeplink path of doGetPromo reads its id and product type,
     * so that path depends on the product having loaded first.
     */
    private ProductItemResponse productItem;
    /**
     * Both ids come from the launching intent and are reused for the share link and for the result
     * sent back to the caller.
     */
    private String promotionId;
    private String productId;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_detail_promo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The promotion request starts inside readIntentExtras, before initView sets up the web
        // view and the button styling.
        showNavigationBackButton();
        readIntentExtras();
        initView();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        // The web view is resumed after the activity and paused before it, following the order of
        // the activity's own lifecycle calls.
        promoDescriptionWebView.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        promoDescriptionWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and the presenter's disposables are cleared before
        // super.onDestroy runs.
        promoDescriptionWebView.onDestroy();
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every other item falls through to the base class.
        if (item.getItemId() == R.id.navigation_share) {
            shareDetailPromo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareDetailPromo() {
        // Without a loaded promotion, the share action does nothing.
        if (promotion != null) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // A promotion with no content contributes an empty subtitle instead of failing.
            String promoTitle = promotion.getContent() != null ? promotion.getContent().getSubTitle() : "";
            // The link is the configured share prefix followed by promotionId, a slash and
            // productId. The text is the title, a dash and the subtitle, then a blank line and the
            // link; with an empty title it is only the subtitle, a blank line and the link.
            // Example: title A, subtitle B and ids 5 and 9 give "A - B", a blank line, and the
            // prefix plus "5/9".
            String promotionLink = BaseConfig.linkSharePromotion() + promotionId + "/" + productId;
            String sharingText = StringUtils.isNotEmpty(promotion.getTitle()) ? promotion.getTitle() + " - " + promoTitle + "\n\n" + promotionLink : promoTitle + "\n\n" + promotionLink;
            intent.putExtra(android.content.Intent.EXTRA_TEXT, sharingText);
            startActivity(Intent.createChooser(intent, getString(R.string.navigation_share)));
        }
    }

    private void readIntentExtras() {
        // Only the promotion id extra is checked. Without it nothing is loaded; the product id is
        // read alongside it and is null if that extra is absent.
        if (getIntent().hasExtra("id.co.obrolia.extra_promotion_id")) {
            promotionId = getIntent().getStringExtra("id.co.obrolia.extra_promotion_id");
            productId = getIntent().getStringExtra("id.co.obrolia.extra_product_id");
            loadPromotion(promotionId);
        }
    }

    /**
     * Wraps the promotion's HTML in a page whose stylesheet sets the font, text colour, full-width
     * images, table borders and iframe size. Renaming the colour properties in the description
     * turns inline colour styles into unknown CSS properties, which browsers ignore, so the
     * stylesheet's colours apply.
     */
    private String buildHtmlDescription(String description) {
        String head = "<head><style type=\"text/css\">@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}" +
                "body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }" +
                "img { width: 100%; height: auto; } table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } iframe { width: 100% !important; height: 250px !important; }" +
                "</style></head>";

        // The two replaces run in sequence. For example, "background-color:red" first becomes
        // "background-color-x:red", then "background-color-x-x:red", while "color:red" becomes
        // "color-x:red".
        String htmlString = "<html>" + head + "<body>" + description.replace("background-color", "background-color-x").replace("color", "color-x") + "</body></html>";
        return htmlString;
    }

    /**
     * Lazily creates the presenter so that both load paths share one instance.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new PromotionPresenter(this);
        }
    }

    private void loadPromotion(String promotionId) {
        ensurePresenter();
        presenter.getPromotionDetail(promotionId);
    }

    private void initView() {

        // A default WebChromeClient is attached, the background is made transparent so the page
        // sits on the screen's own background, and the cache, including disk files, is cleared
        // before content loads.
        promoDescriptionWebView.setWebChromeClient(new WebChromeClient());
        promoDescriptionWebView.setBackgroundColor(Color.TRANSPARENT);
        promoDescriptionWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        promoDescriptionWebView.clearCache(true);

        //Set title
        appBarTitleText.setText(ContentHelper.getTranslation("detail_promo_label"));

        // The deeplink extra, false by default, selects the get-promo label on a red background;
        // otherwise the button reads as close with an outline style. doGetPromo checks the same
        // extra, so the label and the action stay consistent.
        if (getIntent().getBooleanExtra("id.co.obrolia.extra_deeplink", false)) {
            promoButton.setText(ContentHelper.getTranslation("detail_promo_label_get_promo"));
            promoButton.setBackgroundResource(R.drawable.bg_button_red);
        } else {
            promoButton.setText(ContentHelper.getTranslation("close"));
            promoButton.setBackgroundResource(R.drawable.bg_button_white_outline);
        }
    }

    @Override
    public void onLoading(boolean isLoading) {

        // The shimmer placeholder runs and is visible only while the presenter reports loading.
        if (isLoading) {
            promoShimmer.startShimmer();
            promoShimmer.setVisibility(View.VISIBLE);
        } else {
            promoShimmer.stopShimmer();
            promoShimmer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPromotionLoaded(PromotionResponse promotionDetail) {
        this.promotion = promotionDetail;
        promoTitle.setText(promotionDetail.getTitle());

        // The image, description, HTML body and end date are filled only when the promotion has
        // detail content and that content is present; otherwise the whole content block is hidden
        // and only the title remains.
        if (promotionDetail.isHaveDetailPromo() && promotionDetail.getContent() != null) {
            ImageLoader.loadUrl(this, promotionDetail.getContent().getMobileImage(), promoImage);
            promoDescriptionText.setText(promotionDetail.getContent().getSubDesc());
            // The HTML is loaded from a string with UTF-8 encoding rather than from a URL.
            promoDescriptionWebView.loadDataWithBaseURL(null, buildHtmlDescription(promotionDetail.getContent().getContent()), "text/html", "utf-8", null);
            // The translated template is formatted with the end date as day, month and year.
            String endValid = String.format(ContentHelper.getTranslation("detail_promo_label_valid_date"), DateFormatter.formatDateToDayMonthYear(promotionDetail.getEndValid()));
            promoDetailText.setText(endValid);
        } else {
            contentView.setVisibility(View.GONE);
        }

        //load product
        ensurePresenter();
        // The product request is made once the promotion has loaded, even when its detail content
        // was hidden; a promotion that is not found never reaches this point.
        presenter.getProductDetail(productId);
    }

    @Override
    public void onPromotionNotFound() {
        // This screen finishes before the not-found screen starts, so back navigation from there
        // does not return here.
        finish();
        startActivity(new Intent(this, ErrorNotFoundActivity.class));
    }

    @Override
    public void onProductLoaded(ProductItemResponse productItemResponse) {
        this.productItem = productItemResponse;
        // The parent layout is made visible here, after the product load, which is the second of
        // the two requests.
        parentLayout.setVisibility(View.VISIBLE);
        productName.setText(productItemResponse.toProduct().getName());
        ImageLoader.loadUrl(this, productItemResponse.toProduct().getImage(), productIcon);
    }

    @OnClick(R.id.button_get_promo)
    public void doGetPromo() {
        // Deeplink launches start a purchase for the loaded product with request code 107.
        // Otherwise the product id is returned to the caller with result code 207 and this screen
        // closes.
        if (getIntent().getBooleanExtra("id.co.obrolia.extra_deeplink", false)) {
            Intent intent = new Intent(this, PurchaseActivity.class);
            // Only the id and the product type are copied into the product passed to the purchase
            // screen.
            ProductData productData = new ProductData();
            productData.setId(productItem.getId());
            productData.setProductType(productItem.getProductType());
            intent.putExtra("id.co.obrolia.extra_product", productData);
            startActivityForResult(intent, 107);
        } else {
            Intent data = new Intent();
            data.putExtra("id.co.obrolia.extra_product_id", productId);
            setResult(207, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 200 that carries the transaction-done extra forwards its settlement
        // data to the settlement screen and then finishes this one; any other result leaves the
        // screen open. The request code is not checked, so any child that returns 200 with that
        // extra takes this path.
        if (resultCode == 200) {
            if (data != null && data.hasExtra("id.co.obrolia.extra_transaction_done")) {
                Intent settlementDone = new Intent(DetailPromoActivity.this, SettlementDoneNewActivity.class);
                settlementDone.putExtra("id.co.obrolia.extra_settlement", (SettlementDoneData) data.getParcelableExtra("id.co.obrolia.extra_transaction_done"));
                startActivityForResult(settlementDone, 116);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The web view gets the back press first; its return value is not used, so the base back
        // handling always runs afterwards.
        promoDescriptionWebView.onBackPressed();
        super.onBackPressed();
    }
}
