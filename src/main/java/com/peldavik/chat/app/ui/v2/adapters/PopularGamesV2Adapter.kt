package com.peldavik.chat.app.ui.v2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.domain.Game

/**
 * Written for this build: no file held it. Only the members its callers use.
 *
 * The popular games, one row each with the game's name, showing the list the activity holds; a
 * click selects the game.
 */
class PopularGamesV2Adapter(
    private val context: Context,
    private val listener: OnRoomsByPopularGameListAdapterInteractionListener,
    private val games: List<Game>
) : RecyclerView.Adapter<PopularGamesV2Adapter.ViewHolder>() {

    interface OnRoomsByPopularGameListAdapterInteractionListener {
        fun onSelectPopularGame(game: Game)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = games[position]
        holder.name.text = game.title
        holder.itemView.setOnClickListener { listener.onSelectPopularGame(game) }
    }
}
