/*
 * Closed set of three gate actions: join, join by id, open chat.
 */
package com.peldavik.chat.app.ui.presenters

sealed class TypeGate {
    object JoinRoom: TypeGate()
    object JoinRoomByUniqueId: TypeGate()
    object GoToChatRoom: TypeGate()
}
