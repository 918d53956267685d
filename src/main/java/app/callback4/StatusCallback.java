/*
 * Tells a listener about an error message, a refresh, or a dismissal.
 */
package app.callback4;

public interface StatusCallback {
    public void onError(String errorMessage);
    public void onRefresh3();
    public void onDismiss();
}
