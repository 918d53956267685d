package app.ui.pelbevex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.PurchaseExtraBonusBinding
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.helper.view.TextSpanHelper
import presentation.adapter.ItemListAdapter

class ExtraBonusAdapter : ItemListAdapter<ExtraBonusData, ExtraBonusAdapter.ExtraBonusViewHolder>() {
    /**
     * Set only in onCreateViewHolder. bindItem and the margin getters read it, so calling them
     * before any holder is created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private fun bindItem(binding: PurchaseExtraBonusBinding, item: ExtraBonusData) {
        // expiredAt is appended to the text and also passed as the value to highlight, so the
        // value always occurs at the end of the text.
        val text = "${item.name} ${item.expiredAt}"
        val value = item.expiredAt

        binding.extraBonus.text = TextSpanHelper.highlightText(
            context,
            text,
            value,
            R.color.grey_69707e
        )
    }

    fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        return PurchaseExtraBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: ExtraBonusViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        // Bindings of any other type are left unbound.
        when (binding) {
            is PurchaseExtraBonusBinding -> {
                // Throws ClassCastException if the entry at this position is not ExtraBonusData.
                val item = getContentItem(position).item
                bindItem(binding, item as ExtraBonusData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraBonusViewHolder {
        context = parent.context
        return ExtraBonusViewHolder(createBinding(viewType, parent))
    }

    /**
     * The first item's top and the last item's bottom use _6sdp. Every other edge uses _3sdp.
     */
    override val middleBottomMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._3sdp)
    }

    override val firstBottomMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._3sdp)
    }

    override val lastBottomMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    }

    override val middleTopMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._3sdp)
    }

    override val firstTopMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    }

    override val lastTopMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._3sdp)
    }

    inner class ExtraBonusViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
