package session;

/**
 * Event a screen receives when its session token should be refreshed.
 */
public class RefreshTokenEvent {
}
