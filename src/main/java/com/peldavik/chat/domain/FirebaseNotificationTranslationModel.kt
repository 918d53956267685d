/*
 * Optional id and en translations for a notification, both null unless set.
 */
package com.peldavik.chat.domain

data class FirebaseNotificationTranslationModel(	var id : Translation? = null,
                                                 var en : Translation? = null
)
