/*
 * Handles a tap on a tournament link in a chat bot message. It forwards the id from the link's map
 * to the adapter's listener, always as a TOURNAMENT click with no error, then clears the message's
 * highlight color.
 */
package com.peldavik.chat.app.ui.adapters

import android.graphics.Color
import com.peldavik.chat.app.misc.TypeBotMessage
import com.peldavik.chat.app.misc.TypeProductError
import kotlin.jvm.internal.Lambda

internal class ChatBotTournamentClick(
    private val adapter: ChatAdapter,
    private val holder: ChatAdapter.ChatBotTournamentHolder
) : Lambda<Unit>(1), Function1<Map<String, String>, Unit> {
    override fun invoke(p1: Map<String, String>) {
        // A missing key yields null, which is forwarded as is.
        val tournamentId = p1["id.co.obrolia.chat_bot_tournament"]
        adapter.listener.onClickChatBot(
            TypeProductError.NONE,
            null,
            TypeBotMessage.TOURNAMENT,
            null,
            tournamentId
        )
        holder.message.highlightColor = Color.TRANSPARENT
    }
}
