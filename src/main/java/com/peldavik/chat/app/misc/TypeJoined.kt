/*
 * Three ways of identifying a joined room: room id, unique id, deep link.
 */
package com.peldavik.chat.app.misc

enum class TypeJoined {
  ROOM_ID,
  UNIQUE_ID,
  DEEP_LINK
}
