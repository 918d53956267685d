package events

/** Posted when the user taps update in the app update prompt. */
class UpdateRequestEvent
