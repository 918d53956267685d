/*
 * Shows a RecyclerView list of GameData and picks each row's layout from the item's own
 * itemViewType. Type 404 gets the "other game" layout, and every other type gets the followed-game
 * layout. Binding sets the row margins. For type 100 it also fills in the logo and name and
 * colours the card by isSelected. Clicks never change the list themselves. They post events on the
 * default EventBus instead: AddOtherGameEvent for 404 rows, and FollowGameEvent for unselected
 * type-100 rows. Callers then update the list by slug through removeBySlug and setFollowedBySlug.
 */
package app.game2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game.GameData

class GameFollowingAdapter : BaseAdapter<GameData, GameFollowingAdapter.GameViewHolder>() {

    /**
     * Already selected games post nothing, so clicking a followed game does nothing.
     */
    private fun onGameItemClick(game: GameData, view: View) {
        if (!game.isSelected) {
            EventBus.getDefault().post(FollowGameEvent(game))
        }
    }

    // View type 404 uses the "other game" layout, every other type the followed game layout
    private fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            404 -> R.layout.adapter_item_game_following_other_v3
            else -> R.layout.adapter_item_game_following_v3
        }
    }

    private fun onLoginRequiredClick(view: View) {
        EventBus.getDefault().post(AddOtherGameEvent())
    }

    /**
     * The type comes from the data item, so getLayoutResId and onBindViewHolder branch on the same
     * value for a row.
     */
    override fun getItemViewType(position: Int): Int {
        return getContent(position).itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            getLayoutResId(viewType), parent, false
        )

        return GameViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        with(holder.itemView) {

            // If the parent gives other LayoutParams, the safe cast yields null and the margins
            // are left untouched.
            val params = layoutParams as? RecyclerView.LayoutParams

            params?.let {
                val resources = holder.itemView.context.resources
                val leftPadding = resources.getDimensionPixelSize(R.dimen._16sdp)
                val rightPadding = resources.getDimensionPixelSize(R.dimen._6sdp)
                val bottomPadding = resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._12sdp)
                it.marginStart = leftPadding
                it.marginEnd = rightPadding
                it.bottomMargin = bottomPadding
                // Example: position 0 gets start _16sdp and end _6sdp, while position 1 and later
                // get _6sdp on both sides. The bottom margin is always _12sdp. Margins are set on
                // every bind because recycled views keep their earlier params.
                if (position > 0) {
                    it.marginStart = rightPadding
                    it.marginEnd = rightPadding
                    it.bottomMargin = bottomPadding
                }
            }

            val data = getContent(position)
            data?.let {
                // Types other than 404 and 100 get neither content nor a click listener here.
                when (it.itemViewType) {
                    404 -> setOnClickListener(this@GameFollowingAdapter::onLoginRequiredClick)
                    100 -> {
                        ImageLoader.loadUrl(this.context, it.logo, findViewById<ShapeableImageView>(ViewIds.imageGameFollowingLogo))
                        findViewById<TextView>(ViewIds.textGameFollowingName).text = it.name
                        // Both branches set both the background and the text colour, so a recycled
                        // view never keeps the other state's colours.
                        if (it.isSelected) {
                            findViewById<MaterialCardView>(ViewIds.cardGameFollowing).setCardBackgroundColor(
                                ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_2b2e34)
                            )
                            findViewById<TextView>(ViewIds.textGameFollowingName).setTextColor(
                                ContextCompat.getColor(context, R.color.white)
                            )
                        } else {
                            findViewById<MaterialCardView>(ViewIds.cardGameFollowing).setCardBackgroundColor(
                                ContextCompat.getColor(context, R.color.transparent)
                            )
                            findViewById<TextView>(ViewIds.textGameFollowingName).setTextColor(
                                ContextCompat.getColor(context, R.color.grey_69707e)
                            )
                        }
                        // The lambda captures the item bound at this position, so the listener is
                        // replaced on each bind.
                        setOnClickListener { view ->
                            this@GameFollowingAdapter.onGameItemClick(it, view)
                        }
                    }
                }
            }
        }
    }

    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Removes the first item whose slug equals the given one; a null slug matches only items whose
     * slug is null.
     */
    fun removeBySlug(slug: String?) {
        val index = contents.indexOfFirst { game -> game.slug == slug  }
        remove(index)

    }
    /**
     * Only the first matching item is marked selected and then the whole list is redrawn; if no
     * slug matches, nothing changes.
     */
    fun setFollowedBySlug(slug: String) {
        contents.find { it.slug == slug }?.apply {
                isSelected = true
            notifyDataSetChanged()
        }
    }
}
