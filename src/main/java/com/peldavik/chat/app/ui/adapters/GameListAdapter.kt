/*
 * Shows games as rows with a thumbnail and a title, and marks with a green check the game whose
 * title equals currentGame. Tapping a row stores that game's title in currentGame and redraws
 * every row with notifyDataSetChanged, so the check moves to the new match. The game is then
 * passed to the listener. The selection is kept by title, so two games with the same title would
 * both show as checked.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.Game

class GameListAdapter(
        private val context: Context,
        private val listener: OnGameListAdapterInteractionListener,
        private val gameList: List<Game>,
        private var currentGame: String?
): RecyclerView.Adapter<GameListAdapter.ViewHolder>() {

    interface OnGameListAdapterInteractionListener {
        fun onSelectedGame(game: Game)
    }

    inner class ViewHolder(row: View): RecyclerView.ViewHolder(row) {
        var cvLayout: LinearLayout? = row.findViewById(R.id.cv_game_layout_item) as LinearLayout

        var civAvatar: ShapeableImageView? = row.findViewById(R.id.civ_game_image) as ShapeableImageView

        var tvGameName: TextView? = row.findViewById(R.id.tv_game_name) as TextView

        var ivChecked: ImageView? = row.findViewById(R.id.iv_game_checked) as ImageView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = gameList[position]
        holder.civAvatar?.let { it.loadImage(game.image?.thumbnail) }
        holder.tvGameName?.text = game.title
        // Both branches run on every bind because holders are reused. Without gone(), a recycled
        // row could keep a check from an earlier game.
        if (currentGame == game.title) holder.ivChecked?.visible()
        else holder.ivChecked?.gone()

        // SRC_IN keeps the icon's shape and paints its opaque pixels with the green color.
        holder.ivChecked?.setColorFilter(ContextCompat.getColor(context, R.color.colorGreenCheck), PorterDuff.Mode.SRC_IN)

        // The order matters. currentGame changes before the full refresh, so the rebind moves the
        // check, and only then is the listener told about the choice.
        holder.cvLayout?.setOnClickListener {
            currentGame = game.title
            notifyDataSetChanged()
            listener.onSelectedGame(game)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.game_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return gameList.size
    }
}
