/*
 * Shows a list of badges, each with an icon, name, minimum-points line and description. The owner
 * calls addOrUpdate to replace the whole list. onBindViewHolder then fills each recycled row from
 * badgeList, loading the icon from a local file when one exists and downloading it otherwise.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.app.misc.downloadProfileImage
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.setProfileImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.data.payload.api.badge.BadgeData
import android.util.Base64

class BadgeListAdapter(private val context: Context): RecyclerView.Adapter<BadgeListAdapter.ViewHolder>() {

    private val badgeList = mutableListOf<BadgeData>()

    /**
     * Replaces the whole content rather than merging, then redraws every row; passing an empty
     * list clears the adapter.
     */
    fun addOrUpdate(badge: List<BadgeData>) {
        badgeList.clear()
        badgeList.addAll(badge)
        notifyDataSetChanged()
    }


    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {

        var ivAvatar: ImageView? = row.findViewById<View>(R.id.civ_role_avatar) as ImageView

        var tvRoleTitle: TextView? = row.findViewById<View>(R.id.tv_role_title) as TextView

        var tvRoleSub: TextView? = row.findViewById<View>(R.id.tv_role_sub) as TextView

        var tvRoleDesc: TextView? = row.findViewById<View>(R.id.tv_role_desc) as TextView

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val badge = badgeList[position]
        // The cache file name is the icon string encoded as URL-safe Base64 on a single line, so
        // the same icon string always maps to the same file name and it contains no '/' or '+'.
        val fileName = Base64.encodeToString(badge.icon.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val file = PeldavikFileUtil.generateAvatarFilePath(context, fileName)

        // Uses the cached file when it already exists; otherwise it passes the icon and the same
        // derived file name to downloadProfileImage.
        holder.ivAvatar?.let {
            if (file.exists()) {
                it.setProfileImage(file)
            } else {
                it.downloadProfileImage(badge.icon, fileName)
            }
        }

        holder.tvRoleTitle?.text = badge.name
        holder.tvRoleSub?.text = context.getString(R.string.label_minimum_points_needed, badge.minimumPoint)
        holder.tvRoleDesc?.text = badge.description

        // Both branches set visibility because rows are recycled, so a hidden subtitle must be
        // shown again. For example, minimumPoint 0 hides the line, while 5 shows it.
        if (badge.minimumPoint > 0) {
            holder.tvRoleSub?.visible()
        } else {
            holder.tvRoleSub?.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.badge_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return badgeList.size
    }
}
