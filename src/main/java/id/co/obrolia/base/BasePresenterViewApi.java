/*
 * Callbacks a presenter uses to report loading, a result of type T, or a failure to its view.
 */
package id.co.obrolia.base;

import androidx.annotation.Nullable;

public interface BasePresenterViewApi<T> {
    void onFailure(String message);

    void onLoading(boolean isLoading);

    void onLoadingDialog(boolean isLoading);

    void onNetworkFailure(String message, boolean isNeedBack);

    void onSuccess(@Nullable T content);
}
