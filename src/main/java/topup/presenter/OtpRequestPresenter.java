/*
 * Presenter that requests a one-time password for a phone number within an inquiry, and then tells
 * the view either that it was sent or why not. The loading flag is shown and hidden around the
 * call.
 */
package topup.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.transaction.request_otp.TransactionRequestOtpResponse;

import retrofit2.Response;

import app.auth3.TransactionRepository;

public class OtpRequestPresenter extends BasePresenter {
	private TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
	private OtpView2 view;

	public OtpRequestPresenter(OtpView2 view) {
		this.view = view;
	}

	/**
	 * Success needs HTTP 200, a body with data, and status code 0. Otherwise the message comes
	 * first from the parsed error body, then from the body's status, then from the HTTP reason.
	 * For example, a 200 whose data is null falls through to the body's status message.
	 */
	private void handleOtpResponse(String phoneNumber, Response<BaseResponse<TransactionRequestOtpResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
			if (response.body().getStatus().getCode() == 0) {
				view.showOtpSent(response.body().getData().getReqId(), phoneNumber);
			} else {
				view.showError(response.body().getStatus().getMessage());
			}
		} else {
			if (response.errorBody() != null) {
				view.showError(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
			} else if (response.body() != null) {
				view.showError(response.body().getStatus().getMessage());
			} else {
				view.showError(response.message());
			}
		}
	}

	/**
	 * The repository takes the phone number first and the inquiry id second, the reverse of this
	 * method's order.
	 */
	public void requestOtp(String inquiryId, String phoneNumber) {
		applyDisposable(
				repository.requestOtp(phoneNumber, inquiryId)
						.doOnSubscribe(handle -> showLoading())
						.doFinally(() -> hideLoading())
						.subscribe(response -> handleOtpResponse(phoneNumber, response), throwable -> handleNetworkError(throwable))
		);
	}

	private void showLoading() throws Exception {
		view.onLoading(true);
	}

	private void hideLoading() throws Exception {
		view.onLoading(false);
	}

	private void handleNetworkError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}
}
