/*
 * Shows games as selectable cards and tracks which ids are picked. Game cards (view type 100) are
 * filled on bind with mirrored margins, images, a name and a selection style read from
 * selectedIds. Other view types inflate a load-more row and are left unfilled. A tap toggles the
 * id, restyles the card and posts a SelectedGameEvent with the new count over EventBus. Selection
 * lives in the adapter, not in the views, so recycled holders are repainted from it.
 */
package app.gameselect2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.peldavik.chat.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game.GameData
import org.greenrobot.eventbus.EventBus

class GameSelectAdapter(
    val context: Context
) : BaseAdapter<GameData, GameSelectAdapter.GameViewHolder>() {

    // ---------------- Properties ----------------

    private val selectedIds = mutableListOf<String>()

    /**
     * Reflects selectedIds after every toggle, so this is the count carried by each
     * SelectedGameEvent.
     */
    val selectedCount: Int
        get() = selectedIds.size

    // ---------------- Public Function ----------------

    fun joinSelectedIds(): String {
        // Wraps the ids in commas on both ends: ["3", "7"] gives ",3,7," and an empty selection
        // gives ",,".
        return selectedIds.joinToString(separator = ",", prefix = ",", postfix = ",")
    }

    // ---------------- Life Cycle ----------------

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {

        // Only game rows are bound; load-more rows keep their inflated layout untouched.
        if (getItemViewType(position) == 100){

            val item = getContent(position)!!

            val lp = holder.itemView.layoutParams as GridLayoutManager.LayoutParams

            val m1 = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)
            val m2 = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

            // Parity decides which side gets the larger _16sdp margin: position 0 gets 16sdp at
            // the start and 6sdp at the end, and position 1 gets the reverse.
            if (position % 2 == 0){

                lp.marginStart = m1
                lp.marginEnd = m2
            }else{

                lp.marginStart = m2
                lp.marginEnd = m1
            }
            holder.itemView.layoutParams = lp

            ImageLoader.loadUrl(context, item.banner, holder.background)
            ImageLoader.loadUrl(context, item.logo, holder.logo)

            holder.nameText?.text = item.name

            // Needed on every bind because a recycled holder may still show the style of the game
            // it held before.
            updateSelection(holder, item)

            // The listener is replaced on each bind, so it always targets the current item. The
            // toggle runs before the post so the event carries the updated count.
            holder.itemView.setOnClickListener {
                toggleSelection(holder, item)
                EventBus.getDefault().post(SelectedGameEvent(selectedCount))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {

        val itemLayout = when (viewType) {

            // Matches the 100 checked in onBindViewHolder; any other type gets the load-more
            // layout.
            100 -> id.co.obrolia.R.layout.adapter_item_v3_select_games
            else -> id.co.obrolia.R.layout.adapter_item_load_more
        }

        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)

        return GameViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {

        return getContent(position).itemViewType
    }

    // ---------------- Private Function ----------------

    private fun updateSelection(holder: GameViewHolder, item: GameData) {

        if (selectedIds.contains(item.gameId)) {

            highlightSelected(holder)
        } else {

            showUnselected(holder)
        }
    }

    /**
     * Adds the id if it is absent or removes it if present, then restyles the holder to match, so
     * repeated taps alternate.
     */
    private fun toggleSelection(holder: GameViewHolder, item: GameData) {

        if (selectedIds.contains(item.gameId)) {

            selectedIds.remove(item.gameId.toString())
            showUnselected(holder)
        } else {

            selectedIds.add(item.gameId.toString())
            highlightSelected(holder)
        }
    }

    /**
     * Selected style is a 1sdp white stroke, white name text and a visible check icon;
     * showUnselected undoes each of these.
     */
    private fun highlightSelected(holder: GameViewHolder) {

        holder.card?.strokeWidth = context.resources.getDimensionPixelSize(R.dimen._1sdp)
        holder.card?.strokeColor = Color.WHITE

        holder.nameText?.setTextColor(
            ContextCompat.getColor(context, id.co.obrolia.R.color.white)
        )

        holder.selectedIcon?.visibility = View.VISIBLE
    }

    private fun showUnselected(holder: GameViewHolder) {

        holder.card?.strokeWidth = 0
        holder.card?.strokeColor = Color.TRANSPARENT

        holder.nameText?.setTextColor(
            ContextCompat.getColor(context, id.co.obrolia.R.color.grey_69707e)
        )

        holder.selectedIcon?.visibility = View.GONE
    }

    // ---------------- Innerclass / Subclass ----------------

    inner class GameViewHolder(row: View) : RecyclerView.ViewHolder(row) {

        /**
         * All views are nullable and accessed with ?., so a layout that lacks one of these ids
         * simply skips that styling.
         */
        val background: ImageView? = row.findViewById(id.co.obrolia.R.id.ivGameBackground)
        val logo: CircleImageView? = row.findViewById(id.co.obrolia.R.id.ivGameLogo)
        val nameText: TextView? = row.findViewById(id.co.obrolia.R.id.tvGameName)

        val card: MaterialCardView? = row.findViewById(id.co.obrolia.R.id.cardGame)

        val selectedIcon: ImageView? = row.findViewById(id.co.obrolia.R.id.ivSelected)
    }
}
