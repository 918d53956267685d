/*
 * Shows report categories as checkboxes and tracks a multi-selection in the adapter, passing the
 * whole selected list to the listener after every toggle. Each label is the English name when
 * locale is "en" or empty, and the id name for any other value. The selection lives outside the
 * view holders, so it survives rebinding and recycling. clearSelectedItem empties it without
 * notifying the adapter, so checkboxes already on screen change only when their rows are rebound.
 */
package com.peldavik.forum.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.report.ReportCategory
import com.peldavik.forum.R

class ReportCategoryPostAdapter(
    private val listener: OnReportCategoryPostAdapterInteractionListener,
    private val locale: String,
) :
    ListAdapter<ReportCategory, ReportCategoryPostAdapter.ViewHolder>(diffCallback) {

    /**
     * Membership is tested with ReportCategory equality through contains and remove, not by
     * position, so a category keeps its checked state wherever it moves in the list.
     */
    private val itemSelected = mutableListOf<ReportCategory>()

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ReportCategory) {
            view.apply {
                val rbReportCategory = this.findViewById<CheckBox>(R.id.rb_report_category)
                rbReportCategory.text = if(locale == "en" || locale.isEmpty()) item.name.en else item.name.id
                // The listener is detached before isChecked is restored, so a recycled holder's
                // old listener does not fire and add or remove the previous row's category.
                rbReportCategory.setOnCheckedChangeListener(null)
                rbReportCategory.isChecked = itemSelected.contains(item)
                rbReportCategory.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        itemSelected.add(item)
                    } else {
                        itemSelected.remove(item)
                    }
                    // The listener gets this same mutable list instance, so later toggles and
                    // clearSelectedItem change the list it holds.
                    listener.onSelectedReportCategories(itemSelected)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_report_post_category,
            parent,
            false
        )
        return ViewHolder(view)
    }

    fun clearSelectedItem() {
        this.itemSelected.clear()
    }

    companion object {
        /**
         * Rows match by id, and a matching row is redrawn only when equals reports a content
         * change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ReportCategory>() {
            override fun areItemsTheSame(
                oldItem: ReportCategory,
                newItem: ReportCategory,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ReportCategory,
                newItem: ReportCategory,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OnReportCategoryPostAdapterInteractionListener {
        fun onSelectedReportCategories(itemSelected: List<ReportCategory>)
    }
}
