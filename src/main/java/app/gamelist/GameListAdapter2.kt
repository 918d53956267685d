/*
 * Displays game cards and a load-more row from the inherited contents list, and keeps a single
 * card selected as cards are tapped. A tap posts a GameSelectedEvent on the default EventBus and
 * flips the selected flag on the affected ContentItem entries. Each flip calls notifyItemChanged,
 * so onBindViewHolder rebinds those cards with the matching stroke. The view type codes from
 * getItemViewType decide which binding is inflated and which rows get margins.
 */
package app.gamelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemLoadMoreBinding
import app.binding.ListItemGameTournamentCreateBinding
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.helper.view.ImageLoader
import org.greenrobot.eventbus.EventBus
import presentation.adapter.ListItem

class GameListAdapter2 : BaseAdapter<ListItem<GameData>, GameListAdapter2.GameViewHolder>() {

    /**
     * Only 404 gets the load-more layout; every other code, including 500 and 501, is inflated as
     * a game card.
     */
    private fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // 404 is the loading row type, see getItemViewType
        return if (viewType == 404) {
            AdapterItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ListItemGameTournamentCreateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    /**
     * Changes the flag in place and rebinds just that position, so the card gets the new stroke
     * and a click listener holding the new state. The position must hold a ContentItem or the cast
     * throws.
     */
    private fun selectItem(position: Int) {
        contents[position].let { (it as ListItem.ContentItem<GameData>).selected = true }
        notifyItemChanged(position)
    }

    private fun deselectItem(position: Int) {
        contents[position].let { (it as ListItem.ContentItem<GameData>).selected = false }
        notifyItemChanged(position)
    }

    /**
     * The click listener captures selected and position as they were at bind time. This stays
     * correct because every selection change rebinds the card through notifyItemChanged.
     */
    private fun bindGameCard(binding: ListItemGameTournamentCreateBinding, data: GameData, selected: Boolean, position: Int) {
        with(binding) {
            textName.text = data.name
            ImageLoader.loadUrl(root.context, data.imageLogo, imageLogo)
            ImageLoader.loadUrl(root.context, data.imageSquare, imageBackground)
            textPlatformName.text = data.platform.name
            when (selected) {
                true -> applySelectedStyle(binding)
                false -> applyUnselectedStyle(binding)
            }
            cardContainer.setOnClickListener { view ->
                onCardClicked(selected, data, position, view)
            }
        }
    }

    /**
     * The event carries the state after the tap and is posted before the list changes. Example:
     * card 2 is selected and card 5 is tapped, giving event(true, game 5), then card 2 is
     * deselected and card 5 is selected. Tapping card 5 again gives event(false, game 5) and
     * deselects it.
     */
    private fun onCardClicked(selected: Boolean, item: GameData, position: Int, view: View) {
        EventBus.getDefault().post(GameSelectedEvent(!selected, item))
        when (selected) {
            true -> {
                deselectItem(position)
            }

            false -> {
                // No selected index is stored, so the current selection is found by scanning; -1
                // means none.
                val previousSelectedPosition = contents.indexOfFirst {
                    it is ListItem.ContentItem<GameData> && it.selected
                }
                if (previousSelectedPosition != -1) {
                    deselectItem(previousSelectedPosition)
                }
                selectItem(position)
            }
        }
    }

    /**
     * Only type 100 rows get margins: position 0 gets the wider left edge, the last position gets
     * the wider right edge, and all get the large bottom margin. With one item, position 0 matches
     * first, so it keeps the plain right margin. Every content branch sets all four margins, so a
     * recycled holder keeps no stale values.
     */
    private fun applyItemMargins(holder: GameViewHolder, position: Int) {
        with(holder) {
            with(itemView) {
                if (layoutParams is RecyclerView.LayoutParams) {
                    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                    val top =
                        itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
                    val firstLeft =
                        itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._20sdp)
                    val left =
                        itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
                    val bottom =
                        itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._51sdp)
                    val right =
                        itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
                    val lastRight =
                        itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._20sdp)
                    when (getItemViewType(position)) {
                        100 -> {
                            when (position) {
                                0 -> layoutParams.setMargins(firstLeft, top, right, bottom)
                                contents.size - 1 -> layoutParams.setMargins(
                                    left,
                                    top,
                                    lastRight,
                                    bottom
                                )

                                else -> layoutParams.setMargins(left, top, right, bottom)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun applySelectedStyle(binding: ListItemGameTournamentCreateBinding) {
        with(binding) {
            cardContainer.apply {
                strokeWidth =
                    root.context.resources.getDimension(com.peldavik.chat.R.dimen._4sdp).toInt()
                strokeColor =
                    ContextCompat.getColor(binding.root.context, R.color.white)
            }
        }
    }

    private fun applyUnselectedStyle(binding: ListItemGameTournamentCreateBinding) {
        binding.cardContainer.apply {
            strokeWidth = 0
            strokeColor =
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.transparent
                )
        }
    }

    /**
     * Load-more rows skip binding, and applyItemMargins also leaves them untouched because it acts
     * only on type 100.
     */
    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        with(holder) {
            when (binding) {
                is ListItemGameTournamentCreateBinding -> if (contents[position] is ListItem.ContentItem<*>) {
                    with(contents[position]) {
                        with(this as ListItem.ContentItem<GameData>) {
                            bindGameCard(
                                binding,
                                item,
                                selected,
                                position
                            )
                        }
                    }
                }
            }
            applyItemMargins(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        return createBinding(parent, viewType).let {
            val layoutParams = it.root.layoutParams
            // Each row is 35% of the parent's measured width when it is created, so a 1000 px
            // parent gives 350 px rows.
            layoutParams.width = (parent.measuredWidth * 0.35).toInt()
            it.root.layoutParams = layoutParams
            GameViewHolder(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (contents[position]) {
            is ListItem.LoadingItem<*> -> 404
            is ListItem.ContentItem<*> -> 100
            is ListItem.ViewMoreItem<*> -> 501
            is ListItem.ViewAllItem<*> -> 500
        }
    }

    /**
     * Holds a plain ViewBinding, so onBindViewHolder checks its concrete type before use.
     */
    inner class GameViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
