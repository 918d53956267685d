/*
 * Callbacks for database work that report loading changes and a result of type T.
 */
package id.co.obrolia.base;

public interface BasePresenterViewDatabase<T> {
    void onLoading(boolean isLoading);

    void onSuccess(T content);
}
