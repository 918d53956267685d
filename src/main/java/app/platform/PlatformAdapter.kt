/*
 * Renders platform items and a load-more row in a RecyclerView and clears the earlier selection
 * whenever a platform is picked. Each content kind maps to a view type number, which picks the
 * binding to inflate; only platform bindings are filled. A tap posts a PlatformToggleEvent on the
 * default EventBus, flips the isSelected flags stored in contents and calls notifyItemChanged, so
 * the rebind restyles the card.
 */
package app.platform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemLoadMoreBinding
import app.binding.TournamentPlatformItemBinding
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import org.greenrobot.eventbus.EventBus

class PlatformAdapter : BaseAdapter<RecyclerViewData<PlatformData>, PlatformAdapter.PlatformViewHolder>() {

    inner class PlatformViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Item kinds map to 100, 404, 501 and 500; inflateBinding and applyItemSpacing compare against
     * 404 and 100, so changing a number means changing those checks too.
     */
    override fun getItemViewType(position: Int): Int {
        return when (contents[position]) {
            is RecyclerViewData.RecyclerViewItem -> 100
            is RecyclerViewData.LoadingItem -> 404
            is RecyclerViewData.ViewAllItem -> 501
            is RecyclerViewData.ViewMoreItem -> 500
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        return PlatformViewHolder(inflateBinding(viewType, parent))
    }

    private fun inflateBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        // Only 404 gets the load-more layout; every other type falls through to the platform
        // layout.
        return if (viewType == 404) {
            AdapterItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        } else {
            TournamentPlatformItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        // Load-more bindings are not filled, but every holder still goes through applyItemSpacing.
        when (val binding = holder.binding) {
            is TournamentPlatformItemBinding -> {
                val content = contents[position] as? RecyclerViewData.RecyclerViewItem<PlatformData>
                if (content != null) bindItem(binding, content.item, content.isSelected, position)
            }
        }
        applyItemSpacing(holder, position)
    }

    private fun bindItem(
        binding: TournamentPlatformItemBinding,
        data: PlatformData,
        isSelected: Boolean,
        position: Int
    ) {
        binding.textName.text = data.name

        if (isSelected) {
            styleSelected(binding)
        } else {
            styleUnselected(binding)
        }

        // The listener captures isSelected as of this bind; it stays current because every state
        // change calls notifyItemChanged, which rebinds and installs a fresh listener.
        binding.cardContainer.setOnClickListener {
            onItemClick(isSelected, data, this, position, it)
        }
    }

    private fun onItemClick(
        isSelected: Boolean,
        item: PlatformData,
        adapter: PlatformAdapter,
        position: Int,
        v: View
    ) {
        // The event carries the state after the tap, so tapping a selected item posts false.
        EventBus.getDefault().post(PlatformToggleEvent(!isSelected, item))

        // Only one platform can be selected at a time: clear the previous selection first
        if (!isSelected) {
            // Example: with position 1 selected, tapping position 3 deselects 1, then selects 3,
            // and both rows rebind.
            val selectedPos = adapter.contents.indexOfFirst {
                it is RecyclerViewData.RecyclerViewItem && it.isSelected
            }
            if (selectedPos != -1) {
                adapter.deselectItem(selectedPos)
            }
            adapter.selectItem(position)
        } else {
            // Tapping the selected item just clears it, leaving no platform selected.
            adapter.deselectItem(position)
        }
    }

    private fun applyItemSpacing(holder: PlatformViewHolder, position: Int) {
        holder.itemView.apply {
            if (layoutParams is RecyclerView.LayoutParams) {
                val lp = layoutParams as RecyclerView.LayoutParams
                val cardRatio = resources.getDimensionPixelSize(R.dimen._10sdp)
                val margin20 = resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._20sdp)
                val margin8 = resources.getDimensionPixelSize(R.dimen._8sdp)

                // Wider outer margin on the first and last item of the row
                if (getItemViewType(position) == 100) {
                    // Branches are tested in order, so a single item at position 0 gets margin20
                    // on the left and margin8 on the right; if a loading row is last, the last
                    // platform keeps the middle margins.
                    when (position) {
                        0 -> {
                            lp.setMargins(margin20, 0, margin8, margin8)
                        }
                        contents.size - 1 -> {
                            lp.setMargins(margin8, 0, margin20, margin8)
                        }
                        else -> {
                            lp.setMargins(margin8, 0, margin8, margin8)
                        }
                    }
                }
            }
        }
    }

    /**
     * The entry at position must be a RecyclerViewItem or the cast throws; onItemClick passes only
     * positions it found or was bound with.
     */
    private fun selectItem(position: Int) {
        (contents[position] as RecyclerViewData.RecyclerViewItem<PlatformData>).isSelected = true
        notifyItemChanged(position)
    }

    private fun deselectItem(position: Int) {
        (contents[position] as RecyclerViewData.RecyclerViewItem<PlatformData>).isSelected = false
        notifyItemChanged(position)
    }

    /**
     * Selected cards get a tinted background and the thicker 4sdp stroke; styleUnselected restores
     * a transparent background and 1sdp stroke, and one of them runs on every bind because holders
     * are recycled.
     */
    private fun styleSelected(binding: TournamentPlatformItemBinding) {
        binding.cardContainer.apply {
            setCardBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.grey_6a707d_20)
            )
            strokeWidth =
                binding.root.context.resources.getDimension(com.peldavik.chat.R.dimen._4sdp).toInt()
            strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.grey_6a707d)
        }
    }

    private fun styleUnselected(binding: TournamentPlatformItemBinding) {
        binding.cardContainer.apply {
            setCardBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.transparent)
            )
            strokeWidth =
                binding.root.context.resources.getDimension(com.peldavik.chat.R.dimen._1sdp).toInt()
            strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.grey_6a707d_49)
        }
    }
}
