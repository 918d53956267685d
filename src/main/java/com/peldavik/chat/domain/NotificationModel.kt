/*
 * Mutable notification payload whose getters pick a localized title or body and resolve a room id
 * from an optional translation, chosen by locale.
 */
package com.peldavik.chat.domain

data class NotificationModel(
        var notificationId: String? = null,
        var title: String? = null,
        var body: String? = null,
        var id: String? = null,
        var type: String? = null,
        var icon: String? = null,
        var image: String? = null,
        var channels: String? = null,
        var translation: FirebaseNotificationTranslationModel? = null
) {
    fun getTitleTranslation(locale: String): String? {
        // Matching ignores case and also accepts the legacy "in" code, so "IN" reads the
        // Indonesian title; any other locale, even empty, reads the English one.
        return if (locale.lowercase() == "id" || locale.lowercase() == "in") {
            translation?.id?.title
        } else {
            translation?.en?.title
        }
    }

    fun getMessageTranslation(locale: String): String? {
        return if (locale.lowercase() == "id" || locale.lowercase() == "in") {
            translation?.id?.body
        } else {
            translation?.en?.body
        }
    }

    /**
     * The Indonesian peldavikRoomId wins whenever present; the English one is read only when it is
     * absent.
     */
    fun getRoomId(): Int? {
        val roomId: Int?
        roomId =
                if (translation?.id?.peldavikRoomId != null) {
                    translation?.id?.peldavikRoomId?.toInt()
                } else {
                    translation?.en?.peldavikRoomId?.toInt()
                }
        // Falls back to the id translation's roomId when no peldavikRoomId was found.
        return if (roomId == null) translation?.id?.roomId else roomId
    }
}
