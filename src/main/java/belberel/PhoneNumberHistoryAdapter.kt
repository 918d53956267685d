/*
 * Shows phone-number history entries as buttons and highlights those whose isSelected flag is
 * true. Binding alternates side margins by position and styles each button from that flag. A tap
 * clears the current selection, selects the tapped position and posts a HistoryPhoneSelectedEvent
 * with that entry's phone on the default EventBus. selectPhoneNumber and clearSelection can also
 * be called directly to change the highlight.
 */
package belberel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.model.transaction.phone_number_history.PhoneNumberHistoryData
import org.greenrobot.eventbus.EventBus

class PhoneNumberHistoryAdapter(private val context: Context) :
    BaseAdapter<PhoneNumberHistoryData, PhoneNumberHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberHistoryViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_item_history_phone_number, parent, false
        )
        return PhoneNumberHistoryViewHolder(v)
    }

    override fun onBindViewHolder(holder: PhoneNumberHistoryViewHolder, position: Int) {
        val params = holder.itemView.findViewById<Button>(R.id.button_phone_number)
            .layoutParams as ConstraintLayout.LayoutParams
        val margin = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)

        // Even positions get an end margin, odd positions a start margin
        if (holder.adapterPosition % 2 == 0) {
            // Example: position 0 gets start 0 and the end margin; position 1 gets the start
            // margin and end 0.
            params.marginStart = 0
            params.marginEnd = margin
        } else {
            params.marginStart = margin
            params.marginEnd = 0
        }

        holder.itemView.findViewById<Button>(R.id.button_phone_number).layoutParams = params

        val data = getContent(position)

        with(holder.itemView.findViewById<Button>(R.id.button_phone_number)) {
            text = data.phone
            // isSelected is force-unwrapped here and just below, so every entry must have it set
            // before binding.
            setBackgroundResource(
                if (data.isSelected!!) R.drawable.bg_rounded_grey_outline_medium_556a707d
                else R.drawable.bg_button_outline_grey
            )
            setTextColor(
                if (data.isSelected!!) ContextCompat.getColor(context, R.color.white)
                else ContextCompat.getColor(context, com.peldavik.forum.R.color.grey_6a707d)
            )

            // Position and item are stored as tags so the click handler can read them back from
            // the button alone.
            setTag(R.string.item_1, position)
            setTag(R.string.item_2, getContent(position))
            setOnClickListener { onItemButtonClick(this, it) }
        }
    }

    /**
     * A non-empty phone takes precedence over index: the first entry with an equal phone is
     * selected, otherwise index is used; -1 or an unmatched phone changes nothing. Existing
     * selections are left as they are, so callers wanting a single highlight call clearSelection
     * first.
     */
    fun selectPhoneNumber(index: Int = -1, phone: String? = null) {
        if (!phone.isNullOrEmpty()) {
            val indexOf: Int = contents.indexOfFirst { it.phone == phone }

            if (indexOf >= 0) {
                getContent(indexOf).apply { isSelected = true }
                notifyItemChanged(indexOf)
            }
        } else {
            if (index >= 0) {
                getContent(index).apply { isSelected = true }
                notifyItemChanged(index)
            }
        }
    }

    fun clearSelection() {
        // Only the first selected entry is cleared.
        val indexOf = contents.indexOfFirst { it.isSelected == true }

        if (indexOf >= 0) {
            getContent(indexOf).apply { isSelected = false }
            notifyItemChanged(indexOf)
        }
    }

    private fun onItemButtonClick(button: Button, view: View) {
        // Clearing before selecting leaves the tapped entry as the only highlight, provided at
        // most one was selected before.
        clearSelection()
        val index = button.getTag(R.string.item_1) as Int
        this.selectPhoneNumber(index = index)

        EventBus.getDefault().post(
            HistoryPhoneSelectedEvent(
                (button.getTag(R.string.item_2) as PhoneNumberHistoryData).phone
            ),
        )
    }
}
