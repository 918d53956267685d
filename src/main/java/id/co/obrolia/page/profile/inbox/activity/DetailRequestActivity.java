/*
 * Shows one inbox request message, either as an HTML body in a web view or, when the message
 * carries a promo-code configuration, as promo-code details fetched by DetailRequestPresenter.
 * onCreate reads the message from the intent, fills the header and web view, then asks the
 * presenter for the request detail. The promo branch also starts a promo-code load, and
 * showPromoCode later fills the title, description, period and rule text. The promo buttons copy
 * the code or open a purchase flow, whose results onActivityResult turns into further screens. On
 * back, the message id and a deleted flag go to the caller as the result.
 */
package id.co.obrolia.page.profile.inbox.activity;

import request.DetailRequestPresenter;
import request.DetailRequestView;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.ClipboardHelper;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.profile.inbox.model.MessageModel;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import im.delight.android.webview.AdvancedWebView;

import promocode.PromoCodeDialog;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

public class DetailRequestActivity extends BaseActivity implements DetailRequestView
{
	@BindView(R.id.image_profile)
	public CircleImageView profileImage;
	@BindView(R.id.text_message_title)
	public TextView messageTitleText;
	@BindView(R.id.text_message_date)
	public TextView messageDateText;
	@BindView(R.id.text_message_time)
	public TextView messageTimeText;
	@BindView(R.id.textView1)
	public TextView messageType;
	@BindView(R.id.web_view)
	public AdvancedWebView advancedWebView;
	@BindView(R.id.group_detail_inbox_promo_code)
	public Group promoCodeInboxGroup;
	@BindView(R.id.field_promo_code_detail)
	public TextView promoCodeField;
    @BindView(R.id.text_promo_code_detail_period_date)
    public TextView promoCodePeriodDate;
    @BindView(R.id.text_promo_code_detail_transaction_min_value)
    public TextView promoCodeMinTransactionValue;
    @BindView(R.id.text_promo_code_detail_description)
    public TextView promoCodeDescription;
    @BindView(R.id.button_reject)
    public Button rejectButton;

	private String messageId;
	private boolean messageDeleted = false;
	private InboxResponse.Message messageItem;
	/**
	 * Null until showPromoCode runs; checkPromoCode reads it, so that button depends on the
	 * promo-code load having answered.
	 */
	private PromoCodeResponse.PromoCode promoCode;
	private DetailRequestPresenter presenter;

	/**
	 * Feature settings read when the activity is constructed; checkPromoCode uses them to choose
	 * between in-app purchase and the browser.
	 */
	private AppPreference featureConfig = AppApplication.getAppComponent().getAppPreference();


	@Override
	public int getContentViewResource()
	{
		return R.layout.activity_detail_inbox_type_request;
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		onBackPressed();
		return false;
	}

	private void loadIntentData()
	{
		if (getIntent().getExtras() != null)
		{
			MessageModel messageModel = (MessageModel) getIntent().getExtras().get(InboxActivity.EXTRA_INBOX);
			messageId = getIntent().getExtras().getString(InboxActivity.EXTRA_MESSAGE_ID);

			if (messageModel != null)
			{
			    messageItem = messageModel.getData().getMessage();
			    // A promo-code configuration switches the screen to promo mode: the promo group
			    // shows, the reject button hides, and the code is requested. The presenter created
			    // here is reused by loadRequestDetail.
			    if (messageItem.getConfigPromoCode() != null)
                {
                    promoCodeInboxGroup.setVisibility(View.VISIBLE);
                    rejectButton.setVisibility(View.GONE);
                    ensurePresenter();
                    presenter.loadPromoCode(messageItem.getConfigPromoCode().getPromotionCode());
                }
            }
		}
	}

	/**
	 * Wraps content in a page with a fixed font, text color and image and table sizing. The
	 * renames stop inline colors from applying, because CSS ignores unknown properties. The passes
	 * run in order: "background-color" first becomes "background-color-x", then the second pass
	 * turns it into "background-color-x-x". Only names inside a tag or a style block are renamed, so
	 * the visible text stays as it is.
	 */
	private static final String IN_MARKUP = "(?=[^<>]*>|[^<]*</style)";

	/**
	 * Only content is rewritten, because replaceAll binds to content before the concatenation, so
	 * the template's own color rules stay in force. Example: in <span
	 * style="color:red">color</span> the first color is followed by :red"> and becomes color-x,
	 * while the visible word is followed by </span>, which neither lookahead branch accepts, so it
	 * stays.
	 */
	private String buildHtmlContent(String content)
	{
		return "<html><head><style type=\"text/css\">@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }img { width: 100%; height: auto; } table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } iframe { width: 100% !important; height: 250px !important; }</style></head><body>" + content
				.replaceAll("background-color" + IN_MARKUP, "background-color-x")
				.replaceAll("color" + IN_MARKUP, "color-x") + "</body></html>";
	}

	private void ensurePresenter()
	{
		// Lazy creation lets loadIntentData and loadRequestDetail share one presenter.
		if (presenter == null)
			presenter = new DetailRequestPresenter(this);
	}

	private void onDeleteCancelled(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
	}

	private void onDeleteConfirmed(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();

		// Deletes by the id from the intent; onDeleteMessageSuccess is the callback.
		presenter.deleteMessage(messageId);
	}

	private void loadRequestDetail()
	{
		ensurePresenter();
		// Requests detail for the id from the intent; the presenter answers through the
		// DetailRequestView callbacks.
		presenter.fetchRequestDetail(messageId);
	}

	private void bindRequestViews()
	{
		ImageLoader.loadUrl(this, messageItem.getCreatedBy().getProfilePicture(), profileImage);

		if (messageItem.getType() != null)
        {
            messageType.setText(messageItem.getType());
        }
		// Promo messages skip the subject, and their title comes from the name entry in
		// showPromoCode.
		if (messageItem.getConfigPromoCode() == null)
		{
			messageTitleText.setText(messageItem.getSubject());
		}

		messageDateText.setText(DateFormatter.formatDayOfWeekShort(messageItem.getCreatedDate().getDate()));
		messageTimeText.setText(DateFormatter.formatTimeOfDay(messageItem.getCreatedDate().getDate(), true));

		advancedWebView.setWebChromeClient(new WebChromeClient());
		advancedWebView.setBackgroundColor(Color.TRANSPARENT);

		advancedWebView.setLayerType(WebView.LAYER_TYPE_NONE, null);

		// The plain body loads only without a promo configuration; otherwise the ruleDescription
		// entry supplies the web content later. The asset base URL lets the relative font url in
		// buildHtmlContent resolve to montserrat_regular.ttf in the app's assets.
		if (messageItem.getConfigPromoCode() == null)
			advancedWebView.loadDataWithBaseURL("file:///android_asset/", buildHtmlContent(messageItem.getBody()), "text/html", "utf-8", null);

		// The true argument clears the disk-cached files as well as the in-memory cache.
		advancedWebView.clearCache(true);
	}

	@OnClick
	public void checkPromoCode()
	{
        // With voucher purchase enabled the code is used in the app; otherwise the promotion link
        // followed by the code opens in the browser.
        if (this.featureConfig.loadVersionConfigurable().getCanPurchaseGameVoucher())
        {
            // More than one eligible product opens a chooser dialog; otherwise the first eligible
            // product's slug goes straight to PurchaseActivity as a non-telco product, with
            // request code 107.
            if (promoCode.getDetailProductItemEligible().getData().size() > 1)
            {
                PromoCodeDialog dialog = PromoCodeDialog.Companion.newInstance(promoCode.getDetailProductItemEligible());
                dialog.show(getSupportFragmentManager(), PromoCodeDialog.class.getSimpleName());
            } else
            {
                Intent intent = new Intent(DetailRequestActivity.this, PurchaseActivity.class);

                ProductData productData = new ProductData();
                productData.setSlug(promoCode.getDetailProductItemEligible().getData().get(0).getProductSlug());
                productData.setProductType("non-telco");

                intent.putExtra("id.co.obrolia.extra_product", productData);
                startActivityForResult(intent, 107);
            }
        } else
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.linkOpenBrowserPromotion() + promoCode.getPromotionCode())));
        }
	}

    @OnClick
    public void copyPromoCode()
    {
        // Reads the code from the message's own configuration, so copying works before
        // showPromoCode has answered.
        String promoCodeText = messageItem.getConfigPromoCode().getPromotionCode();

        ClipboardHelper.copyToClipboard(getApplicationContext(), promoCodeText);
    }

	@OnClick
	public void doRejectInvitation()
	{
	}

	@OnClick
	public void doDeleteMessage()
	{
		DialogBuilder.create(this, R.style.AlertDialog)
				.setMessage(getString(R.string.inbox_popup_confirm_delete_message))
				.setPositiveButton(getString(R.string.yes), this::onDeleteConfirmed)
				.setNegativeButton(getString(R.string.no), this::onDeleteCancelled)
				.show();
	}

	@OnClick
	public void doClose()
	{
		onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Branches on the result code, and any other code does nothing. A 200 result holding a
		// finished transaction opens the settlement screen with request code 116. In the next test
		// && binds tighter than ||, so it accepts 504 alone or 200 with a settlement extra, and
		// opens the main screen with the open-top-up flag before finishing. A 203 result with data
		// passes its settlement extra to the main screen instead.
		if (resultCode == 200 && data != null && data.hasExtra("id.co.obrolia.extra_transaction_done"))
		{
			Intent intent = new Intent(this, SettlementDoneNewActivity.class);

			SettlementDoneData settlementData = data.getParcelableExtra("id.co.obrolia.extra_transaction_done");
			intent.putExtra("id.co.obrolia.extra_settlement", settlementData);

			startActivityForResult(intent, 116);
		}
		else if(resultCode == 504 || resultCode == 200 && data != null && data.hasExtra("id.co.obrolia.extra_settlement"))
		{
			Intent intent = new Intent(this, MainV3Activity.class);
			intent.putExtra("id.co.obrolia.extra_open_topup", true);

			startActivity(intent);
			finish();
		}
		else if (resultCode == 203 && data != null)
		{
			Intent intent = new Intent(this, MainV3Activity.class);
			intent.putExtra("id.co.obrolia.extra_settlement", data.getSerializableExtra("id.co.obrolia.extra_settlement"));
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		Intent result = new Intent();
		// The caller gets the message id and the deleted flag; setResult has to come before
		// super.onBackPressed finishes the activity.
		result.putExtra(InboxActivity.EXTRA_MESSAGE_ID, messageId);
		result.putExtra(InboxActivity.EXTRA_IS_MESSAGE_DELETED, messageDeleted);

		setResult(Activity.RESULT_OK, result);

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// loadIntentData must run first: it sets messageItem for bindRequestViews and may already
		// create the presenter.
		loadIntentData();
		bindRequestViews();

		// Note: starts data loading
		loadRequestDetail();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// presenter is set in onCreate through loadRequestDetail, so it exists here when its
		// disposables are cleared.
		presenter.clearDisposables();
	}

	@Override
	public void onRejectInvitationConfirmed()
	{
	}

	@Override
	public void onFailure(String message)
	{
		super.onFailure(message);

		// Returns an empty result, so the caller gets no message id or deleted flag, and calls
		// super.onBackPressed directly, which skips this class's override that would add them.
		setResult(RESULT_OK, new Intent());
		super.onBackPressed();
	}

	@Override
	public void onDeleteMessageSuccess()
	{
		// Set before onBackPressed so the result reports the deletion.
		messageDeleted = true;
		ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("inbox_label_success_delete_message") , 0);
		onBackPressed();
	}

	@Override
	public void showPromoCode(PromoCodeResponse.PromoCode promoCode)
	{
		this.promoCode = promoCode;
		PromoCodeResponse.PromoCode.DetailContentPromotion promotion = promoCode.getDetailContentPromotion();

		// A null or empty minimum transaction shows a dash.
		promoCodeMinTransactionValue.setText(StringUtils.isNotEmpty(promoCode.getDetailPromotion().getMinTransaction()) ? promoCode.getDetailPromotion().getMinTransaction() : "-");
		promoCodeField.setText(promoCode.getPromotionCode());
		promoCodePeriodDate.setText(getString(
		        R.string.promo_code_label_period_date, DateFormatter.formatDayShortMonthYear(promoCode.getDetailPromotion().getStartDate()),
                DateFormatter.formatDayShortMonthYear(promoCode.getDetailPromotion().getEndDate())));

		// Each content entry fills a view by its key: description, name for the title, and
		// ruleDescription as HTML in the web view. Entries with a null or other key are ignored,
		// and a repeated key overwrites the earlier value.
		for (PromoCodeResponse.PromoCode.DetailContentPromotion.Data data : promotion.getData())
        {
            if (data.getKey() != null)
            {
                switch (data.getKey())
                {
                    case "description":
                        promoCodeDescription.setText(data.getValue());
                        break;
                    case "name":
                        messageTitleText.setText(data.getValue());
                        break;
                    case "ruleDescription":
                        advancedWebView.loadDataWithBaseURL("file:///android_asset/", buildHtmlContent(data.getValue()), "text/html", "utf-8", null);
                        break;
                }
            }
        }
	}
}
