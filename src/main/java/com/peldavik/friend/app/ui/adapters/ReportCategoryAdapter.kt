/*
 * Lists report categories as checkable rows and keeps the checked categories in one adapter-wide
 * list, so the selection outlives view recycling. Each bind sets the check state from that list.
 * Every user toggle updates the list and hands it to the listener.
 */
package com.peldavik.friend.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.report.ReportCategory
import com.peldavik.friend.R
import kotlinx.android.synthetic.main.item_report_friend_category.view.*

class ReportCategoryAdapter(
    private val listener: OnReportCategoryAdapterInteractionListener,
    private val locale: String
) : ListAdapter<ReportCategory, ReportCategoryAdapter.ViewHolder>(diffCallback) {

    // Shared by all holders and handed to the listener as the same object on each change, so the
    // listener also sees later edits.
    private val itemSelected: MutableList<ReportCategory> = mutableListOf()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_friend_category, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: ReportCategory) {
            view.apply {
                this.rb_report_category.apply {
                    // English text for "en" or an unset locale, localized text otherwise.
                    text = if (locale == "en" || locale.isEmpty()) item.name.en else item.name.id
                    // The old listener is detached before isChecked is set. Otherwise the
                    // programmatic change would fire the listener left by the row's previous item
                    // and add or remove that item's category.
                    setOnCheckedChangeListener(null)
                    isChecked = itemSelected.contains(item)
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            itemSelected.add(item)
                        } else {
                            // remove drops the first element equal to the item, so equality of
                            // ReportCategory decides which entry leaves.
                            itemSelected.remove(item)
                        }
                        listener.onSelectedReportCategories(itemSelected)
                    }
                }
            }
        }

    }

    // Only empties the list. It does not notify the listener or rebind any row.
    fun clearSelectedItem() {
        itemSelected.clear()
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<ReportCategory> =
            object : DiffUtil.ItemCallback<ReportCategory>() {

                // Rows are matched by id, and full equality decides whether a matched row is
                // rebound.
                override fun areItemsTheSame(oldItem: ReportCategory, newItem: ReportCategory): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: ReportCategory, newItem: ReportCategory): Boolean =
                    oldItem == newItem

            }
    }

    interface OnReportCategoryAdapterInteractionListener{
        fun onSelectedReportCategories(itemSelected: List<ReportCategory>)
    }
}
