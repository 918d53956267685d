/*
 * Shows a row of emojis backed by the mutable list the caller passes in, with each row displaying
 * one emoji string and reporting taps to EmojisListener. addOrUpdate merges new items into that
 * same list through addOrUpdateEmoji, and getItemCount reads its size.
 */
package com.peldavik.forum.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.forum.R
import com.peldavik.forum.app.misc.extension.addOrUpdateEmoji
import com.peldavik.forum.domain.entity.emojis.Emojis

/**
 * items is the caller's own list reference, so any changes made through it by either side are
 * shared.
 */
class EmojisAdapter(
    private val listener: EmojisListener,
    private val items: MutableList<Emojis>
) : RecyclerView.Adapter<EmojisAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_emojis, parent, false)
        return ViewHolder(view)
    }

    /**
     * A nested class rather than an inner one, so the listener is passed into bind.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(emojis: Emojis, listener: EmojisListener) {
            view.findViewById<AppCompatTextView>(R.id.tv_emojis).apply {
                this.text = emojis.emoji

                setOnClickListener {
                    listener.onClickItem(emojis)
                }
            }
        }
    }

    interface EmojisListener {
        fun onClickItem(emojis: Emojis)
    }

    /**
     * Merges into the list that onBindViewHolder and getItemCount read.
     */
    fun addOrUpdate(items: List<Emojis>) {
        this.items.addOrUpdateEmoji(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
