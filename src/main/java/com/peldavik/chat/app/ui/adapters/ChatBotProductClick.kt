/*
 * Decides the outcome of a tap on a product link in a chat bot message and reports it to the
 * adapter's listener as a PRODUCT click. Expiry is checked first, then whether the product's
 * available list suits the platform. Only a match forwards the tapped link's map; the error
 * outcomes pass null. Every tap ends by clearing the message's highlight color.
 */
package com.peldavik.chat.app.ui.adapters

import android.graphics.Color
import com.peldavik.chat.app.misc.TypeBotMessage
import com.peldavik.chat.app.misc.TypeProductError
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.chat.domain.ChatBotExtraPayloadForExpired
import kotlin.jvm.internal.Lambda

internal class ChatBotProductClick(
    private val payload: ChatBotExtraPayload?,
    private val expired: ChatBotExtraPayloadForExpired?,
    private val adapter: ChatAdapter,
    private val holder: ChatAdapter.ChatBotProductHolder
) : Lambda<Unit>(1), Function1<Map<String, String>, Unit> {
    override fun invoke(p1: Map<String, String>) {

        // A null payload, content or available list gives an empty list, which always fails the
        // platform check.
        val isMobileLegend =
            payload?.content?.available?.filter {
                it == "android_store"
            } ?: emptyList()
        val isMobileGame =
            payload?.content?.available?.filter {
                it == "android_non_store"
            } ?: emptyList()

        val available = payload?.content?.available
        val isMobileApps = Utils.getIsGooglePlayStore()
        val expiredAt = expired?.content?.expiredAt

        when {

            // check is expired time
            Utils.getIsExpired(expiredAt) -> {
                // Checked first, so an expired product reports EXPIRED even when its platform
                // matches.
                adapter.listener.onClickChatBot(
                    TypeProductError.EXPIRED,
                    available,
                    TypeBotMessage.PRODUCT,
                    null
                )
            }

            // check is platform
            isMobileApps && isMobileLegend.isNotEmpty() || !isMobileApps && isMobileGame.isNotEmpty() -> {
                // && binds before ||, so for example getIsGooglePlayStore() false with available
                // ["android_non_store"] lands here.
                adapter.listener.onClickChatBot(
                    TypeProductError.NONE,
                    available,
                    TypeBotMessage.PRODUCT,
                    p1
                )
            }
            else -> {
                adapter.listener.onClickChatBot(
                    TypeProductError.PLATFORM,
                    available,
                    TypeBotMessage.PRODUCT,
                    null
                )
            }
        }

        holder.message.highlightColor = Color.TRANSPARENT
    }
}
