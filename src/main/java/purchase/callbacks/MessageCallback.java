/*
 * Receives plain message and warning strings from whoever reports them.
 */
package purchase.callbacks;

public interface MessageCallback {

    void onMessage(String message);

    void onWarning(String warningInfo);

}
