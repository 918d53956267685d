package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.Region
import annotations.Generated

class RegionListAdapter(
        private val context: Context,
        private val listener: OnRegionListAdapterInteractionListener,
        private val regionList: List<Region>,
        private var currentRegion: String?
) : RecyclerView.Adapter<RegionListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val region = regionList[position]

        region.run {
            holder.tvRegionName?.text = this.name
            if (currentRegion == name) {
                holder.ivChecked?.visible()
            } else {
                holder.ivChecked?.gone()
            }
            holder.ivChecked?.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorGreenCheck),
                    PorterDuff.Mode.SRC_IN
            )

            holder.rlLayout?.setOnClickListener {
                currentRegion = region.name
                notifyDataSetChanged()
                listener.onSelectedRegion(region)
            }
        }
    }

    interface OnRegionListAdapterInteractionListener {
        fun onSelectedRegion(region: Region)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(context)
                .inflate(R.layout.regions_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return regionList.size
    }

    @Generated
    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        var rlLayout: RelativeLayout? = row.findViewById<View>(R.id.rl_region_item) as RelativeLayout
        var tvRegionName: TextView? = row.findViewById<View>(R.id.tv_region_name) as TextView
        var ivChecked: ImageView? = row.findViewById<View>(R.id.iv_region_checked) as ImageView
    }
}
