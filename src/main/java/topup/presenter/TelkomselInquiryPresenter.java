/*
 * Presenter for an inquiry screen that also loads keyed content in the saved language and the
 * user's profile. inquire first compares the previous inquiry with the new request to set
 * inquiryChanged. It then sends the request with the stored access token, the language and a
 * flash-sale flag, and handleInquiryResponse chooses between showInquiry, showError and
 * showTooManyRequests. Failed profile and content responses take their message from the parsed
 * error body. Each request wraps the view's loading flag in doOnSubscribe and doFinally and is
 * passed to applyDisposable.
 */
package topup.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryRequest;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import app.auth3.AuthV2Api;
import app.auth3.ContentRepository;
import app.auth3.TransactionRepository;
import app.preference.Auth0Preference;
import app.preference.AppPreference;

public class TelkomselInquiryPresenter extends BasePresenter {
	private TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
	private Auth0Preference storage = AppApplication.getAppComponent().getAuth0Preference();
	private ContentRepository dataSource = AppApplication.getAppComponent().getContentRepository();
	private AppPreference session = AppApplication.getAppComponent().getAppPreference();
	private AuthV2Api profileSource = AppApplication.getAppComponent().getAuthV2Api();
	/**
	 * Recomputed at the start of every inquire call, and read only by that call when it builds the
	 * repository request.
	 */
	private boolean inquiryChanged = false;
	private TelkomselView view;

	public TelkomselInquiryPresenter(TelkomselView view) {
		this.view = view;
	}

	/**
	 * A non-200 response that has an error body reports the status message parsed from it. Without
	 * an error body, the HTTP reason phrase is used.
	 */
	private void handleProfileResponse(Response<ProfileCiamResponse> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			view.showProfile(response.body());
		} else if (response.errorBody() != null) {
			view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
		} else {
			view.onFailure(response.message());
		}
	}

	/**
	 * Status code 0 in a 200 body means the service accepted the inquiry. A direct-payment product
	 * is shown at once. Any other product also needs a game detail with a username and a success
	 * value of 0; otherwise the service's status message is shown as an error.
	 */
	private void handleInquiryResponse(Response<BaseResponse<TransactionInquiryResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			if (response.body().getStatus().getCode() == 0) {
				// check first whether is direct payment or purchase
				if (response.body().getData().getProduct().isDirectPayment()) {
					view.showInquiry(response.body().getData());
				} else {
					TransactionInquiryResponse.GameDetail gameDetail = response.body().getData().getGameDetail();
					if (gameDetail.getUsername() != null) {
						if (gameDetail.getSuccess() == 0) {
							view.showInquiry(response.body().getData());
						} else {
							view.showError(response.body().getStatus().getMessage());
						}
					} else {
						view.showError(response.body().getStatus().getMessage());
					}
				}
			} else {
				view.showError(response.body().getStatus().getMessage());
			}
		} else {
			// HTTP 429 gets its own callback. Every other failure shows the status message parsed
			// from the error body.
			if (response.code() == 429) {
				view.showTooManyRequests();
			} else {
				view.showError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
			}
		}
	}

	private void handleContentResponse(Response<BaseResponse<ContentResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			view.showContent(response.body().getData());
		} else {
			view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
		}
	}

	public void loadContent() {
		applyDisposable(
				dataSource.getContentByKey("prefix_telkomsel", session.getLanguageCode())
						.doOnSubscribe(handle -> showContentLoading())
						.doFinally(() -> hideContentLoading())
						.subscribe(this::handleContentResponse, throwable -> handleContentError(throwable))
		);
	}

	public void loadProfile(String fields, String accessToken) {
		applyDisposable(
				profileSource.getProfile(fields, accessToken)
						.doOnSubscribe(handle -> showProfileLoading())
						.doFinally(() -> hideProfileLoading())
						.subscribe(this::handleProfileResponse, throwable -> handleProfileError(throwable))
		);
	}

	public void inquire(TransactionInquiryRequest request, TransactionInquiryResponse inquiry, boolean isFlashSale) {
		// the inquiry counts as changed when there is none yet or one of its ids differs from the request
		inquiryChanged = false;
		// The checks run in the order game, zone, payment, product, item, and the first mismatch
		// wins; an id that is empty in the previous inquiry is skipped. For example, a previous
		// game id A with request game id B sets the flag, while an empty previous zone id never
		// does.
		if (inquiry != null) {
			if (StringUtils.isNotEmpty(inquiry.getGameId()) && !StringUtils.equals(inquiry.getGameId(), request.getGameId())) {
				inquiryChanged = true;
			} else if (StringUtils.isNotEmpty(inquiry.getZoneId()) && !StringUtils.equals(inquiry.getZoneId(), request.getZoneId())) {
				inquiryChanged = true;
			} else if (StringUtils.isNotEmpty(inquiry.getPaymentId()) && !StringUtils.equals(inquiry.getPaymentId(), request.getPaymentId())) {
				inquiryChanged = true;
			} else if (StringUtils.isNotEmpty(inquiry.getProduct().getId()) && !StringUtils.equals(inquiry.getProduct().getId(), request.getProductId())) {
				inquiryChanged = true;
			} else if (StringUtils.isNotEmpty(inquiry.getItem().getId()) && !StringUtils.equals(inquiry.getItem().getId(), request.getItemId())) {
				inquiryChanged = true;
			}
		} else {
			inquiryChanged = true;
		}

		// The flag computed above is sent with the request, so the repository learns whether the
		// previous inquiry still matches the current ids.
		applyDisposable(
				repository.inquiry(storage.getAccessToken(), session.getLanguageCode(), request, inquiryChanged, isFlashSale)
						.doOnSubscribe(handle -> showLoading())
						.doFinally(() -> hideLoading())
						.subscribe(this::handleInquiryResponse, throwable -> handleInquiryError(throwable))
		);
	}

	private void handleProfileError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	private void showLoading() throws Exception {
		view.onLoading(true);
	}

	private void hideLoading() throws Exception {
		view.onLoading(false);
	}

	/**
	 * Any transport error on the inquiry goes through showError rather than onNetworkFailure, and
	 * the throwable's message is dropped.
	 */
	private void handleInquiryError(Throwable throwable) throws Exception {
		view.showError("");
	}

	private void handleContentError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	private void showContentLoading() throws Exception {
		view.onLoading(true);
	}

	private void hideContentLoading() throws Exception {
		view.onLoading(false);
	}

	private void showProfileLoading() throws Exception {
		view.onLoading(true);
	}

	private void hideProfileLoading() throws Exception {
		view.onLoading(false);
	}
}
