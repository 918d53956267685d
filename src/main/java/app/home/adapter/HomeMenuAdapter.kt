/*
 * Shows home menu entries in a RecyclerView. Each row is inflated as an
 * AdapterItemHomeMenuBinding, filled with the entry's icon and label, and given the entry itself
 * as its view tag. A click reads that tag back and passes the entry's key and maintenance flag to
 * the callback supplied at construction.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemHomeMenuBinding
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.helper.view.ImageLoader
import presentation.adapter.ItemListAdapter
import presentation.adapter.ListItem

class HomeMenuAdapter(
    private val onClickHomeMenu: (String, Boolean) -> Unit,
) :
    ItemListAdapter<HomeMenuData, HomeMenuAdapter.HomeMenuViewHolder>() {
    inner class HomeMenuViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMenuViewHolder {
        return HomeMenuViewHolder(
            inflateBinding(
                viewType,
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: HomeMenuViewHolder, position: Int) {
        // The cast holds because inflateBinding builds only this binding type, whatever the
        // viewType is.
        val binding = holder.binding as AdapterItemHomeMenuBinding
        when (val data = entries[position]) {
            is ListItem.ContentItem<*> -> {
                val content = (data as ListItem.ContentItem<HomeMenuData>).item
                with(binding) {
                    ImageLoader.loadUrl(root.context, content.icon, ivMenuHome)
                    tvMenuHome.text = content.label
                    // The tag lets the single shared click handler find the tapped entry without
                    // tracking its adapter position.
                    root.tag = content
                    root.setOnClickListener(::handleMenuClick)
                }
            }

            else -> {
                // Only content items are expected in this list; any other ListItem kind makes the
                // bind throw.
                throw IllegalArgumentException()
            }
        }
    }

    private fun handleMenuClick(view: View) {
        val tag = (view.tag as HomeMenuData)
        onClickHomeMenu(tag.key, tag.isMaintenance)
    }

    fun inflateBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        return AdapterItemHomeMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
