/*
 * Builds and renders the member rows of the mention suggestions list. buildSuggestions picks which
 * stored bucket results match the text being typed, and getView fills one row per suggestion with
 * a name and an avatar.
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
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.domain.Participant
import com.peldavik.manggil.suggestions.interfaces.Suggestible
import com.peldavik.manggil.suggestions.interfaces.SuggestionBuilder
import com.peldavik.manggil.suggestions.SuggestionResult

class PeldavikMentionMemberSuggestionBuilder : SuggestionBuilder {

    /**
     * Merges the suggestions of every bucket whose token string equals the current token, ignoring
     * case, so results left over from an older token are dropped.
     */
    override fun buildSuggestions(latestResults: Map<String, SuggestionResult>, currentTokenString: String): List<Suggestible> {
        val finalResults = mutableListOf<Suggestible>()

        for (entry in latestResults.entries) {
            val result = entry.value
            if (currentTokenString.equals(result.queryToken.tokenString, ignoreCase = true)) {
                finalResults.addAll(result.suggestions)
            }
        }

        return finalResults
    }

    override fun getView(suggestion: Suggestible, view: View?, parent: ViewGroup, context: Context, inflater: LayoutInflater, resources: Resources): View {
        // Reuses the recycled row when one is given; otherwise it inflates item_room_member
        // without attaching it to the parent.
        val itemView = view ?: inflater.inflate(R.layout.item_room_member, parent, false)

        val tvUserName = itemView.findViewById<TextView>(R.id.tv_member_user_name)
        val civAvatar = itemView.findViewById<ImageView>(R.id.civ_avatar)

        suggestion.run {
            // Suggestions that are not a Participant leave the row with whatever text and image it
            // already held.
            if (this !is Participant) return@run
            tvUserName.text = this.suggestiblePrimaryText
            civAvatar.visibility = View.VISIBLE
            civAvatar.loadImage(avatar)
        }

        return itemView
    }

}
