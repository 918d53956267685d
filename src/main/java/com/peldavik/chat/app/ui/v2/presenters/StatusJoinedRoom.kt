/*
 * Lists the join states a room teaser screen can show for the user.
 */
package com.peldavik.chat.app.ui.v2.presenters

sealed class StatusJoinedRoom{
    object Loading: StatusJoinedRoom()
    object AlreadyInRoom: StatusJoinedRoom()
    object NotRequest: StatusJoinedRoom()
    object Requested: StatusJoinedRoom()
}
