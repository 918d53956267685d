/*
 * Fetches the status of a booking and gives the view either that status with its message or a
 * plain error. Each load reads the access token and language code at call time and hands the
 * subscription to applyDisposable. Every failure path ends in showTransactionError with no detail:
 * a non-200 reply, a missing body, a non-zero status code, missing data or a thrown error.
 */
package app.transaction2;

import app.preference.AppPreference;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.transaction.status.TransactionStatusResponse;

import retrofit2.Response;

import app.auth3.TransactionRepository;

import org.reactivestreams.Subscription;

public class TransactionStatusPresenter extends BasePresenter {

    private TransactionRepository transactionRepository;
    private TransactionStatusView view;
    private Auth0Preference tokenProvider;
    private AppPreference userSession;

    public TransactionStatusPresenter(TransactionStatusView view) {
        this.transactionRepository = AppApplication.getAppComponent().getTransactionRepository();
        this.tokenProvider = AppApplication.getAppComponent().getAuth0Preference();
        this.userSession = AppApplication.getAppComponent().getAppPreference();

        this.view = view;
    }

    /**
     * The start hook takes a reactive-streams Subscription, matching the stream type the
     * repository returns. Both hooks are static and empty.
     */
    public void loadTransactionStatus(String bookingCode) {
        applyDisposable(transactionRepository.getTransactionStatus(
                tokenProvider.getAccessToken(),
                userSession.getLanguageCode(),
                bookingCode
        )
                .doOnSubscribe(TransactionStatusPresenter::onRequestStart)
                .doFinally(TransactionStatusPresenter::onRequestComplete)
                .subscribe(
                        this::handleTransactionStatusResponse,
                        this::onTransactionNetworkError
                )
        );
    }

    /**
     * For example, a 200 reply with status code 0 and data holding a status and message calls
     * showTransactionStatus with both. The same reply with code 2, or with null data, calls
     * showTransactionError instead.
     */
    private void handleTransactionStatusResponse(Response<BaseResponse<TransactionStatusResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus().getCode() == 0 && response.body().getData() != null) {
                view.showTransactionStatus(
                        response.body().getData().getTransactionStatus(),
                        response.body().getData().getMessage()
                );
            } else {
                view.showTransactionError();
            }
        } else {
            view.showTransactionError();
        }
    }

    /**
     * The throwable is dropped, so the view cannot tell a network failure from a server-side
     * rejection.
     */
    private void onTransactionNetworkError(Throwable throwable) throws Exception {
        view.showTransactionError();
    }

    // This request shows no loading indicator.
    private static void onRequestStart(Subscription disposable) throws Exception {

    }

    private static void onRequestComplete() throws Exception {

    }
}
