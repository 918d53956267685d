/*
 * Supplies channel suggestions to the mention suggestion system. buildSuggestions gathers the
 * suggestions of results that match the current token, and getView renders each one as a channel
 * row.
 */
package com.peldavik.chat.app.ui.components

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.capitalizeEachWords
import com.peldavik.chat.domain.Channel
import com.peldavik.manggil.suggestions.interfaces.Suggestible
import com.peldavik.manggil.suggestions.interfaces.SuggestionBuilder
import com.peldavik.manggil.suggestions.SuggestionResult

class PeldavikMentionChannelSuggestionBuilder : SuggestionBuilder {
    override fun buildSuggestions(
        latestResults: Map<String, SuggestionResult>,
        currentTokenString: String
    ): List<Suggestible> {
        // The order follows the iteration order of latestResults. An empty map, or a map with no
        // matching token, yields an empty list.
        val suggestions = ArrayList<Suggestible>()

        // Keys are ignored. Every result whose token string equals the current token, ignoring case,
        // adds all its suggestions, so duplicates across results stay.
        for ((_, result) in latestResults) {
            val token = result.queryToken
            if (currentTokenString.equals(token.tokenString, ignoreCase = true)) {
                suggestions.addAll(result.suggestions)
            }
        }

        return suggestions
    }

    override fun getView(
        suggestion: Suggestible,
        convertView: View?,
        parent: ViewGroup,
        context: Context,
        inflater: LayoutInflater,
        resources: Resources
    ): View {
        // A recycled convertView is reused as is; a new row is inflated only when none is given.
        var view = convertView
        if (view == null) {
            view = inflater.inflate(R.layout.item_channel_list, parent, false)
        }

        val imageChannelType = view!!.findViewById<ImageView>(R.id.imgChannelType)
        val textChannel = view.findViewById<TextView>(R.id.tv_channel_name)

        suggestion.also {
            // Only Channel suggestions fill the row. Any other suggestion returns the view
            // untouched, so a recycled row keeps its earlier icon and name.
            if (it is Channel) {
                val channel = it as Channel
                // Voice channels get the voice icon, and every other channel gets the text-channel
                // icon.
                val iconChannelId = if (channel.isVoiceChannel()) {
                    R.drawable.ic_q_voice_chanel
                } else {
                    R.drawable.ic_q_text_channel
                }

                val channelName = channel.name.capitalizeEachWords()

                imageChannelType?.setImageResource(iconChannelId)
                textChannel?.text = channelName
            }
        }

        return view
    }
}
