/*
 * Receiver for PingTester results, where each message is the JSON text of one round.
 */
package ping;

public abstract class ResultCallback {
    protected abstract void onResult(Object message);
}
