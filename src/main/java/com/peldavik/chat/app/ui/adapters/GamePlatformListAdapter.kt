/*
 * Lists game platforms by title and marks the one whose title equals currentPlatform with a green
 * check. A row tap stores that platform's title, rebinds all rows so that only the matching row
 * shows the check, and then passes the platform to the listener. Rows with equal titles would all
 * be marked together.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.GamePlatform

class GamePlatformListAdapter(
        private val context: Context,
        private val listener: OnGamePlatformListAdapterInteractionListener,
        private val platformList: List<GamePlatform>,
        var currentPlatform: String?
): RecyclerView.Adapter<GamePlatformListAdapter.ViewHolder>() {
    interface OnGamePlatformListAdapterInteractionListener {
        fun onSelectedPlatform(platform: GamePlatform)
    }

    inner class ViewHolder(row: View): RecyclerView.ViewHolder(row) {
        var rlLayout: RelativeLayout? = row.findViewById(R.id.rl_platform_item) as RelativeLayout

        var tvPlatformName: TextView? = row.findViewById(R.id.tv_platform_name) as TextView

        var ivChecked: ImageView? = row.findViewById(R.id.iv_platform_checked) as ImageView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val platform = platformList[position]
        holder.tvPlatformName?.text = platform.title

        // Visibility is set on both paths because a recycled holder may still show the check from
        // another platform.
        if (currentPlatform == platform.title) {
            holder.ivChecked?.visible()
        } else holder.ivChecked?.gone()

        // The one-argument setColorFilter tints the icon using SRC_ATOP mode.
        holder.ivChecked?.setColorFilter(context.getColorByCompat(R.color.colorGreenCheck))

        // The selection is stored before notifyDataSetChanged so that the redraw already reflects
        // it; the listener is notified last.
        holder.rlLayout?.setOnClickListener {
            currentPlatform = platform.title
            notifyDataSetChanged()
            listener.onSelectedPlatform(platform)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.platform_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return platformList.size
    }
}
