package auth.callback;

import com.auth0.android.Auth0Exception;

/**
 * Callback interface to handle an error.
 *
 * @param <U> type of the error.
 */
public interface ErrorCallback<U extends Auth0Exception> {
    /**
     * Called when the operation failed.
     *
     * @param error the cause of the failure.
     */
    void onError(U error);
}
