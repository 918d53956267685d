/*
 * Presenter that requests a keyed content block in the user's saved language and the user's
 * profile, showing each result through the view. Each chain raises the view's loading flag in
 * doOnSubscribe and lowers it in doFinally, so the flag clears on success, error or disposal. The
 * resulting subscription is registered via the base class's applyDisposable. Transport errors
 * become onNetworkFailure calls carrying the throwable's message.
 */
package topup.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

import retrofit2.Response;

import app.auth3.AuthV2Api;
import app.auth3.ContentRepository;
import app.preference.AppPreference;

public class XlContentPresenter extends BasePresenter {
	/**
	 * Pulled from the application component during construction, which therefore has to be
	 * initialised first.
	 */
	private ContentRepository dataSource = AppApplication.getAppComponent().getContentRepository();
	private AppPreference session = AppApplication.getAppComponent().getAppPreference();
	private AuthV2Api profileSource = AppApplication.getAppComponent().getAuthV2Api();
	private XlView view;

	public XlContentPresenter(XlView view) {
		this.view = view;
	}

	/**
	 * Content appears only for a 200 code with a body. Other codes, or an absent body, report the
	 * HTTP reason phrase without reading the error body.
	 */
	private void handleContentResponse(Response<BaseResponse<ContentResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			view.showContent(response.body().getData());
		} else {
			view.onFailure(response.message());
		}
	}

	private void handleProfileResponse(Response<ProfileCiamResponse> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			view.showProfile(response.body());
		} else {
			view.onFailure(response.message());
		}
	}

	public void loadContent() {
		applyDisposable(
				dataSource.getContentByKey("prefix_xl", session.getLanguageCode())
						.doOnSubscribe(handle -> showContentLoading())
						.doFinally(() -> hideContentLoading())
						.subscribe(this::handleContentResponse, throwable -> handleContentError(throwable))
		);
	}

	/**
	 * The fields and the access token pass straight to the profile API, in that order.
	 */
	public void loadProfile(String fields, String accessToken) {
		applyDisposable(
				profileSource.getProfile(fields, accessToken)
						.doOnSubscribe(handle -> showProfileLoading())
						.doFinally(() -> hideProfileLoading())
						.subscribe(this::handleProfileResponse, throwable -> handleProfileError(throwable))
		);
	}

	private void showContentLoading() throws Exception {
		view.onLoading(true);
	}

	private void hideContentLoading() throws Exception {
		view.onLoading(false);
	}

	private void handleContentError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	private void showProfileLoading() throws Exception {
		view.onLoading(true);
	}

	private void hideProfileLoading() throws Exception {
		view.onLoading(false);
	}

	private void handleProfileError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}
}
