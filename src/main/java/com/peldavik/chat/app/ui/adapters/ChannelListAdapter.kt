/*
 * Shows a fixed list of channels, passed in at construction, with a type icon, a name and a status
 * line. Text channels show an unread-message count with a red ring. Voice channels show an online
 * count with a green ring. isOptionMenuEnabled decides whether taps reach the listener through the
 * option icon or through the whole row. Every path ends in onSelectedChannel. The list has no
 * update method, so changes need a new adapter.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.capitalizeEachWords
import com.peldavik.chat.domain.Channel
import app.format.orZero

class ChannelListAdapter(
    private val context: Context,
    private val listener: OnChannelListAdapterInteractionListener,
    private val channels: List<Channel>,
    private val isOptionMenuEnabled: Boolean? = false
) :
    RecyclerView.Adapter<ChannelListAdapter.ViewHolder>() {

    class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {

        var llChannelItem: LinearLayout? = row.findViewById<View>(R.id.bottom_sheet_item) as LinearLayout
        var tvChannelName: TextView? = row.findViewById<View>(R.id.tv_channel_name) as TextView
        var tvChannelUnread: TextView? = row.findViewById<View>(R.id.tv_channel_unread) as TextView
        var ivOptionButton: ImageView? = row.findViewById<ImageView>(R.id.iv_channel_option)
        var imageChannelType: ImageView? = row.findViewById<ImageView>(R.id.imgChannelType)
        var imgRingIndicator: ImageView? = row.findViewById<ImageView>(R.id.imgRingIndicator)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]

        // The flag uses both counts whatever the channel type. For example, a text channel with 0
        // unread messages and 2 online members still shows the count view and the ring. A null
        // count counts as zero.
        val isShowUnread =
            channel.unreadCounts.orZero() > 0 || channel.onlineMember.orZero() > 0

        holder.tvChannelUnread?.visibility = if (isShowUnread) View.VISIBLE else View.GONE
        holder.imgRingIndicator?.visibility = if (isShowUnread) View.VISIBLE else View.GONE

        // The option icon is visible only when the menu is enabled and the channel is either not
        // general or is a voice channel. A null isGeneralChannel counts as not general. For
        // example, a general text channel always hides it, and a general voice channel shows it
        // only with the menu enabled.
        holder.ivOptionButton?.visibility = if (channel.isGeneralChannel != true || channel.isVoiceChannel()
        ) if (isOptionMenuEnabled == true) View.VISIBLE else View.GONE else View.GONE

        holder.imageChannelType?.setImageResource(channel.renderIconChannel)

        // Text channel names go through the channel_naming format string before capitalisation,
        // while voice channel names are only capitalised.
        if (!channel.isVoiceChannel()) {
            holder.tvChannelName?.text =
                context.getString(R.string.channel_naming, channel.name).capitalizeEachWords()
            holder.imgRingIndicator?.setImageResource(R.drawable.peldavik_ring_channel_indicator_red)
            // Exactly 1 unread message picks the singular string. Any other value, including 0 or
            // null, picks the plural one.
            holder.tvChannelUnread?.text =
                if (channel.unreadCounts == 1) context.getString(
                    R.string.channel_unread_message_count, channel.unreadCountMessageFormat()
                ) else context.getString(
                    R.string.channel_unread_messages_count, channel.unreadCountMessageFormat()
                )
        } else {
            holder.tvChannelName?.text = channel.name.capitalizeEachWords()
            holder.imgRingIndicator?.setImageResource(R.drawable.peldavik_ring_channel_indicator_green)
            holder.tvChannelUnread?.text =
                context.getString(R.string.label_count_online, channel.onlineMemberVoiceFormat())
        }

        // isOptionMenuEnabled is fixed for the adapter's lifetime, so recycled rows never need the
        // other branch's listener cleared. A null value behaves like false. In menu mode only the
        // option icon reports the tap, and the name gets 12dp top and bottom padding converted to
        // pixels.
        if (isOptionMenuEnabled == true) {
            holder.ivOptionButton?.setOnClickListener {
                listener.onSelectedChannel(channel)
            }
            holder.tvChannelName?.setPadding(
                0,
                Utils.dpiAsPixel(context, 12),
                0,
                Utils.dpiAsPixel(context, 12)
            )
        } else {
            holder.llChannelItem?.setOnClickListener {
                listener.onSelectedChannel(channel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_channel_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun getItemId(position: Int): Long {
        // Returns the channel's own id instead of the row position.
        return channels[position].id
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnChannelListAdapterInteractionListener {
        fun onSelectedChannel(channel: Channel)
    }

}
