/*
 * Shows a user's badges as rows with an icon, a title, a description and a progress bar running
 * from the current points toward the next badge. onBindViewHolder parses the points, chooses the
 * points text and which links to show, and wires three links. These links post leaderboard,
 * learn-more and history events on the greenrobot EventBus, carrying the badge's values.
 */
package leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.profile.rank_leaderboard.holder.ProfileBadgesViewHolder
import org.apache.commons.lang3.StringUtils
import event2.BadgeHistoryEvent
import event2.BadgeLearnMoreEvent
import event2.LeaderboardRankClickEvent
import org.greenrobot.eventbus.EventBus

class ProfileBadgesAdapter(
    private val context: Context,
) : BaseAdapter<ProfileBadgeResponse.UserBadge, ProfileBadgesViewHolder>() {

    override fun onBindViewHolder(holder: ProfileBadgesViewHolder, position: Int) {
        val item = getContent(position)
        // currentPoint must be non-null here. nextBadgePoint falls back to 0 when it is null or
        // empty, so null gives nextPoint 0 while "500" gives 500.
        val currentPoint = item.currentPoint!!.toLong()
        val nextPoint = if (StringUtils.isNotEmpty(item.nextBadgePoint)) {
            item.nextBadgePoint!!.toLong()
        } else {
            0L
        }

        val nameBadge = if (StringUtils.isNotEmpty(item.badgeName)) item.badgeName!! else ""

        ImageLoader.loadUrl(context, item.badgeIcon, holder.badgeImage)
        holder.textBadgeName?.text = item.typeTitle
        holder.textBadgeType?.text = nameBadge
        holder.textBadgeDescription?.text = item.typeDescription
        // The bar's maximum is the next badge's points, so with 120 current and 500 next the bar
        // is about a quarter full.
        holder.progressExp?.max = nextPoint.toInt()
        holder.progressExp?.progress = currentPoint.toInt()
        holder.progressExp?.visibility = View.VISIBLE
        // Both branches hide the history link and pass the same points. Only the last format
        // argument differs: the unlock label at zero points, and the next badge's name otherwise.
        if (currentPoint == 0L) {
            holder.textTournamentHistoryPoint?.visibility = View.GONE
            holder.textExpPoints?.text = context.getString(
                R.string.leaderboard_label_points_next_level, currentPoint,
                nextPoint, context.getString(R.string.leaderboard_label_unlock)
            )
        } else {
            holder.textTournamentHistoryPoint?.visibility = View.GONE
            holder.textExpPoints?.text = context.getString(
                R.string.leaderboard_label_points_next_level, currentPoint,
                nextPoint, item.nextBadgeName
            )
        }

        // no next badge left to reach
        if (nextPoint == 0L && StringUtils.isEmpty(item.nextBadgeName)) {
            holder.textTournamentHistoryPoint?.visibility = View.VISIBLE
            holder.progressExp?.visibility = View.GONE
            holder.textExpPoints?.text = context.getString(
                R.string.leaderboard_label_achieved_points,
                currentPoint
            )
        }

        // This check runs last, so the badge type alone decides whether the history link shows.
        // Every earlier visibility call on that link is overridden here.
        if (StringUtils.equalsIgnoreCase(item.typeName, "tournament")) {
            holder.textTournamentHistoryPoint?.visibility = View.VISIBLE
            holder.textLeaderboard?.visibility = View.VISIBLE
        } else {
            holder.textTournamentHistoryPoint?.visibility = View.GONE
        }

        holder.textLeaderboard?.setOnClickListener {
            EventBus.getDefault().post(
                LeaderboardRankClickEvent(
                    currentPoint,
                    nextPoint,
                    nameBadge
                )
            )
        }

        holder.textLearnMore?.setOnClickListener {
            EventBus.getDefault().post(BadgeLearnMoreEvent(currentPoint, nextPoint))
        }

        holder.textTournamentHistoryPoint?.setOnClickListener {
            // userId is read when the link is tapped, and it must be non-null at that moment.
            EventBus.getDefault().post(BadgeHistoryEvent(item.userId!!))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileBadgesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_profile_badges, parent, false)
        return ProfileBadgesViewHolder(view)
    }
}
