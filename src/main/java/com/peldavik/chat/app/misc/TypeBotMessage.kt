/*
 * Kinds of bot message, with NONE when no kind applies.
 */
package com.peldavik.chat.app.misc

enum class TypeBotMessage {
  PRODUCT,
  TOURNAMENT,
  ARTICLE,
  VIDEO,
  NONE
}
