package auth.callback;

import com.auth0.android.Auth0Exception;

/**
 * Callback interface that also receives a successful result.
 *
 * @param <T> type of the successful result.
 * @param <U> type of the error.
 */
public interface SuccessCallback<T, U extends Auth0Exception> extends ErrorCallback<U> {
    /**
     * Called when the operation succeeded.
     *
     * @param payload the successful result.
     */
    void onSuccess(T payload);
}
