/*
 * Three fixed mention kinds, each pairing a display symbol with a raw-text marker.
 */
package com.peldavik.chat.domain

sealed class MentionType(
  val display: String,
  val rawField: String,
) {
  object User : MentionType("@", "@")

  object Text : MentionType("💬", "#")

  object Voice : MentionType("🔊", "##")
}
