/*
 * Callback interface that reports progress as an int.
 */
package app.shop.telco;

public interface ValueCallback {
    void onProgress(int progress);
}
