/*
 * Actions that can meet an unauthorized state: joining, viewing, creating rooms.
 */
package com.peldavik.chat.app.misc

enum class TypeUnAuthorized {
  JOIN_LINK_ROOM,
  MY_CHAT_ROOM,
  JOIN_ROOM,
  CREATE_ROOM
}
