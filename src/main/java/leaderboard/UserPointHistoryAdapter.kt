/*
 * Lists a user's point history, one row per tournament, showing the game logo, tournament name,
 * region and points. Rows of type 100 hold a history entry and get the point info layout. Every
 * other type gets the load-more layout, and removeLoadMore drops the first row of type 404.
 */
package leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.profile.rank_leaderboard.holder.UserLeaderboardHistoryPointDetailViewHolder
import id.co.obrolia.page.profile.rank_leaderboard.model.UserLeaderboardHistoryPointModel

class UserPointHistoryAdapter(
    private val context: Context
) : BaseAdapter<UserLeaderboardHistoryPointModel, UserLeaderboardHistoryPointDetailViewHolder>() {

    override fun onBindViewHolder(
        holder: UserLeaderboardHistoryPointDetailViewHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            100 -> {
                // A type-100 row must carry a history entry; a null one throws here.
                val data = getContent(position).userHistoryPoint!!
                ImageLoader.loadUrl(context, data.logo, holder.gameImage)
                holder.txtTournamentName.text = data.tournament
                // The region goes into a string resource as its one format argument rather than
                // being shown raw.
                holder.txtRegionName.text =
                    context.getString(R.string.leaderboard_label_user_rank_detail_region_country,
                        data.region)
                // point is assigned to the text directly, so it must be a string or another
                // CharSequence.
                holder.txtPointsContent.text = data.point
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserLeaderboardHistoryPointDetailViewHolder {

        val layout = if (viewType == 100) {
            R.layout.adapter_item_leaderboard_user_point_info
        } else {
            R.layout.adapter_item_load_more
        }

        val view = LayoutInflater
            .from(parent.context)
            .inflate(layout, parent, false)
        return UserLeaderboardHistoryPointDetailViewHolder(view)
    }

    override fun removeLoadMore() {
        var pos = -1
        for (i in 0 until itemCount) {
            if (getContent(i).viewType == 404) {
                pos = i
                break
            }
        }

        if (pos != -1) {
            remove(pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getContent(position).viewType
    }
}
