/*
 * Shows a fixed list of channels as rows with a type icon and the channel name. A tap on any row
 * reports that channel through OnChannelListAdapterInteractionListener. onBindViewHolder hands
 * each channel and the listener to ViewHolder.bind. bind looks up the row's child views by id on
 * every bind instead of caching them.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.domain.Channel
import app.ui.getDrawableCompat

class ChannelListSettingAdapter(
    private val context: Context,
    private val listener: OnChannelListAdapterInteractionListener,
    private val channels: List<Channel>
) : RecyclerView.Adapter<ChannelListSettingAdapter.ViewHolder>() {

    class ViewHolder(private val row: View) : RecyclerView.ViewHolder(row) {
        /**
         * The listener parameter is nullable, so a null listener simply makes taps do nothing. The
         * click handler is replaced on every bind, which keeps recycled rows tied to their current
         * channel.
         */
        fun bind(channel: Channel, listener: OnChannelListAdapterInteractionListener?) {
            with(row) {
                // The channel's icon resource is set as the view's background drawable, not as its
                // image content.
                findViewById<AppCompatImageView>(R.id.imgChannelType).background =
                    context.getDrawableCompat(channel.renderIconChannel)
                findViewById<AppCompatTextView>(R.id.tv_channel_name).text =
                    channel.name
                findViewById<LinearLayoutCompat>(R.id.ll_channel_item).setOnClickListener {
                    listener?.onSelectedChannel(channel)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        holder.bind(channel, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_channel_setting_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun getItemId(position: Int): Long {
        return channels[position].id
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes each row its own view type, so holders are only reused for
        // the same position.
        return position
    }

    interface OnChannelListAdapterInteractionListener {
        fun onSelectedChannel(channel: Channel)
    }

}
