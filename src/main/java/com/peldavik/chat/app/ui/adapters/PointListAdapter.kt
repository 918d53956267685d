/*
 * Shows experience-point entries as rows of a name and a point value. addOrUpdate replaces the
 * whole list and triggers a full redraw. Names that equal one of four labels in their English form
 * are shown with the same label in the app's current language; any other name is shown as
 * received.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.getStringByLocale
import com.peldavik.chat.data.payload.api.badge.Point
import java.util.Locale

class PointListAdapter(
        private val context: Context
): RecyclerView.Adapter<PointListAdapter.ViewHolder>() {
    /**
     * The adapter owns this copy. addOrUpdate clears and refills it, so later changes to the
     * caller's list do not reach the rows.
     */
    private val pointList = ArrayList<Point>()

    inner class ViewHolder(row: View): RecyclerView.ViewHolder(row) {
        var tvName: TextView? = row.findViewById(R.id.tv_name) as TextView

        var tvPoint: TextView? = row.findViewById(R.id.tv_point) as TextView
    }

    /**
     * Replaces rather than merges. An empty list clears all rows, and duplicate entries stay as
     * separate rows.
     */
    fun addOrUpdate(point: List<Point>) {
        this.pointList.clear()
        this.pointList.addAll(point)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val point = pointList[position]
        // Known point names come in English; show them with the app's localized label
        holder.tvName?.text = when (point.name) {
            // Each English string is loaded during the bind and compared in order, and the first
            // equal case wins. For example, a name equal to the English label_friends text shows
            // the localized label_friends. Only the seasoned-member label gets a trailing "s", and
            // only when Utils.getAppLocale() returns true.
            context.getStringByLocale(R.string.label_seasoned_member, Locale.ENGLISH) ->
                    context.getString(R.string.label_seasoned_member) + (if (Utils.getAppLocale()) "s" else "")
            context.getStringByLocale(R.string.label_friends, Locale.ENGLISH) ->
                    context.getString(R.string.label_friends)
            context.getStringByLocale(R.string.label_comment_replies, Locale.ENGLISH) ->
                    context.getString(R.string.label_comment_replies)
            context.getStringByLocale(R.string.label_thread_creation, Locale.ENGLISH) ->
                    context.getString(R.string.label_thread_creation)
            else -> point.name
        }
        // point.point is turned into a string and passed as the format argument of label_xp.
        holder.tvPoint?.text = context.getString(R.string.label_xp, point.point.toString())

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.point_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return pointList.size
    }
}
