package login;

/**
 * Event a screen receives when the user is asked to sign in.
 */
public class LoginEvent {
}
