package auth

/**
 * Whether the main app holds a token and the chat SDK a signed-in user, as last copied by the
 * chat module at start, on lifecycle changes and on terminate.
 */
object AuthState {
    @JvmStatic
    var hasDgToken: Boolean = false

    @JvmStatic
    var hasChatUser: Boolean = false
}
