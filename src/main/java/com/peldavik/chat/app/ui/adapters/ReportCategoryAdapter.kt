package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.domain.ReportCategory
import annotations.Generated

class ReportCategoryAdapter(
    private val context: Context,
    private val locale: String,
    private val listener: OnReportCategoryListAdapterInteractionListener,
    private var selected: ReportCategory?,
    private val reportCategoryList: List<ReportCategory>
) : RecyclerView.Adapter<ReportCategoryAdapter.ViewHolder>() {
    private val itemSelected: MutableList<ReportCategory> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = reportCategoryList[position]

        category.run {
            holder.cbCategory?.text =
                if (locale != "en" && locale.isNotEmpty()) {
                    this.name.id
                } else {
                    this.name.en
                }

            holder.cbCategory?.setOnCheckedChangeListener(null)
            holder.cbCategory?.isChecked = itemSelected.contains(category)
            holder.cbCategory?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    itemSelected.add(category)
                } else {
                    itemSelected.remove(category)
                }
                listener.onSelectedReportCategories(itemSelected)
            }
        }
    }

    interface OnReportCategoryListAdapterInteractionListener {
        fun onSelectedReportCategories(categories: List<ReportCategory>)
        fun onSelectedReportCategory(reportCategory: ReportCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.report_category_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reportCategoryList.size
    }

    @Generated
    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        var cbCategory: CheckBox? = row.findViewById<View>(R.id.rb_report_category) as CheckBox
    }
}
