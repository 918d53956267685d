package app.message

/** Posted on the EventBus when the user confirms in a confirmation dialog; carries nothing. */
class ConfirmYesEvent
