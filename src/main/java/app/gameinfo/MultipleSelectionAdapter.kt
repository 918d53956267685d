/*
 * Shows form items as rows of checkboxes in two columns, and keeps each item's selection state
 * inside the item objects held in contents. Each bind stores the holder in a shared field, and
 * every set and apply helper reads that field, so they only affect the row currently being bound.
 * User taps go through onItemClicked, which enforces the limit and the skip item. Saved values go
 * through selectByValues and toggleItem, which do not check the limit. Every change posts a
 * SelectionChange, or a LabelCount when the limit is exceeded, on the default EventBus, using the
 * configuration fields at the end of the class.
 */
package app.gameinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.model.game_info.UserGameInfoDetailData
import id.co.obrolia.model.game_info.form.GameInfoFormItemData
import id.co.obrolia.R.id as ViewIds

class MultipleSelectionAdapter : BaseAdapter<GameInfoFormItemData, MultipleSelectionAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * This is lateinit, so calling any helper before the first onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var holder: MultipleSelectionAdapter.ItemViewHolder

    override fun onBindViewHolder(holder: MultipleSelectionAdapter.ItemViewHolder, position: Int) {
        this.holder = holder
        val data = getContent(position)

        // Rows whose viewType is not 100 are not bound here.
        if (data.viewType == 100) {
            applyItemMargins(position)
            setItemText(data.name)
            setItemChecked(data.isSelected)
            setItemEnabled(data.isEnabled)
            // The listeners capture isSelected at bind time and pass its negation. This stays
            // correct because every toggle calls notifyItemChanged, which binds the row again with
            // the new state.
            setTextClickListener(data.isSelected, position)
            setCheckClickListener(data.isSelected, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Returns the same layout whatever the viewType.
     */
    fun getItemLayout(viewType: Int): Int {
        return R.layout.adapter_item_game_info_multiple_selection
    }

    fun setTextClickListener(isChecked: Boolean, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.textGameInfoMultipleSelectionItem).setOnClickListener {
            val checkState = !isChecked
            onItemClicked(checkState, position)
        }
    }

    fun setCheckClickListener(isChecked: Boolean, position: Int) {
        holder.itemView.findViewById<CheckBox>(ViewIds.checkGameInfoMultipleSelectionItem).setOnClickListener {
            val checkState = !isChecked
            onItemClicked(checkState, position)
        }
    }

    fun setItemChecked(checked: Boolean) {
        holder.itemView.findViewById<CheckBox>(ViewIds.checkGameInfoMultipleSelectionItem).isChecked = checked
    }

    /**
     * Turning off clickability stops both click listeners from firing, which is how a selected
     * skip item locks the other rows.
     */
    fun setItemEnabled(enabled: Boolean) {
        holder.itemView.findViewById<TextView>(ViewIds.textGameInfoMultipleSelectionItem).apply {
            isEnabled = enabled
            isClickable = enabled
        }
        holder.itemView.findViewById<CheckBox>(ViewIds.checkGameInfoMultipleSelectionItem).apply {
            isEnabled = enabled
            isClickable = enabled
        }
    }

    fun setItemText(value: String) {
        holder.itemView.findViewById<TextView>(ViewIds.textGameInfoMultipleSelectionItem).text = value
    }

    fun applyItemMargins(position: Int) {
        // Margins for a two-column layout; the first row gets a larger top margin
        if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

            val marginTop = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._14sdp)
            val gap = holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
            val marginBottom = holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
            val marginStart = holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
            val marginEnd = holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)

            // Even positions form the left column and get only an end margin, and odd positions
            // form the right column and get only a start margin. Positions 0 and 1 share the first
            // row, so both get marginTop. For example, position 4 gets topMargin gap, and position
            // 1 gets marginTop.
            when {
                position % 2 == 0 -> {
                    layoutParams.bottomMargin = marginBottom
                    layoutParams.marginEnd = marginEnd
                    layoutParams.marginStart = 0
                    layoutParams.topMargin = if (position == 0) marginTop else gap
                }

                else -> {
                    layoutParams.bottomMargin = marginBottom
                    layoutParams.marginStart = marginStart
                    layoutParams.marginEnd = 0
                    layoutParams.topMargin = if (position == 1) marginTop else gap
                }
            }
        }
    }

    /**
     * Handles a tap on either the text or the checkbox of a row; state changes first and events
     * are posted last.
     */
    fun onItemClicked(checked: Boolean, position: Int) {
        // Toggle Selection
        contents[position].isSelected = checked
        notifyItemChanged(position)

        // Handle the skip item (id "0")
        if (contents[position].id == "0") {
            // Selecting the skip item selects and disables every other item, and unselecting it
            // unselects and enables them again. The posted flag is checked && multiSelect, so in
            // single-select mode it is always false.
            contents.forEachIndexed { index, data ->
                if (data.id != "0") {
                    data.isSelected = checked
                    data.isEnabled = !checked
                    notifyItemChanged(index)
                }
            }
            EventBus.getDefault().post(SelectionChange(code, checked && multiSelect, contents[position]))
        } else {
            // Check Limit
            val totalSelectedItem = contents.count { it.isSelected }
            if (totalSelectedItem > limit && checked && limit != 0) {
                contents[position].isSelected = !checked
                notifyItemChanged(position)
                EventBus.getDefault().post(LabelCount(label, limit))
            } else {
                // In multi-select mode the flag turns true once the count reaches minSelected; for
                // example, with minSelected 2 and one item selected, false is posted. In the other
                // branch the flag is always true, even when unchecking.
                if (multiSelect) {
                    EventBus.getDefault().post(SelectionChange(code, totalSelectedItem >= minSelected, contents[position]))
                } else {
                    EventBus.getDefault().post(SelectionChange(code, !multiSelect, contents[position]))
                }
            }
        }
    }

    fun selectByValues(values: List<UserGameInfoDetailData>) {
        // Check whether the list has a skipped item (id "0")
        val containSkip = values.indexOfFirst {
            it.valueId == "0" && it.code == code
        }
        if (containSkip != -1) {
            val index = contents.indexOfFirst {
                it.id == "0"
            }
            toggleItem(true, index)
            return
        }

        // Select the items matching the saved values of this code
        val data = values.filter { it.code == code }
        // Each saved value is compared with every item by id, so a duplicate value just selects
        // the same item again.
        data.forEach { user ->
            contents.forEachIndexed { index, item ->
                if (item.id == user.valueId) toggleItem(true, index)
            }
        }

        // Select the skip item when exactly one item is left unselected
        if (contents.any { it.id == "0" }) {
            // The skip item is not yet selected at this point, so exactly one unselected item
            // means every other item matched. For example, with 5 items where 4 were saved, the
            // skip item is selected and that disables the other four.
            if (contents.count { !it.isSelected } == 1) {
                val skip = contents.indexOfFirst { it.id == "0" }
                toggleItem(true, skip)
            }
        }
    }

    /**
     * Same state changes and events as onItemClicked, but with no limit check. Restoring n values
     * posts at least n SelectionChange events.
     */
    fun toggleItem(checked: Boolean, position: Int) {
        // Toggle Selection
        contents[position].isSelected = checked
        notifyItemChanged(position)

        // Handle the skip item (id "0")
        if (contents[position].id == "0") {
            contents.forEachIndexed { index, data ->
                if (data.id != "0") {
                    data.isSelected = checked
                    data.isEnabled = !checked
                    notifyItemChanged(index)
                }
            }
            EventBus.getDefault().post(SelectionChange(code, checked && multiSelect, contents[position]))
        } else {
            if (multiSelect) {
                val totalSelectedItem = contents.count { it.isSelected }
                EventBus.getDefault().post(SelectionChange(code, totalSelectedItem >= minSelected, contents[position]))
            } else {
                EventBus.getDefault().post(SelectionChange(code, !multiSelect, contents[position]))
            }
        }
    }

    /**
     * Selected count across all items at which multi-select posts true.
     */
    var minSelected = 0
    /**
     * Maximum number of selections, enforced only on user taps; 0 disables it.
     */
    var limit = 0
    var multiSelect = false
    /**
     * Matched against UserGameInfoDetailData.code in selectByValues and sent in every
     * SelectionChange.
     */
    var code = ""
    /**
     * Sent back in LabelCount when a tap goes over the limit.
     */
    var label = ""

}
