/*
 * Turns user actions on the transaction screen (PIN creation, inquiry, OTP request, settlement and
 * status checks) into repository calls and routes each outcome back to a TransactionView. Each
 * public method builds a reactive chain, hands it to applyDisposable, and pairs it with one
 * response handler and one throwable handler. Most chains also switch the view's loading flag on
 * at subscribe and off again in doFinally. Most response handlers treat HTTP 200 with a body and a
 * body status code of 0 as success; otherwise they take a message from the body, the error body,
 * or nothing. The only state kept between calls is the view and the dataChanged flag, which
 * inquire recomputes on every call.
 */
package transaction.ui;

import app.auth3.PinApi;
import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.BaseResponseError;
import id.co.obrolia.data.remote.response.pin.CreatePinResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryErrorResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryRequest;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryV2Request;
import id.co.obrolia.data.remote.response.transaction.request_otp.TransactionRequestOtpResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementErrorResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.data.remote.response.transaction.status.TransactionStatusResponse;

import java.io.Reader;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import org.reactivestreams.Subscription;

import app.common.toast.ErrorLogger;

public class TransactionPresenter extends BasePresenter {

    /**
     * Receives every outcome. It is set once in the constructor and never replaced, so one
     * presenter serves one view.
     */
    private TransactionView view;

    /**
     * All four collaborators are fetched from the application component while the presenter is
     * being constructed, so that component must be available before the first TransactionPresenter
     * is created.
     */
    private PinApi pinRepository = AppApplication.getAppComponent().getPinApi();
    private Auth0Preference authStore = AppApplication.getAppComponent().getAuth0Preference();
    private TransactionRepository transactionRepository = AppApplication.getAppComponent().getTransactionRepository();
    private AppPreference sessionStore = AppApplication.getAppComponent().getAppPreference();

    /**
     * Result of the most recent comparison in inquire. It is passed to the repository with the
     * request and rewritten at the start of each inquire call.
     */
    private boolean dataChanged = false;

    public TransactionPresenter(TransactionView view) {
        this.view = view;
    }

    public void createPin(String token, String pin) {
        // Unlike the other requests, the PIN call takes its token from the caller rather than from
        // authStore, and it sends no language code.
        applyDisposable(pinRepository.createPin(token, pin)
                .doOnSubscribe(this::startLoadingPin)
                .doFinally(this::stopLoadingPin)
                .subscribe(this::handleCreatePinResponse,
                        this::handleCreatePinError));
    }

    /**
     * Check a gopay payment status
     */
    public void checkGopayStatus(String transactionId) {
        // No loading callbacks are attached here, so the view's loading state does not change
        // while a status check runs.
        applyDisposable(transactionRepository.getElisaConfigStatus(
                authStore.getAccessToken(),
                sessionStore.getLanguageCode(),
                transactionId)
                .subscribe(this::handleGopayStatusResponse,
                        this::handleGopayStatusError));
    }

    /**
     * Request a transaction inquiry
     */
    public void inquire(TransactionInquiryRequest transactionInquiryRequest, TransactionInquiryResponse transactionInquiryResponse, boolean isFlashSale) {

        // Reset first so that a null previous response, or one matching the request, sends false.
        dataChanged = false;
        // Fields are compared in the order game, zone, payment, product, item, and the first
        // mismatch ends the chain. A field counts only if the previous response held a non-empty
        // value. For example, a previous gameId of "" against a requested "123" leaves the flag
        // false, while a previous "123" against "456" sets it true.
        if(transactionInquiryResponse != null) {
            // Mark the data as changed when any field differs from the previous inquiry
            if (StringUtils.isNotEmpty(transactionInquiryResponse.getGameId()) &&
                    !StringUtils.equals(transactionInquiryResponse.getGameId(), transactionInquiryRequest.getGameId())) {
                dataChanged = true;
            } else if(StringUtils.isNotEmpty(transactionInquiryResponse.getZoneId()) &&
                    !StringUtils.equals(transactionInquiryResponse.getZoneId(), transactionInquiryRequest.getZoneId())) {
                dataChanged = true;
            } else if (StringUtils.isNotEmpty(transactionInquiryResponse.getPaymentId()) &&
                    !StringUtils.equals(transactionInquiryResponse.getPaymentId(), transactionInquiryRequest.getPaymentId())) {
                dataChanged = true;
            } else if (StringUtils.isNotEmpty(transactionInquiryResponse.getProduct().getId())
                    && !StringUtils.equals(transactionInquiryResponse.getProduct().getId(), transactionInquiryRequest.getProductId())) {
                dataChanged = true;
            } else if (StringUtils.isNotEmpty(transactionInquiryResponse.getItem().getId())
                    && !StringUtils.equals(transactionInquiryResponse.getItem().getId(), transactionInquiryRequest.getItemId())) {
                dataChanged = true;
            }
        } else {
            dataChanged = false;
        }

        // The access token and language code are read from the preference stores on every call, so
        // a token refreshed between requests is picked up. The flag computed above and isFlashSale
        // are sent along with the request.
        applyDisposable(transactionRepository.inquiry(
                authStore.getAccessToken(),
                sessionStore.getLanguageCode(),
                transactionInquiryRequest,
                dataChanged,
                isFlashSale)
                .doOnSubscribe(this::startLoadingInquiry)
                .doFinally(this::stopLoadingInquiry)
                .subscribe(this::handleInquiryResponse,
                        this::handleInquiryError));
    }

    /**
     * Request a transaction inquiry (v2)
     */
    public void inquireV2(TransactionInquiryV2Request transactionInquiryRequest) {
        // The v2 inquiry takes no previous response, so no change comparison is made and no
        // flash-sale flag is sent.
        applyDisposable(transactionRepository.inquiryNonTelcoV2(
                authStore.getAccessToken(),
                sessionStore.getLanguageCode(),
                transactionInquiryRequest)
                .doOnSubscribe(this::startLoadingInquiryV2)
                .doFinally(this::stopLoadingInquiryV2)
                .subscribe(this::handleInquiryV2Response,
                        this::handleInquiryV2Error));
    }

    /**
     * Request an OTP whilst making a purchase request
     */
    public void requestOtp(String phoneNumber, String inquiryId) {
        // The OTP request sends neither the access token nor the language code, only the phone
        // number and the inquiry id.
        applyDisposable(transactionRepository.requestOtp(phoneNumber, inquiryId)
                .doOnSubscribe(this::startLoadingOtp)
                .doFinally(this::stopLoadingOtp)
                .subscribe(this::handleOtpResponse,
                        this::handleOtpError));
    }

    /**
     * Complete a purchase after inquiring
     */
    public void settle(TransactionSettlementRequest request) {
        // doFinally runs on completion, on error and on disposal, so the loading indicator
        // switched on at subscribe is switched off in every case.
        applyDisposable(transactionRepository.settlement(
                authStore.getAccessToken(),
                sessionStore.getLanguageCode(),
                request)
                .doOnSubscribe(this::startLoadingSettlement)
                .doFinally(this::stopLoadingSettlement)
                .subscribe(this::handleSettlementResponse,
                        this::handleSettlementError));
    }

    /**
     * Complete a purchase after inquiring
     */
    public void settleV2(TransactionSettlementRequest request) {
        // Same call shape as settle, but its handlers skip the sendNonFatalErrorFirebase calls
        // that the settle handlers make.
        applyDisposable(transactionRepository.settlementNonTelcoV2(
                authStore.getAccessToken(),
                sessionStore.getLanguageCode(),
                request)
                .doOnSubscribe(this::startLoadingSettlementV2)
                .doFinally(this::stopLoadingSettlementV2)
                .subscribe(this::handleSettlementV2Response,
                        this::handleSettlementV2Error));
    }

    /**
     * Check the status of a purchase
     */
    public void checkTransactionStatus(String transactionId) {
        // Like checkGopayStatus, this attaches no loading callbacks. Both status checks share
        // onStatusError on the view.
        applyDisposable(transactionRepository.getTransactionStatus(
                authStore.getAccessToken(),
                sessionStore.getLanguageCode(),
                transactionId)
                .subscribe(this::handleTransactionStatusResponse,
                        this::handleTransactionStatusError));
    }

    /**
     * Starts loading
     */
    private void startLoadingPin(Subscription disposable) throws Exception {
        // The Subscription argument is only there to match the doOnSubscribe signature and is not
        // used.
        view.onLoading(true);
    }

    /**
     * Stops loading
     */
    private void stopLoadingPin() throws Exception{
        view.onLoading(false);
    }

    /**
     * Handle the response when a create pin response is received
     */
    private void handleCreatePinResponse(Response<BaseResponse<CreatePinResponse>> baseResponse) throws Exception {
        // A non-200 code is read from the error body instead; a response without either body is
        // reported with an empty message.
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            // A body status code of 0 marks success. Any other code carries a message in the same
            // status object.
            if (baseResponse.body().getStatus().getCode() == 0) {
                view.onPinCreated((CreatePinResponse) baseResponse.body().getData());
            } else {
                String failedErrorMessage = baseResponse.body().getStatus().getMessage();
                view.onFailure(failedErrorMessage);
                sendNonFatalErrorFirebase("Failed create pin", failedErrorMessage);
            }
        } else if (baseResponse.errorBody() == null) {
            // The view gets an empty message, while the logged text falls back to the HTTP reason
            // phrase from Response.message().
            view.onFailure("");
            sendNonFatalErrorFirebase("failed create pin", baseResponse.message());
        } else {
            // The error body stream can be consumed only once, so it is parsed a single time and
            // the parsed object serves both calls below.
            BaseResponseError mError = getStatusMessage(baseResponse.errorBody().charStream());
            view.onFailure(mError.getStatus().getMessage());
            sendNonFatalErrorFirebase("failed create pin", mError.getStatus().getMessage());
        }
    }

    /**
     * Handle the response when a create pin error is received
     */
    private void handleCreatePinError(Throwable error) throws Exception {
        // A throwable here is a failure that produced no usable response. It goes to
        // onNetworkFailure with false as the second argument, whereas the other flows report
        // throwables through their own error callbacks.
        ErrorLogger.INSTANCE.log(error);
        view.onNetworkFailure(error.getMessage(), false);
        sendNonFatalErrorFirebase("failed create pin", error.getMessage());
    }

    /**
     * Starts loading
     */
    private void startLoadingInquiry(Subscription disposable) throws Exception {
        view.onLoading(true);
    }

    /**
     * Stops loading
     */
    private void stopLoadingInquiry() throws Exception {
        view.onLoading(false);
    }

    /**
     * Handle the response when a user completes inquiry
     */
    private void handleInquiryResponse(Response<BaseResponse<TransactionInquiryResponse>> baseResponse) throws Exception {
        // A 200 with a body is checked in two layers: first the body status code, then product
        // availability.
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            if (baseResponse.body().getStatus().getCode() == 0) {
                // Proceed directly when the product is available
                if(baseResponse.body().getData().getProduct().isAvailable()) {
                    view.onInquirySuccess(baseResponse.body().getData());
                } else {
                    TransactionInquiryResponse.GameDetail gameDetail =
                            baseResponse.body().getData().getGameDetail();
                    // For example, an unavailable product whose game detail has username "abc" and
                    // success 1 falls through to the error branch and shows the body's status
                    // message.
                    if(gameDetail.getUsername() != null &&
                            gameDetail.getSuccess() == 0) {
                        // Proceed when the game detail has a username and a zero result code
                        view.onInquirySuccess(baseResponse.body().getData());
                    } else {
                        String inquiryErrorMessage = baseResponse.body().getStatus().getMessage();
                        view.onInquiryError(inquiryErrorMessage);
                        sendNonFatalErrorFirebase("Failed request inquiry", inquiryErrorMessage);
                    }
                }
            } else {
                // A non-zero body status code is reported with the server's own message.
                String inquiryErrorMessage = baseResponse.body().getStatus().getMessage();
                view.onInquiryError(inquiryErrorMessage);
                sendNonFatalErrorFirebase("Failed request inquiry", inquiryErrorMessage);
            }
        } else if (baseResponse.code() == 429) {
            // HTTP 429 gets its own callback and is not reported as a failure. A 200 with no body
            // does not reach this branch and is reported with an empty message below.
            view.onRateLimited();
        } else if (baseResponse.errorBody() == null) {
            // A failure that is not a 429 and has no error body shows an empty message, and the
            // logged text uses the HTTP reason phrase.
            view.onInquiryError("");
            sendNonFatalErrorFirebase("Failed request inquiry", baseResponse.message());
        } else {
            // getInquiryError prefers the data error message over the status message, so the view
            // shows the data-level text whenever the data object is present.
            String errorMsg = getInquiryError(baseResponse.errorBody().charStream());
            view.onInquiryError(errorMsg);
            sendNonFatalErrorFirebase("Failed request inquiry", errorMsg);
        }
    }

    /**
     * Handle an inquiry request failure
     */
    private void handleInquiryError(Throwable error) throws Exception {
        ErrorLogger.INSTANCE.log(error);
        // A thrown error reaches the view as an empty message. The throwable's text goes only to
        // the two loggers.
        view.onInquiryError("");
        sendNonFatalErrorFirebase("Failed request inquiry", error.getMessage());
    }

    /**
     * Starts loading
     */
    private void startLoadingInquiryV2(Subscription disposable) throws Exception {
        view.onLoading(true);
    }

    /**
     * Stops loading
     */
    private void stopLoadingInquiryV2() throws Exception {
        view.onLoading(false);
    }

    /**
     * Handle the response when a user completes inquiry
     */
    private void handleInquiryV2Response(Response<BaseResponse<TransactionInquiryResponse>> baseResponse) throws Exception {
        // This handler checks only whether data is present, not the body status code, so a 200
        // with data and a non-zero code still counts as success.
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            if (baseResponse.body().getData() != null) {
                view.onInquirySuccess(baseResponse.body().getData());
            } else {
                // Response failures here go to onFailure rather than onInquiryError, so v2 inquiry
                // errors reach the view through a different callback than v1 errors.
                view.onFailure(baseResponse.body().getStatus().getMessage());
            }
        } else {
            // Any response other than a 200 with a body is read as a whole string and parsed by
            // getErrorResponse from BasePresenter, rather than by getInquiryError.
            view.onFailure(getErrorResponse(baseResponse.errorBody().string()).getStatus().getMessage());
        }
    }

    /**
     * Handle an inquiry request failure
     */
    private void handleInquiryV2Error(Throwable error) throws Exception {
        // Unlike the response path, thrown errors in the v2 inquiry reach onInquiryError, and
        // nothing is passed to sendNonFatalErrorFirebase.
        ErrorLogger.INSTANCE.log(error);
        view.onInquiryError("");
    }

    /**
     * Starts loading
     */
    private void startLoadingOtp(Subscription disposable) throws Exception {
        view.onLoading(true);
    }

    /**
     * Stops loading
     */
    private void stopLoadingOtp() throws Exception {
        view.onLoading(false);
    }

    /**
     * Handles the response when user requests OTP whilst inquiry
     */
    private void handleOtpResponse(Response<BaseResponse<TransactionRequestOtpResponse>> baseResponse) throws Exception {
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            if (baseResponse.body().getStatus().getCode() == 0) {
                // Only the request id from the response data is passed on to the view.
                view.onOtpSent(baseResponse.body().getData().getReqId());
            } else {
                String otpErrorMessage = baseResponse.body().getStatus().getMessage();
                view.onOtpError(otpErrorMessage);
                sendNonFatalErrorFirebase("Failed request otp", otpErrorMessage);
            }
        } else {
            // OTP error bodies are parsed with the inquiry error shape, so data.errorMessage takes
            // priority over status.message.
            String inquiryErrorMessage = getInquiryError(baseResponse.errorBody().charStream());
            view.onOtpError(inquiryErrorMessage);
            sendNonFatalErrorFirebase("Failed request otp", inquiryErrorMessage);
        }
    }

    /**
     * Handle the error when requesting OTP whilst purchasing an item
     */
    private void handleOtpError(Throwable error) throws Exception {
        ErrorLogger.INSTANCE.log(error);
        view.onOtpError("");
        sendNonFatalErrorFirebase("Failed request otp", error.getMessage());
    }

    /**
     * Starts loading
     */
    private void startLoadingSettlement(Subscription disposable) throws Exception {
        view.onLoading(true);
    }

    /**
     * Stops loading
     */
    private void stopLoadingSettlement() throws Exception {
        view.onLoading(false);
    }

    /**
     * Handle the response when a settlement request is received
     */
    private void handleSettlementResponse(Response<BaseResponse<TransactionSettlementResponse>> baseResponse) throws Exception {
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            if (baseResponse.body().getStatus().getCode() == 0) {
                view.onSettlementSuccess(baseResponse.body().getData());
            } else {
                String failedMessage = baseResponse.body().getStatus().getMessage();
                view.onSettlementError(failedMessage);
                sendNonFatalErrorFirebase("Failed request settlement", failedMessage);
            }
        } else {
            // Settlement errors have their own error type but are read the same way as inquiry
            // errors: the data message first, then the status message, then "".
            String inquiryErrorMessage = getSettlementError(baseResponse.errorBody().charStream());
            view.onSettlementError(inquiryErrorMessage);
            sendNonFatalErrorFirebase("Failed request settlement", inquiryErrorMessage);
        }
    }

    /**
     * Handle the error when a user tries to purchase a product
     */
    private void handleSettlementError(Throwable error) throws Exception {
        // The view receives an empty message. The throwable's message goes to
        // sendNonFatalErrorFirebase under the settlement label.
        ErrorLogger.INSTANCE.log(error);
        view.onSettlementError("");
        sendNonFatalErrorFirebase("Failed request settlement", error.getMessage());
    }

    /**
     * Starts loading
     */
    private void startLoadingSettlementV2(Subscription disposable) throws Exception {
        view.onLoading(true);
    }

    /**
     * Stops loading
     */
    private void stopLoadingSettlementV2() throws Exception {
        view.onLoading(false);
    }

    /**
     * Handle the response when a settlement request is received
     */
    private void handleSettlementV2Response(Response<BaseResponse<TransactionSettlementResponse>> baseResponse) throws Exception {
        // The success and failure paths mirror handleSettlementResponse, but no failure is passed
        // to sendNonFatalErrorFirebase.
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            if (baseResponse.body().getStatus().getCode() == 0) {
                view.onSettlementSuccess(baseResponse.body().getData());
            } else {
                String errorMsg = baseResponse.body().getStatus().getMessage();
                view.onSettlementError(errorMsg);
            }
        } else {
            String errorMsg = getSettlementError(baseResponse.errorBody().charStream());
            view.onSettlementError(errorMsg);
        }
    }

    /**
     * Handle the error when a user tries to purchase a product
     */
    private void handleSettlementV2Error(Throwable error) throws Exception {
        ErrorLogger.INSTANCE.log(error);
        view.onSettlementError("");
    }

    /**
     * Handle the response of a transaction status request
     */
    private void handleTransactionStatusResponse(Response<BaseResponse<TransactionStatusResponse>> baseResponse) throws Exception {
        // Any outcome other than a 200 body with status code 0 collapses into onStatusError with
        // no message, so the view cannot tell a server refusal from an HTTP error.
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            if (baseResponse.body().getStatus().getCode() == 0) {
                // Both the status value and the server's accompanying message come from the
                // response data.
                view.onTransactionStatusSuccess(baseResponse.body().getData().getTransactionStatus(), baseResponse.body().getData().getMessage());
            } else {
                view.onStatusError();
            }
        } else {
            view.onStatusError();
        }
    }

    /**
     * Handle a transaction status request failure
     */
    private void handleTransactionStatusError(Throwable error) throws Exception {
        // Only thrown errors from the status check are passed to sendNonFatalErrorFirebase. Failed
        // responses in the handler above are not.
        ErrorLogger.INSTANCE.log(error);
        view.onStatusError();
        sendNonFatalErrorFirebase("Failed check status transaction", error.getMessage());
    }

    /**
     * Handle the response of a gopay status request
     */
    private void handleGopayStatusResponse(Response<BaseResponse<TransactionStatusResponse>> baseResponse) throws Exception {
        // Uses the same decision logic as handleTransactionStatusResponse. The two differ only in
        // which success callback the view receives.
        if (baseResponse.code() == 200 && baseResponse.body() != null) {
            if (baseResponse.body().getStatus().getCode() == 0) {
                view.onGopayStatusSuccess(baseResponse.body().getData().getTransactionStatus(), baseResponse.body().getData().getMessage());
            } else {
                view.onStatusError();
            }
        } else {
            view.onStatusError();
        }
    }

    /**
     * Handle a gopay status request failure
     */
    private void handleGopayStatusError(Throwable error) throws Exception {
        // Shares onStatusError with the transaction status check but uses its own label, so
        // entries from the two checks can be told apart.
        ErrorLogger.INSTANCE.log(error);
        view.onStatusError();
        sendNonFatalErrorFirebase("Failed check status gopay", error.getMessage());
    }

    /**
     * Get the error response of an inquiry
     */
    private String getInquiryError(Reader reader) {
        // A new Gson is built on each call. The reader is the error body's character stream, which
        // this parse consumes.
        Gson gson = new Gson();
        TransactionInquiryErrorResponse errorResponse =
                gson.fromJson(reader, TransactionInquiryErrorResponse.class);
        // Precedence is data.errorMessage whenever the data object exists, even if that message is
        // null; otherwise status.message; otherwise an empty string. For example, a body with no
        // data and a status message of "Expired" yields "Expired".
        if (errorResponse.getData() != null) {
            return errorResponse.getData().getErrorMessage();
        } else if (errorResponse.getStatus() != null) {
            return errorResponse.getStatus().getMessage();
        }
        return "";
    }

    /**
     * Get the settlement response error for purchasing a game
     */
    private String getSettlementError(Reader reader) {
        // Applies the same precedence as getInquiryError to the settlement error shape.
        Gson gson = new Gson();
        TransactionSettlementErrorResponse errorResponse =
                gson.fromJson(reader, TransactionSettlementErrorResponse.class);
        if (errorResponse.getData() != null) {
            return errorResponse.getData().getErrorMessage();
        } else if (errorResponse.getStatus() != null) {
            return errorResponse.getStatus().getMessage();
        }
        return "";
    }
}
