/*
 * Callback with a single no-argument hook for refresh events.
 */
package app.esport.callback;

public interface RefreshListener {

    void onRefresh();
}
