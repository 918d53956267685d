/*
 * Reports a chosen search keyword, or that searching was cancelled.
 */
package callback;

public interface SearchCallback {
    void onSelected(String keyword);

    void onCancel();
}
