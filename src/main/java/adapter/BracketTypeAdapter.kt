package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import id.co.obrolia.domain.model.entity.bracket.BracketTypeData

/**
 * The bracket-type spinner of tournament create step two: one row per bracket type, labelled by its
 * translated name; a type the game doesn't support (enable false) is shown dimmed and can't be picked.
 */
class BracketTypeAdapter(context: Context, private val items: List<BracketTypeData>) :
    ArrayAdapter<BracketTypeData>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun isEnabled(position: Int): Boolean = items[position].enable

    override fun areAllItemsEnabled(): Boolean = items.all { it.enable }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        view.alpha = if (items[position].enable) 1f else 0.4f
        return view
    }
}
