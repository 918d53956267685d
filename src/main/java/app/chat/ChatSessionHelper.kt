package app.chat

import com.peldavik.chat.PeldavikApplication

/**
 * Thin wrapper around chat SDK APIs.
 */
object ChatSessionHelper {

    /** Sets fields on the [PeldavikApplication.userData] object (only non-null values). */
    fun updateUserData(
        username: String?,
        fullname: String?,
        avatar: String?,
        dgId: Long?,
        dgUserId: String?
    ) {
        // Only non-null arguments overwrite fields, so passing null keeps the current value
        // instead of clearing it.
        PeldavikApplication.userData.apply {
            username?.let { this.setUsername(it) }
            fullname?.let { this.setFullname(it) }
            avatar?.let   { this.setAvatar(it) }
            dgId?.let     { this.setDgId(it) }
            dgUserId?.let { this.setDgUserId(it) }
        }
    }

    /** Triggers chat authentication. */
    fun authenticateChat() {
        PeldavikApplication.onAuthChat()
    }

    /** Returns the official rooms stream to subscribe to. */
    fun fetchOfficialRooms() =
        PeldavikApplication.officialRooms

    /** Sets the chat-ready flag. */
    fun setChatReady() {
        // This helper only ever sets the flag to true and never resets it.
        chatstate.ChatState.chatReady = true
    }
}
