/*
 * Presenter that fetches a keyed content block in the saved language, plus the user's profile, and
 * passes each to the view. Every request is wrapped so that the view's loading flag is set on
 * subscribe and cleared in doFinally, whatever the outcome. Each subscription is then registered
 * through applyDisposable from the base presenter. Network errors reach the view as
 * onNetworkFailure with the throwable's message.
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

public class SmartfrenContentPresenter extends BasePresenter {
	/**
	 * Resolved from the application component during construction, so the component must exist
	 * before this presenter is created.
	 */
	private ContentRepository dataSource = AppApplication.getAppComponent().getContentRepository();
	private AppPreference session = AppApplication.getAppComponent().getAppPreference();
	private AuthV2Api profileSource = AppApplication.getAppComponent().getAuthV2Api();
	private SmartfrenView view;


	public SmartfrenContentPresenter(SmartfrenView view) {
		this.view = view;
	}


	/**
	 * Shows the data only when the code is 200 and a body is present. Every other case reports the
	 * HTTP reason phrase; no error body is parsed here.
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
				dataSource.getContentByKey("prefix_smartfren", session.getLanguageCode())
						.doOnSubscribe(handle -> showContentLoading())
						.doFinally(() -> hideContentLoading())
						.subscribe(this::handleContentResponse, throwable -> handleContentError(throwable))
		);
	}

	/**
	 * The fields and the token are forwarded to the profile API in the same order, without
	 * changes.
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
