/*
 * Binds matchmaking game cards in a horizontal-free RecyclerView list: each card loads the game's
 * banner, logo and name, then fills a roles list, a badge area, a screenshot list and, on the
 * first card only, a playtime preference list. Role and screenshot entries both come from
 * userGameInfo, split by the prefix of each entry's code. Playtime days and hours are given
 * through chained setters and read at bind time, so they must be set before the first card is
 * bound.
 */
package app.matchmaking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.matchmaking.MatchmakingGameData
import org.apache.commons.lang3.StringUtils
import screenshot.GameScreenshotAdapter
import screenshot.RoleAdapter

class MatchmakingGameAdapter : BaseAdapter<MatchmakingGameData, MatchmakingGameAdapter.GameViewHolder>() {
    /**
     * Child adapters are recreated on every bind, so each field holds only the one attached to the
     * most recently bound card.
     */
    private var rolesAdapter: RoleAdapter? = null
    private var screenshotAdapter: GameScreenshotAdapter? = null
    private var playtimeAdapter: PlaytimePreferenceAdapter? = null
    /**
     * Set by setPreferenceTimePlayDay and setPreferenceTimePlayHour; read only when binding
     * position 0.
     */
    private var playDays: List<String>? = null
    private var playHours: List<String>? = null

    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun bindGameCard(holder: GameViewHolder, data: MatchmakingGameData, position: Int) {
        val item = holder.itemView

        ImageLoader.loadUrl(item.context, data.banner, item.findViewById<ImageView>(ViewIds.ivBackground))
        ImageLoader.loadUrl(item.context, data.logo, item.findViewById<CircleImageView>(ViewIds.ivCircleGame))
        item.findViewById<TextView>(ViewIds.tvGameName).text = data.name

        val userGameInfo = data.userGameInfo
        /**
         * Roles count only entries whose code starts with role, ignoring case, so Role or roleMain
         * qualify; a null list or one with no such code shows the empty label instead.
         */
        if (userGameInfo == null) {
            item.findViewById<TextView>(ViewIds.tvRolesEmpty).fadeIn()
            item.findViewById<RecyclerView>(ViewIds.rvRoles).fadeOut()
        } else if (userGameInfo.none { it.code?.startsWith("role", true) == true }) {
            item.findViewById<TextView>(ViewIds.tvRolesEmpty).fadeIn()
            item.findViewById<RecyclerView>(ViewIds.rvRoles).fadeOut()
        } else {
            rolesAdapter = RoleAdapter()

            item.findViewById<TextView>(ViewIds.tvRolesEmpty).fadeOut()
            item.findViewById<RecyclerView>(ViewIds.rvRoles).fadeIn()

            item.findViewById<RecyclerView>(ViewIds.rvRoles).also {
                it.adapter = rolesAdapter
                it.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(it.context, false)
                // Only values of matching entries are added; an entry with a null code never
                // matches, because null is not equal to true.
                rolesAdapter?.addAll(userGameInfo.filter { code -> code.code?.startsWith("role", true) == true }.map { result -> result.value })
            }
        }

        val badgesInfo = data.badgesInfo
        /**
         * With no badge info the card shows a dimmed bronze placeholder, the locked icon and
         * label, and a point text built with quantity 0.
         */
        if (badgesInfo == null) {
            item.findViewById<ImageView>(ViewIds.ivBadges).alpha = 0.3f

            ImageLoader.loadResource(item.context, R.drawable.ic_badge_tournament_bronze, item.findViewById<ImageView>(ViewIds.ivBadges))

            item.findViewById<ImageView>(ViewIds.ivBadgesLocked).fadeIn()
            item.findViewById<TextView>(ViewIds.tvBadgesName).text = item.context.getString(R.string.my_badges_v3_locked)

            item.findViewById<TextView>(ViewIds.tvBadgesPoint).text = item.context.resources.getQuantityString(R.plurals.profile_v3_badges_level_points, 0, 0)
        } else {
            item.findViewById<ImageView>(ViewIds.ivBadges).fadeIn()
            item.findViewById<TextView>(ViewIds.tvBadgesName).fadeIn()
            item.findViewById<TextView>(ViewIds.tvBadgesPoint).fadeIn()
            item.findViewById<View>(ViewIds.viewBadgeCircle).fadeIn()
            item.findViewById<TextView>(ViewIds.tvBadgeEmpty).fadeOut()

            // A non-empty badge URL loads at full opacity; an empty or null one falls back to the
            // same dimmed placeholder and locked icon.
            if (StringUtils.isNotEmpty(badgesInfo.badge)) {
                item.findViewById<ImageView>(ViewIds.ivBadges).alpha = 1f

                ImageLoader.loadUrl(item.context, badgesInfo.badge, item.findViewById<ImageView>(ViewIds.ivBadges))

                item.findViewById<ImageView>(ViewIds.ivBadgesLocked).fadeOut()
            } else {
                item.findViewById<ImageView>(ViewIds.ivBadges).alpha = 0.3f

                ImageLoader.loadResource(item.context, R.drawable.ic_badge_tournament_bronze, item.findViewById<ImageView>(ViewIds.ivBadges))

                item.findViewById<ImageView>(ViewIds.ivBadgesLocked).fadeIn()
            }

            item.findViewById<TextView>(ViewIds.tvBadgesName).text = if (StringUtils.isNotEmpty(badgesInfo.name))
                badgesInfo.name
            else
                item.context.getString(R.string.my_badges_v3_locked)

            // point must be non-null whenever badgesInfo exists, or the !! throws; for 1500 points
            // the plural form is picked by 1500 and the number shown is formatted by
            // CurrencyFormatter.formatInteger.
            item.findViewById<TextView>(ViewIds.tvBadgesPoint).text = item.context.resources.getQuantityString(
                    R.plurals.profile_v3_badges_level_points,
                    badgesInfo.point!!.toInt(),
                    CurrencyFormatter.formatInteger(badgesInfo.point!!.toInt())
            )
        }

        /**
         * Screenshots use entries whose code starts with imageScreenshot, ignoring case; with a
         * null userGameInfo the list is attached but stays empty.
         */
        screenshotAdapter = GameScreenshotAdapter()

        item.findViewById<RecyclerView>(ViewIds.rvScreenshot).also {
            it.adapter = screenshotAdapter
            it.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(it.context, false)
            if (userGameInfo != null)
                screenshotAdapter?.addAll(userGameInfo.filter { code -> code.code?.startsWith("imageScreenshot", true) == true }.map { result -> result.value })
        }

        // Playtime preferences are only shown on the first card
        if (position == 0) {
            item.findViewById<ConstraintLayout>(ViewIds.layoutPlaytimePreference).fadeIn()

            // If both lists are null or empty the block is shown without a new adapter; otherwise
            // days are added before hours, so days come first.
            if (!playDays.isNullOrEmpty() || !playHours.isNullOrEmpty()) {
                playtimeAdapter = PlaytimePreferenceAdapter()

                item.findViewById<RecyclerView>(ViewIds.rvPlaytime).also {
                    it.adapter = playtimeAdapter
                    it.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(it.context, false)
                    playtimeAdapter?.addAll(playDays)
                    playtimeAdapter?.addAll(playHours)
                }
            }
        } else {
            item.findViewById<ConstraintLayout>(ViewIds.layoutPlaytimePreference).fadeOut()
        }
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val data = getContent(position) ?: return

        // Items of any other view type get no binding.
        if (data.itemViewType == 100)
            bindGameCard(holder, data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder =
            GameViewHolder(LayoutInflater.from(parent.context).inflate(layoutForViewType(viewType), parent, false))

    /**
     * Type 404 inflates the load-more row; every other type, including 100, inflates the game
     * card.
     */
    private fun layoutForViewType(viewType: Int): Int = when (viewType) {
        404 -> R.layout.adapter_item_load_more
        else -> R.layout.adapter_item_user_game_matchmaking
    }

    /**
     * Returns the adapter for chaining; no refresh is triggered, so a change shows only on the
     * next bind of position 0.
     */
    fun setPreferenceTimePlayDay(preferenceTimePlayDay: List<String>): MatchmakingGameAdapter {
        this.playDays = preferenceTimePlayDay

        return this
    }

    /**
     * Reads the type straight from the content list; it drives both layoutForViewType and the
     * check in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getContents()[position].itemViewType

    fun setPreferenceTimePlayHour(preferenceTimePlayHour: List<String>): MatchmakingGameAdapter {
        this.playHours = preferenceTimePlayHour

        return this
    }
}
