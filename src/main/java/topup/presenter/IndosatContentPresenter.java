/*
 * Presenter that loads a keyed content block in the user's saved language and the user's profile,
 * then reports each result to the view. Each load builds an RxJava chain: doOnSubscribe turns the
 * view's loading flag on, doFinally turns it off after success, error or disposal, and the
 * subscription is handed to the base class's applyDisposable. Transport errors go to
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

public class IndosatContentPresenter extends BasePresenter {
	/**
	 * These fields are filled from the application component while the presenter is being
	 * constructed, so that component must already be available.
	 */
	private ContentRepository dataSource = AppApplication.getAppComponent().getContentRepository();
	private AppPreference session = AppApplication.getAppComponent().getAppPreference();
	private AuthV2Api profileSource = AppApplication.getAppComponent().getAuthV2Api();
	private IndosatView view;


	public IndosatContentPresenter(IndosatView view) {
		this.view = view;
	}


	/**
	 * Content is shown only for HTTP 200 with a body. Any other code, or an empty body, is
	 * reported with Retrofit's HTTP reason phrase, and the error body is never read.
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
				dataSource.getContentByKey("prefix_indosat", session.getLanguageCode())
						.doOnSubscribe(handle -> showContentLoading())
						.doFinally(() -> hideContentLoading())
						.subscribe(this::handleContentResponse, throwable -> handleContentError(throwable))
		);
	}

	/**
	 * The field selection and the access token are passed to the profile API unchanged and in that
	 * order.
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
