package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.PaymentExtraBonusNotEligibleItemBinding
import com.peldavik.chat.R
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import presentation.adapter.ItemListAdapter

/**
 * Adapter for ExtraBonusData rows. Each row's detail button hands that row's item to
 * onClickDetail.
 */
class ExtraBonusAdapter(private val context: Context, private val onClickDetail: (ExtraBonusData) -> Unit) : ItemListAdapter<ExtraBonusData, ExtraBonusAdapter.ExtraBonusViewHolder>() {

    inner class ExtraBonusViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindItem(position: Int, binding: PaymentExtraBonusNotEligibleItemBinding) {
        val item = getContentItem(position)
        binding.apply {
            val data = item.item
            name.text = data.name
            expiredAt.text = data.expiredAt
            // The position is kept in the tag and read back when the detail is clicked
            detail.tag = position
            detail.setOnClickListener {
                // The position is read when the click happens, not captured in the listener. Every
                // bind rewrites the tag, so a recycled view reports the row it shows now.
                val pos = it.tag as Int
                val selectedItem = getContentItem(pos).item
                onClickDetail(selectedItem)
            }
        }
    }

    /**
     * The position argument does not change the result. Every row inflates the same item layout.
     */
    fun createBinding(position: Int, parent: ViewGroup): ViewBinding {
        return PaymentExtraBonusNotEligibleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override val lastBottomMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val middleRightMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val firstRightMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val lastRightMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val middleLeftMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val firstLeftMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val lastLeftMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val middleTopMargin: Int
        get() = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    override val firstTopMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    override val lastTopMargin: Int
        get() = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraBonusAdapter.ExtraBonusViewHolder {
        return ExtraBonusViewHolder(createBinding(viewType, parent))
    }

    override fun onBindViewHolder(holder: ExtraBonusViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This cast holds because createBinding only ever inflates
        // PaymentExtraBonusNotEligibleItemBinding.
        bindItem(position, holder.binding as PaymentExtraBonusNotEligibleItemBinding)
    }
}
