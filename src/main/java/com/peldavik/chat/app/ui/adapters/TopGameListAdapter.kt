package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chat.R
import com.peldavik.chat.app.misc.capitalizeEachWords
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.domain.Game

import annotations.Generated

internal class TopGameListAdapter(
    private val context: Context,
    private val listener: OnRoomsByTopGameListAdapterInteractionListener,
    private val gameList: List<Game>,
) : RecyclerView.Adapter<TopGameListAdapter.ViewHolder>() {
    
    interface OnRoomsByTopGameListAdapterInteractionListener {
        fun onSelectTopGame(game: Game)
    }
    
    @Generated
    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        var clItem: ConstraintLayout? =
            row.findViewById<View>(R.id.cl_top_game) as ConstraintLayout
        var ivGame: ImageView? =
            row.findViewById<View>(R.id.iv_game_image) as ImageView
        var tvGameName: TextView? =
            row.findViewById<View>(R.id.tv_game_name) as TextView
        var tvRoomsCount: TextView? =
            row.findViewById<View>(R.id.tv_game_rooms_count) as TextView
        var tvTitle: TextView? =
            row.findViewById<View>(R.id.tv_count_title) as TextView
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = gameList[position]
        
        holder.clItem?.setOnClickListener {
            listener.onSelectTopGame(game)
        }

        holder.ivGame?.loadImage(game.image?.thumbnail)
        holder.tvGameName?.text = game.title.capitalizeEachWords()
        holder.tvRoomsCount?.text = (game.totalRooms ?: 0).toString()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_top_games_tile, parent, false)
        return ViewHolder(view)
    }
    
    override fun getItemCount(): Int = gameList.size
}
