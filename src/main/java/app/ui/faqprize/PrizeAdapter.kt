/*
 * Shows prize entries as editable rank and value rows, and writes each edit back into the
 * adapter's contents. Every bind stores the row's position in the tags of both edit fields, and
 * the text listeners, attached only on a view's first bind, read that tag to find which item to
 * update. An item counts as selected only while both rank and value are non-empty, and prizeList
 * returns just those items. Every list mutation and every debounced edit calls dataChangedListener
 * so an observer can recheck the list.
 */
package app.ui.faqprize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ListItemTournamentCreatePrizesBinding
import app.ui.edittext.afterTextChangedDebounce
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.prize.PrizeData
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import timber.log.Timber

class PrizeAdapter : BaseAdapter<RecyclerViewData<PrizeData>, PrizeAdapter.PrizeViewHolder>() {
    /**
     * Reading this while it is unset logs a warning and returns null, so each `?.invoke()` below
     * does nothing until a listener is assigned.
     */
    var dataChangedListener: (() -> Unit)? = null
        get() {
            if (field == null) Timber.w("onDataChangedEvent is not initiated yet")
            return field
        }

    val prizeList: List<PrizeData>
        get() {
            val result = ArrayList<PrizeData>()
            // Keeps selected RecyclerViewItem entries in content order, skipping other entry types
            // and unselected items.
            contents.map {
                val prize = if (it is RecyclerViewData.RecyclerViewItem) {
                    if (it.isSelected) it.item as PrizeData else null
                } else null
                prize?.let { result.add(it) }
            }
            return result
        }

    inner class PrizeViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder =
        PrizeViewHolder(inflateBinding(parent))

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        val faqBinder = holder.binding
        if (faqBinder is ListItemTournamentCreatePrizesBinding) {
            // Casts without a check, so every position bound with this layout must hold a
            // RecyclerViewItem, or a ClassCastException is thrown.
            val prize = contents[position] as RecyclerViewData.RecyclerViewItem<PrizeData>
            bindItem(faqBinder, prize.item, position)
        }
    }

    private fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ListItemTournamentCreatePrizesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    private fun bindItem(binding: ListItemTournamentCreatePrizesBinding, item: PrizeData, position: Int) {
        binding.editRank.setText(item.rank)
        binding.editPrize.setText(item.value)
        // Whether this view has been bound before is judged only by the prize field's tag, and
        // that one flag controls attaching both listeners.
        val firstBind = binding.editPrize.tag == null
        // Updated on every bind so a recycled view's existing listener writes to the item at its
        // new position.
        binding.editPrize.tag = position
        // Each debounced change stores the value, then selects the item only if rank is non-empty
        // too, e.g. value "500" with rank "" stays unselected.
        if (firstBind) binding.editPrize.apply { afterTextChangedDebounce { text ->
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<PrizeData>).item.value = text
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<PrizeData>).isSelected = text.isNotEmpty() && (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<PrizeData>).item.rank.isNotEmpty()
            dataChangedListener?.invoke()
        } }
        // The rank listener reads this field's own tag, so it must be kept in step with the prize
        // field's tag on each bind.
        binding.editRank.tag = position
        if (firstBind) binding.editRank.apply {
            afterTextChangedDebounce { text ->
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<PrizeData>).item.rank = text
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<PrizeData>).isSelected = text.isNotEmpty() && (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<PrizeData>).item.value.isNotEmpty()
            dataChangedListener?.invoke()
        }
        }
    }

    override fun addAll(item: List<RecyclerViewData<PrizeData>>) {
        super.addAll(item)
        // Notifies after the base class has changed contents, so the listener sees the updated
        // list.
        dataChangedListener?.invoke()
    }

    override fun add(item: RecyclerViewData<PrizeData>) {
        super.add(item)
        dataChangedListener?.invoke()
    }

    // True when no content item is left unselected
    fun isAllEmpty() = contents.none { it is RecyclerViewData.RecyclerViewItem && !it.isSelected }

    override fun addMoreData(list: List<RecyclerViewData<PrizeData>>) {
        super.addMoreData(list)
        dataChangedListener?.invoke()
    }

    override fun addMoreData(item: RecyclerViewData<PrizeData>) {
        super.addMoreData(item)
        dataChangedListener?.invoke()
    }

    override fun removeLastIndex() {
        super.removeLastIndex()
        dataChangedListener?.invoke()
    }
}
