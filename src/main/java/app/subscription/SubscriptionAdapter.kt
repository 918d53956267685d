/*
 * Shows subscriptions in a RecyclerView alongside loading and other list rows. getItemViewType
 * maps each contents entry to a numeric type, onCreateViewHolder inflates a layout for that type,
 * and onBindViewHolder fills content rows and then sets margins by position. A row's more button
 * posts to the default EventBus rather than calling back into the adapter.
 */
package app.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemLoadMoreBinding
import app.binding.ListItemMySubscriptionBinding
import org.greenrobot.eventbus.EventBus
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.subscription.MySubscriptionData
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData

class SubscriptionAdapter :
    BaseAdapter<RecyclerViewData<MySubscriptionData>, SubscriptionAdapter.BindingViewHolder>() {

    /**
     * Keeps the base ViewBinding type, so callers must check its concrete class before using it.
     */
    inner class BindingViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(createBinding(viewType, parent))
    }

    /**
     * Every view type other than 404, including 500 and 501, inflates the subscription row layout.
     */
    private fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        // 404 is the loading view type
        return if (viewType == 404) {
            AdapterItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ListItemMySubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    private fun bindItem(
        data: MySubscriptionData,
        binding: ListItemMySubscriptionBinding
    ) {
        binding.run {
            textTitle.text = data.title
            textPrice.text = data.`package`
            textNextBillDate.text = data.date
            buttonMore.setOnClickListener {
                EventBus.getDefault().post(MoreOptionClickEvent())
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val itemBinding = holder.binding
        if (itemBinding is ListItemMySubscriptionBinding) {
            // The safe cast yields null for any entry that is not a RecyclerViewItem, and binding
            // is then skipped.
            val item = contents[position] as? RecyclerViewData.RecyclerViewItem<MySubscriptionData>
            if (item != null) bindItem(item.item, itemBinding)
        }

        // Runs on every bind, because recycled views keep the layout params from their previous
        // position.
        applyItemMargins(holder, position)
    }

    private fun applyItemMargins(holder: BindingViewHolder, position: Int) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        if (layoutParams is RecyclerView.LayoutParams) {
            val context = itemView.context
            val marginSmall = context.resources.getDimensionPixelSize(R.dimen._8sdp)
            val marginMedium = context.resources.getDimensionPixelSize(R.dimen._16sdp)
            val marginLarge = context.resources.getDimensionPixelSize(R.dimen._24sdp)

            val viewType = getItemViewType(position)
            // 100 is the content view type
            if (viewType == 100) {
                // Position 0 is tested first, so a one-item list gets the first-item margins. When
                // a loading row is last, itemCount - 1 points at it, and the final content row
                // gets middle margins.
                when {
                    position == 0 -> {
                        // First item: 24 top, 8 bottom
                        layoutParams.setMargins(marginMedium, marginLarge, marginMedium, marginSmall)
                    }

                    position == itemCount - 1 -> {
                        // Last item: 8 top, 24 bottom
                        layoutParams.setMargins(marginMedium, marginSmall, marginMedium, marginLarge)
                    }

                    else -> {
                        // Middle item: 8 top, 8 bottom
                        layoutParams.setMargins(marginMedium, marginSmall, marginMedium, marginSmall)
                    }
                }
            } else {
                // Non-content view types only get vertical margins
                layoutParams.topMargin = marginSmall
                // Only top and bottom are set for other types, so left and right keep whatever
                // values the layout params already hold.
                layoutParams.bottomMargin = marginMedium
            }
        }
    }

    /**
     * The when has no else branch, so it compiles only while these four cases cover every
     * RecyclerViewData subtype; a new subtype needs a code here too.
     */
    override fun getItemViewType(position: Int): Int {
        val item = contents[position] as RecyclerViewData<MySubscriptionData>
        return when (item) {
            is RecyclerViewData.RecyclerViewItem -> 100
            is RecyclerViewData.LoadingItem -> 404
            is RecyclerViewData.ViewAllItem -> 501
            is RecyclerViewData.ViewMoreItem -> 500
        }
    }

}
