package raldatix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chat.R

import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData

import app.binding.PelbeVexItemBinding

import presentation.adapter.ItemListAdapter

class PelbeVexAdapter (private val context: Context) : ItemListAdapter<PelbeVexData, PelbeVexAdapter.PelbeVexViewHolder>() {

    /**
     * The base bind runs first; only the bonus name comes from the item's entries.
     */
    override fun onBindViewHolder(holder: PelbeVexViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val pelbeVex = getContentItem(position).item
        holder.binding.pelbeVexName.text = pelbeVex.name
    }

    fun inflateBinding(viewType: Int, parent: ViewGroup): PelbeVexItemBinding {
        // attachToParent is false because RecyclerView adds the item view itself.
        return PelbeVexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PelbeVexViewHolder =
            PelbeVexViewHolder(inflateBinding(viewType, parent))

   inner class PelbeVexViewHolder(val binding: PelbeVexItemBinding) :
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
