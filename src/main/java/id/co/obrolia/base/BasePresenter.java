/*
 * Holds the state a presenter shares across requests: a container of Rx subscriptions that can be
 * cleared together, and paging with a page counter, a page size and a last-page flag. It also
 * parses error bodies into response objects with Gson and reports non-fatal errors to Crashlytics.
 * Paging starts at page 1 with 10 items per page.
 */
package id.co.obrolia.base;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.BaseResponseError;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;

import java.io.Reader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter {

    protected CompositeDisposable disposable;

    protected static final int STATUS_ACCEPTED = 202;
    protected static final int STATUS_BAD_REQUEST = 400;
    protected static final int STATUS_CREATED = 201;
    protected static final int STATUS_FORBIDDEN = 403;
    protected static final int STATUS_INTERNAL_SERVER_ERROR = 500;
    protected static final int STATUS_NOT_FOUND = 404;
    protected static final int STATUS_OK = 200;
    protected static final int STATUS_UNAUTHORIZED = 401;
    protected static final int STATUS_UNPROCESSABLE_ENTITY = 422;

    public BasePresenter() {
        disposable = new CompositeDisposable();
    }

    public void clearDisposables() {
        if (disposable != null && !disposable.isDisposed()) {
            // clear disposes the held subscriptions but keeps the container usable, so more can be
            // added afterward.
            disposable.clear();
        }
    }

    public void resetPage() {
        this.page = 1;
        this.lastPage = false;
    }

    public void sendNonFatalErrorFirebase(String errorType, String errorMessage) {
        FirebaseCrashlytics.getInstance().log(errorType);
        // The type goes in as a log line and the message as a recorded exception, so both appear
        // with the non-fatal report.
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
    }

    public void applyDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    public ErrorAuthResponse getErrorAuthResponse(Reader reader) {
        return new Gson().fromJson(reader, ErrorAuthResponse.class);
    }

    public BaseResponse getErrorResponse(String errorResponse) {
        return new Gson().fromJson(errorResponse, BaseResponse.class);
    }

    public int getOffset(int page) {
        // Converts a 1-based page to a zero-based item offset: page 3 with a limit of 10 gives 30
        // − 10 = 20, and page 1 gives 0.
        return page * pageLimit - pageLimit;
    }

    public int getPage() {
        return page;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public BaseResponseError getStatusMessage(Reader reader) {
        try {
            // Unlike the other parsers, a parse failure here gives null instead of an exception,
            // so callers must handle null.
            return new Gson().fromJson(reader, BaseResponseError.class);
        } catch (Exception e) {
            return null;
        }
    }

    public BaseLoyaltyResponse getStatusMessageLoyalty(Reader reader) {
        return new Gson().fromJson(reader, BaseLoyaltyResponse.class);
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void nextPage() {
        page++;
    }

    public void resetLastPage() {
        this.lastPage = false;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void submitLastPage() {
        this.lastPage = true;
    }

    private boolean lastPage = false;
    protected int pageLimit = 10;
    protected int page = 1;
}
