package app.message

/** Posted on the EventBus when the user declines in a confirmation dialog; carries nothing. */
class ConfirmNoEvent
