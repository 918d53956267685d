/*
 * Shows matchmaking teammate candidates as cards. Every row inflates the same layout, but only
 * items whose itemViewType is 100 are bound. A bind fills the name, the age-and-region line, an
 * optional badge and the profile picture, and builds a new MatchmakingGameAdapter for the nested
 * games list. It also wires the yes and no buttons. Yes posts StringPair(dgId, profilePicture) on
 * EventBus and no posts MatchmakingSkipEvent, and the screen that receives these decides what
 * happens next.
 */
package app.matchmaking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.hdodenhof.circleimageview.CircleImageView
import ixdemex.MatchmakingSkipEvent
import ixdemex.StringPair
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.matchmaking.MatchmakingFindTeammateData
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class TeammateFoundAdapter : BaseAdapter<MatchmakingFindTeammateData, TeammateFoundAdapter.TeammateViewHolder>() {

    /**
     * Replaced on every bind, so it points to the nested adapter of the row bound most recently,
     * not to any fixed row.
     */
    private var gamesAdapter: MatchmakingGameAdapter? = null

    inner class TeammateViewHolder(row: View) : RecyclerView.ViewHolder(row)

    private fun bindTeammate(holder: TeammateViewHolder, data: MatchmakingFindTeammateData) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(ViewIds.tvUsername).text = data.userName

        if (StringUtils.isNotEmpty(data.age)) {
            data.age
        }
        /**
         * Age and region go into the format string as they are, even when empty.
         */
        itemView.findViewById<TextView>(ViewIds.tvUserBirthAndLocation).text = itemView.context.getString(
            R.string.matchmaking_find_teammate_user_age_and_region, data.age, data.regionName
        )

        /**
         * StringUtils.isNotEmpty is false for both null and "". Both branches set visibility, so a
         * recycled card never keeps a badge from a previous teammate.
         */
        if (StringUtils.isNotEmpty(data.userForumBadgeImage)) {
            itemView.findViewById<ImageView>(ViewIds.ivChatBadge).visibility = View.VISIBLE
            ImageLoader.loadUrl(itemView.context, data.userForumBadgeImage, itemView.findViewById(ViewIds.ivChatBadge))
        } else {
            itemView.findViewById<ImageView>(ViewIds.ivChatBadge).visibility = View.GONE
        }

        ImageLoader.loadUrl(itemView.context, data.profilePicture, itemView.findViewById<CircleImageView>(ViewIds.ivProfile))

        val gameRecylerview = itemView.findViewById<RecyclerView>(ViewIds.rvUserGames)
        /**
         * Each bind builds a new nested adapter and layout manager, replacing the ones from the
         * view's previous bind.
         */
        val gameAdapter = MatchmakingGameAdapter()
        gameRecylerview.adapter = gameAdapter
        gameRecylerview.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(gameRecylerview.context, false)
        this.gamesAdapter = gameAdapter
        /**
         * A null preference skips its setter, so the nested adapter keeps whatever it already
         * holds for that value.
         */
        data.preferenceTimePlayDay?.let { gamesAdapter?.setPreferenceTimePlayDay(it) }
        data.preferenceTimePlayHour?.let { gamesAdapter?.setPreferenceTimePlayHour(it) }
        gamesAdapter?.addAll(data.userGameInfo?.game)

        /**
         * Both listeners capture this bind's data, so a recycled card posts the ids of the
         * teammate it currently shows.
         */
        itemView.findViewById<FloatingActionButton>(ViewIds.fabYes).setOnClickListener {
            EventBus.getDefault().post(StringPair(data.dgId, data.profilePicture))
        }

        itemView.findViewById<FloatingActionButton>(ViewIds.fabNo).setOnClickListener {
            EventBus.getDefault().post(MatchmakingSkipEvent())
        }
    }

    // Only items of view type 100 carry teammate data.
    override fun onBindViewHolder(holder: TeammateViewHolder, position: Int) {
        val item = getContent(position)
        // Rows of any other view type are inflated but left unbound, so they show layout defaults
        // or recycled content.
        if (item != null && item.itemViewType == 100) {
            bindTeammate(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeammateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_item_teammate_found_match, parent, false)
        return TeammateViewHolder(view)
    }
}
