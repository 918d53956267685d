/*
 * Feeds an AdapterView a list of server entries: header rows show a translated label, server rows
 * show the server title, and both write to the same text view of one shared layout.
 */
package app.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.binding.AdapterPurchaseGameServerBinding
import listing.ListItem
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.game.server.ServerData
import id.co.obrolia.helper.view.ContentHelper

class ServerAdapter : BaseAdapter() {
    private var servers: List<ListItem<ServerData>> = emptyList()

    fun setServers(servers: List<ListItem<ServerData>>) {
        // Replaces the list wholesale and tells the view to redraw.
        this.servers = servers
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return servers.size
    }

    override fun getItem(position: Int): ListItem<ServerData> {
        return servers[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they are not stable across setServers calls.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // recycle the view
        var view = convertView
        // A recycled view is reused as is; only when none is given is a fresh row inflated, not
        // yet attached to the parent.
        if (view == null) {
            // inflate the layout
            val binding = AdapterPurchaseGameServerBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
            false)

            view = binding.root
        }

        // get current item
        when (val item = servers[position]) {
            is ListItem.ServerHeaderItem -> {
                // Header rows ignore their item and show a fixed translated label.
                val tvServer = view.findViewById<TextView>(R.id.text_bank)
                tvServer.text = ContentHelper.getTranslation("purchase_label_server_game")
            }
            is ListItem.ServerItem -> {
                val server = item.item

                val tvServer = view.findViewById<TextView>(R.id.text_bank)

                // update the UI
                tvServer.text = server.title.toString()
            }
            else -> Unit
        }

        return view
    }
}
