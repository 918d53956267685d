/*
 * Shows a list of menu items in a RecyclerView. Each row is inflated from the library's menu item
 * layout, and each position gets its text, an optional left icon and a click listener.
 */
package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem as MenuItem2
import com.pierfrancescosoffritti.androidyoutubeplayer.R.layout as LayoutRes2
import com.pierfrancescosoffritti.androidyoutubeplayer.R.id as ViewIds

class MenuAdapter(private val context: Context, private val menuItems: List<MenuItem2>) :
        RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.root.setOnClickListener(menuItems[position].onClickListener)
        holder.textView.text = menuItems[position].text
        val icon = menuItems[position].icon
        // The else branch clears the icon, since a recycled row may still show the drawable of the
        // item it held before.
        if (icon != null)
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, icon), null, null, null)
        else
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // Inflated against parent to get layout params but not attached, because RecyclerView
        // attaches rows itself.
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(LayoutRes2.ayp_menu_item, parent, false)
        return MenuViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }


    /**
     * Looks up the text view once per row, so every later bind reuses it.
     */
    inner class MenuViewHolder (val root: View) : RecyclerView.ViewHolder(root) {
        val textView: TextView = root.findViewById(ViewIds.text)
    }
}
