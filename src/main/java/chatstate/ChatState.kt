package chatstate

/** Whether the chat session is ready; set once the chat has signed in. */
object ChatState {
    var chatReady: Boolean = false
}
