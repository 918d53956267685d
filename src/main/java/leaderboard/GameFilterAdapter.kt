/*
 * Feeds a RecyclerView a list of game filter choices, with an "all games" entry placed ahead of
 * the games from an esport games response. addGames fills the shared contents list, and
 * onCreateViewHolder picks a layout from each model's itemViewType. onBindViewHolder draws each
 * game and wires a click that posts ChooseItemGameFilterEvent on the greenrobot EventBus. Rows of
 * type 404 use the load-more layout, and removeLoadMore drops them.
 */
package leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.profile.rank_leaderboard.holder.GameLeaderboardFilterViewHolder
import id.co.obrolia.page.profile.rank_leaderboard.model.GameLeaderboardModel
import event2.ChooseItemGameFilterEvent
import org.greenrobot.eventbus.EventBus

class GameFilterAdapter(

        private val context: Context
) : BaseAdapter<GameLeaderboardModel, GameLeaderboardFilterViewHolder>() {

    /**
     * Appends rather than replaces, so calling it twice adds a second all-games entry. The
     * null-game model is added first so that entry sits before the games added with it.
     */
    fun addGames(games: List<EsportGamesResponse.Games>) {
        contents.add(GameLeaderboardModel(null))
        for (game in games) {
            contents.add(GameLeaderboardModel(game))
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: GameLeaderboardFilterViewHolder, position: Int) {

        when (getItemViewType(position)) {
            100 -> {
                val game = getContent(holder.adapterPosition).game

                //for all game
                if (game != null) {
                    if (game.id != null) {
                        ImageLoader.loadUrl(context, game.logo, holder.productImage)
                        holder.productName.text = game.name
                    }
                } else {
                    // A null game marks the all-games entry, so it gets the built-in logo and
                    // label instead of remote ones.
                    ImageLoader.loadResource(context, R.drawable.ic_logo_dg_white_circle, holder.productImage)
                    holder.productName.setText(R.string.leaderboard_label_all_games)
                }

                // The tag carries the row's game to the click listener, and it is null for the
                // all-games entry. So picking all games makes the event report null.
                holder.itemView.setTag(R.string.item_1, game)
                holder.itemView.setOnClickListener {
                    val game2 = it.getTag(R.string.item_1) as EsportGamesResponse.Games?
                    EventBus.getDefault().post(ChooseItemGameFilterEvent(game2))
                }
            }
            else -> {
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLeaderboardFilterViewHolder {
        val layoutResource = when (viewType) {
            100 -> R.layout.adapter_game_list_leaderboard_filter
            404 -> R.layout.adapter_item_load_more
            else -> 0
        }
        val view = LayoutInflater.from(parent.context)
                .inflate(
                        layoutResource,
                        parent,
                        false
                )
        return GameLeaderboardFilterViewHolder(view)
    }

    /**
     * Removes only the first row whose itemViewType is 404; any later ones stay.
     */
    override fun removeLoadMore() {
        var pos = -1
        for (i in 0 until itemCount) {
            if (getContent(i).itemViewType == 404) {
                pos = i
                break
            }
        }

        if (pos != -1) {
            remove(pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getContent(position).itemViewType
    }

}
