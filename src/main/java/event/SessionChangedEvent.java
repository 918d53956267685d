package event;

/**
 * Posted on the default EventBus when the signed-in session changes (a sign-in finished or a
 * push reported a new session), so session-dependent screens can reload.
 */
public class SessionChangedEvent {
}
