package network;

/**
 * Entry point of the app's networking client: requests are built from here. No instances; only
 * the members callers use are written.
 */
public final class NetworkClient {
    private NetworkClient() {
    }
}
