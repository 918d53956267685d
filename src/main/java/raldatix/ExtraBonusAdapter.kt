package raldatix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chat.R

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

import app.binding.ExtraBonusItemBinding

import presentation.adapter.ItemListAdapter

class ExtraBonusAdapter (private val context: Context) : ItemListAdapter<ExtraBonusData, ExtraBonusAdapter.ExtraBonusViewHolder>() {

    /**
     * The base bind runs first; only the bonus name comes from the item's entries.
     */
    override fun onBindViewHolder(holder: ExtraBonusViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val extraBonus = getContentItem(position).item
        holder.binding.extraBonusName.text = extraBonus.name
    }

    fun inflateBinding(viewType: Int, parent: ViewGroup): ExtraBonusItemBinding {
        // attachToParent is false because RecyclerView adds the item view itself.
        return ExtraBonusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraBonusViewHolder =
            ExtraBonusViewHolder(inflateBinding(viewType, parent))

   inner class ExtraBonusViewHolder(val binding: ExtraBonusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * All four edge margins use the same 3sdp dimension, so spacing between items stays even.
     */
    override val firstRightMargin: Int get() =
            context.resources.getDimensionPixelSize(R.dimen._3sdp)

    override val middleRightMargin: Int get() =
            context.resources.getDimensionPixelSize(R.dimen._3sdp)

    override val middleLeftMargin: Int get() =
            context.resources.getDimensionPixelSize(R.dimen._3sdp)

    override val lastLeftMargin: Int get() =
            context.resources.getDimensionPixelSize(R.dimen._3sdp)
}
