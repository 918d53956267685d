/*
 * Wraps one SDK PeldavikChatRoom; room is a var, so any holder of the event can replace it.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

data class SuccessSendDirectMessage(var room: PeldavikChatRoom)
