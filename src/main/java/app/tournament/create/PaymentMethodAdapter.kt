/*
 * Backs a spinner whose drop-down lists payment methods as checkboxes, so several can be ticked
 * while the closed spinner shows a fixed placeholder. Selection lives in the selected flag of each
 * ListItem.ServerItem in items. Ticking a box, deselectPayment and setSelectedPayments all write
 * that flag and then call notifyDataSetChanged so the rows redraw, and getSelectedPayments reads
 * the flags back. Only a user tick and deselectPayment fire the listener set by
 * setOnSelectPaymentMethodListener; setItems and setSelectedPayments change state without calling
 * it.
 */
package app.tournament.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import app.binding.ListItemTournamentCreatePaymentBinding
import app.binding.SpinnerPlaceholderTournamentCreatePaymentBinding
import listing.ListItem
import com.peldavik.chat.app.misc.capitalizeEachWords
import id.co.obrolia.domain.model.entity.payment.PaymentData
import java.util.Locale

class PaymentMethodAdapter : BaseAdapter() {

    private val items = mutableListOf<ListItem<PaymentData>>()
    private var onSelectPaymentMethod: (() -> Unit)? = null

    override fun areAllItemsEnabled(): Boolean = true

    /**
     * Casts to ServerItem, so the entry at position must be a server item.
     */
    override fun getItem(position: Int) = (items[position] as ListItem.ServerItem<PaymentData>).item

    override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val listItem = items[i] as ListItem.ServerItem<PaymentData>
        val item = listItem.item
        val binding = ListItemTournamentCreatePaymentBinding.inflate(
            LayoutInflater.from(viewGroup?.context),
            viewGroup,
            false
        )
        // The checked state is set before the listener is attached, so restoring it on a freshly
        // inflated row does not call onPaymentChecked.
        binding.checkPayment.isChecked = listItem.selected
        binding.checkPayment.text = item.name.capitalizeEachWords()
        binding.checkPayment.tag = i
        binding.checkPayment.setOnCheckedChangeListener { btn, isChecked ->
            onPaymentChecked(i, btn, isChecked)
        }

        return binding.root
    }

    override fun getCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Ignores position: the collapsed spinner always shows the same newly inflated placeholder,
     * because choices are made through the drop-down checkboxes.
     */
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val binding = SpinnerPlaceholderTournamentCreatePaymentBinding.inflate(
            LayoutInflater.from(viewGroup?.context),
            viewGroup,
            false
        )

        return binding.root
    }

    /**
     * Entries that are not server items are dropped first, so the result holds only ticked server
     * payments, in list order.
     */
    fun getSelectedPayments() = items.filterIsInstance<ListItem.ServerItem<PaymentData>>()
        .filter { it.selected }
        .map { it.item }

    fun deselectPayment(paymentData: PaymentData) {
        // Compares names lower-cased with Locale.ROOT, so "Cash" matches "CASH". Only the first
        // match is cleared, and when nothing matches neither a notify nor the listener happens.
        val index = items.indexOfFirst {
            it is ListItem.ServerItem<*> && (it.item as PaymentData).name.lowercase(Locale.ROOT) == paymentData.name.lowercase(
                Locale.ROOT
            )
        }

        if (index != -1) {
            items[index]
                .let { it as ListItem.ServerItem<PaymentData> }
                .selected = false

            notifyDataSetChanged()
            onSelectPaymentMethod?.invoke()
        }
    }

    fun setItems(payments: List<ListItem<PaymentData>>) = run {
        items.clear()
        items.addAll(payments)
        notifyDataSetChanged()
    }

    /**
     * Matches by id rather than by name and resets every row, so an empty list unticks all of
     * them; the listener is not fired.
     */
    fun setSelectedPayments(payments: List<PaymentData>) {
        items.forEach {
            val listItem = it as ListItem.ServerItem<PaymentData>
            listItem.selected = payments.any { payment -> listItem.item.id == payment.id }
        }
        notifyDataSetChanged()
    }

    fun setOnSelectPaymentMethodListener(onSelectPaymentMethod: () -> Unit) {
        this.onSelectPaymentMethod = onSelectPaymentMethod
    }

    /**
     * index is the row position captured when that drop-down row was bound.
     */
    private fun onPaymentChecked(index: Int, button: CompoundButton, isChecked: Boolean) {
        val listItem = items[index] as ListItem.ServerItem<PaymentData>
        listItem.selected = isChecked
        notifyDataSetChanged()

        onSelectPaymentMethod?.invoke()
    }

    fun clearSelection() {
        items.clear()
        notifyDataSetChanged()
    }
}
