/*
 * Shows FAQ entries as editable question and answer rows, and writes each edit back into the
 * adapter's contents. Every bind stores the row's position in the tags of both edit fields, and
 * the text listeners, attached only on a view's first bind, read that tag to find which item to
 * update. An item counts as selected only while both its question and answer are non-empty, and
 * faqList returns just those items. Every list mutation and every debounced edit calls
 * dataChangedListener so an observer can recheck the list.
 */
package app.ui.faqprize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.TournamentFaqBinding2
import app.ui.edittext.afterTextChangedDebounce
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.faq.FaqData
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import timber.log.Timber

class FaqAdapter : BaseAdapter<RecyclerViewData<FaqData>, FaqAdapter.FaqViewHolder>() {
    /**
     * Reading this while it is unset logs a warning and returns null, so each `?.invoke()` below
     * does nothing until a listener is assigned.
     */
    var dataChangedListener: (() -> Unit)? = null
        get() {
            if (field == null) Timber.w("onDataChangedEvent is not initiated yet")
            return field
        }

    val faqList: List<FaqData>
        get() {
            val result = ArrayList<FaqData>()
            // Walks contents in order and keeps only selected RecyclerViewItem entries; other
            // entry types and unselected items are left out.
            contents.map {
                val prize = if (it is RecyclerViewData.RecyclerViewItem) {
                    if (it.isSelected) it.item as FaqData else null
                } else null
                prize?.let { result.add(it) }
            }
            return result
        }

    inner class FaqViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        FaqViewHolder(inflateBinding(parent))

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faqBinder = holder.binding
        if (faqBinder is TournamentFaqBinding2) {
            // Casts without a check, so every position bound with this layout must hold a
            // RecyclerViewItem, or a ClassCastException is thrown.
            val faq = contents[position] as RecyclerViewData.RecyclerViewItem<FaqData>
            bindItem(faqBinder, faq.item, position)
        }
    }

    private fun inflateBinding(parent: ViewGroup): ViewBinding {
        return TournamentFaqBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    private fun bindItem(binding: TournamentFaqBinding2, item: FaqData, position: Int) {
        // Numbering is 1-based, e.g. position 0 shows "1" and position 4 shows "5".
        binding.faqIndexText.text = (position + 1).toString()
        binding.faqQuestionEdit.setText(item.question)
        binding.faqAnswerEdit.setText(item.answer)
        // A null tag means this view has never been bound, so the listeners below are attached
        // once per view rather than once per rebind.
        val firstBind = binding.faqQuestionEdit.tag == null
        // Refreshed on every bind so the listener already attached to a recycled view resolves the
        // row's current position.
        binding.faqQuestionEdit.tag = position
        // Each debounced change stores the question, then selects the item only if the answer is
        // non-empty too, e.g. question "Fee?" with an empty answer leaves it unselected.
        if (firstBind) binding.faqQuestionEdit.apply { afterTextChangedDebounce { text ->
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<FaqData>).item.question = text
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<FaqData>).isSelected = text.isNotEmpty() && (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<FaqData>).item.answer.isNotEmpty()
            dataChangedListener?.invoke()
        } }
        // The answer listener reads this field's own tag, so it is set here separately from the
        // question field's tag.
        binding.faqAnswerEdit.tag = position
        if (firstBind) binding.faqAnswerEdit.apply {
            afterTextChangedDebounce { text ->
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<FaqData>).item.answer = text
            (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<FaqData>).isSelected = text.isNotEmpty() && (contents[this.tag as Int] as RecyclerViewData.RecyclerViewItem<FaqData>).item.question.isNotEmpty()
            dataChangedListener?.invoke()
        }
        }
    }

    override fun addAll(item: List<RecyclerViewData<FaqData>>) {
        super.addAll(item)
        // Called after the base class has changed contents, so the listener sees the updated list.
        dataChangedListener?.invoke()
    }

    override fun add(item: RecyclerViewData<FaqData>) {
        super.add(item)
        dataChangedListener?.invoke()
    }

    // True when no content item is left unselected
    fun isAllEmpty() = contents.none { it is RecyclerViewData.RecyclerViewItem && !it.isSelected }

    override fun addMoreData(list: List<RecyclerViewData<FaqData>>) {
        super.addMoreData(list)
        dataChangedListener?.invoke()
    }

    override fun addMoreData(item: RecyclerViewData<FaqData>) {
        super.addMoreData(item)
        dataChangedListener?.invoke()
    }

    override fun removeLastIndex() {
        super.removeLastIndex()
        dataChangedListener?.invoke()
    }
}
