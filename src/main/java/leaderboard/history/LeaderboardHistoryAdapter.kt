/*
 * Shows a paged list of leaderboard point-history rows in a RecyclerView, with items supplied
 * through BaseAdapter's getContent. getItemViewType reads each item's viewType. onCreateViewHolder
 * uses that value to inflate the load-more layout for 404 and the history row for anything else.
 * onBindViewHolder fills only items whose viewType is 100, so load-more rows are inflated but
 * never bound.
 */
package leaderboard.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.leaderboard_v3.UserLeaderboardHistoryPointData

class LeaderboardHistoryAdapter : BaseAdapter<UserLeaderboardHistoryPointData, LeaderboardHistoryAdapter.LeaderboardHistoryViewHolder>() {

    inner class LeaderboardHistoryViewHolder(row: View) : RecyclerView.ViewHolder(row)

    override fun onBindViewHolder(holder: LeaderboardHistoryViewHolder, position: Int) {
        val history = getContent(position)

        // 100 is the regular item view type
        if (history?.viewType == 100) {
            bindItem(holder, history)
        }
    }

    private fun bindItem(holder: LeaderboardHistoryViewHolder, history: UserLeaderboardHistoryPointData?) {
        holder.itemView.apply {
            val pointsHistory = history ?: return
            val iconTournament = pointsHistory.logo
            ImageLoader.loadUrl(context, iconTournament, findViewById<CircleImageView>(R.id.ivGame))

            val tournamentTitle = pointsHistory.tournament
            findViewById<TextView>(R.id.tvTournamentName).text = tournamentTitle

            // A missing region is shown as "-" inside the formatted region label, while the point
            // value goes into its own format string unchanged.
            findViewById<TextView>(R.id.tvRegionName).text = context.getString(R.string.leaderboard_label_user_rank_detail_region_country, pointsHistory.region ?: "-")
            findViewById<TextView>(R.id.tvPoints).text = context.getString(R.string.my_badges_v3_tournament_history_pts_label, pointsHistory.point)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardHistoryViewHolder {
        // 404 is the load-more view type
        val itemViewLayout = when (viewType) {
            // Any view type other than 404, including 100 and unknown values, gets the history row
            // layout.
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_v3_my_badges_point_history
        }
        return LeaderboardHistoryViewHolder(LayoutInflater.from(parent.context).inflate(itemViewLayout, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        // The item is used without a null check here, so every position must hold a non-null item
        // whose viewType decides both layout and binding.
        return getContent(position).viewType
    }

}
