/*
 * Lists leaderboard ranks in a RecyclerView, each row showing an avatar, a name, points, a rank
 * number on a colored pill and an optional badge icon. onCreateViewHolder and onBindViewHolder
 * branch on the model's viewType: 200 is a rank row, and anything else uses the load-more layout.
 * Tapping the points or the badge icon posts a RankLeaderboardEvent on the greenrobot EventBus.
 * The event carries the row's data, read back from a view tag set during binding.
 */
package leaderboard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.profile.rank_leaderboard.holder.RankLeaderboardViewHolder
import id.co.obrolia.page.profile.rank_leaderboard.model.RankLeaderboardModel
import org.apache.commons.lang3.StringUtils
import event2.RankLeaderboardEvent
import org.greenrobot.eventbus.EventBus

class RankLeaderboardAdapter(
        private val context: Context
) : BaseAdapter<RankLeaderboardModel, RankLeaderboardViewHolder>() {

    /**
     * Shared by the points text and the badge icon. Both views must have been tagged with a
     * non-null rank entry in onBindViewHolder, or the cast fails.
     */
    private fun onLeaderboardClick(it: View){
        val rankLeaderboard = it.getTag(R.string.item_1) as RankLeaderboardResponse.RankLeaderboard
        EventBus.getDefault().post(RankLeaderboardEvent(rankLeaderboard))
    }

    override fun onBindViewHolder(holder: RankLeaderboardViewHolder, position: Int) {
        when (getItemViewType(position)) {
            200 -> {
                // A row of type 200 must carry a rank entry; a null one throws here.
                val data = getContent(position).rankLeaderboard!!

                ImageLoader.loadUrl(context, data.avatar, holder.profileImage)
                holder.textName?.text = data.username
                holder.textPoints?.text = data.totalPoint.toString()
                holder.textNumberOrder?.text = data.myRanking.toString()

                // The color follows the row's position in the adapter, not myRanking. So the first
                // three rows get red, yellow and brown gradients whatever ranks they hold, and
                // position 5, for example, gets grey.
                val shape = when (position) {
                    0 -> {
                        // red
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                                ContextCompat.getColor(context, R.color.red_ea053a),
                                ContextCompat.getColor(context, R.color.red_9e0013)))
                    }
                    1 -> {
                        // yellow
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                                ContextCompat.getColor(context, R.color.yellow_a36f27),
                                ContextCompat.getColor(context, R.color.yellow_e1a150)))
                    }
                    2 -> {
                        // brown
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                                ContextCompat.getColor(context, R.color.brown_58433d),
                                ContextCompat.getColor(context, R.color.brown_937465)))
                    }
                    else -> {
                        // grey
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                                ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_2b2e34),
                                ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_2b2e34)))
                    }
                }
                // A new drawable is built on every bind, so setting its radius here affects no
                // other row.
                val cornerRadius = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._4sdp)
                shape.cornerRadius = cornerRadius.toFloat()
                holder.textNumberOrder?.background = shape

                // Both clickable views carry the same entry, so onLeaderboardClick can find it
                // from whichever view was tapped.
                holder.textPoints?.setTag(R.string.item_1, data)
                holder.badgeIcon?.setTag(R.string.item_1, data)
                if (StringUtils.isNotEmpty(data.userBadge?.icon)) {
                    ImageLoader.loadUrl(context, data.userBadge?.icon, holder.badgeIcon)
                    holder.badgeIcon?.setOnClickListener {
                        onLeaderboardClick(it)
                    }
                } else {
                    // Clears both the image and the listener because views are recycled. Without
                    // this, a row with no badge would keep the icon and click handler of an
                    // earlier row.
                    holder.badgeIcon?.setImageResource(0)
                    holder.badgeIcon?.setOnClickListener(null)
                }

                holder.textPoints?.setOnClickListener {
                    onLeaderboardClick(it)
                }
            }

            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankLeaderboardViewHolder {
        val layout = when (viewType) {
            200 -> {
                R.layout.adapter_item_rank_leaderboard
            }
            else -> {
                R.layout.adapter_item_load_more
            }
        }

        val view = LayoutInflater
                .from(parent.context)
                .inflate(layout, parent, false)
        return RankLeaderboardViewHolder(view)
    }

    /**
     * Removes only the first row whose viewType is 404.
     */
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
