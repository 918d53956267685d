package id.co.obrolia.presentation.page.top_up.payment_done

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import id.co.obrolia.R
import id.co.obrolia.helper.view.CurrencyFormatter

/**
 * Shows a finished payment: the SettlementDoneData the caller passes under
 * "id.co.obrolia.extra_settlement" (transaction, product and item, payment method, status and price paid).
 * The done button closes the screen.
 */
class SettlementDoneNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settlement_done_new)

        val settlement = intent.getParcelableExtra<SettlementDoneData>("id.co.obrolia.extra_settlement")
        findViewById<TextView>(R.id.textSettlementTransactionId).text = settlement?.transactionId.orEmpty()
        // TransactionDoneMapper puts the product's and the item's names in invoiceNumber and orderNumber.
        findViewById<TextView>(R.id.textSettlementProduct).text = settlement?.invoiceNumber.orEmpty()
        findViewById<TextView>(R.id.textSettlementItem).text = settlement?.orderNumber.orEmpty()
        // paymentUrl holds the payment's name (the method's code when the purchase has none).
        findViewById<TextView>(R.id.textSettlementPaymentMethod).text =
            settlement?.paymentUrl ?: settlement?.paymentMethod?.paymentMethodName.orEmpty()
        findViewById<TextView>(R.id.textSettlementStatus).text = settlement?.status?.status.orEmpty()
        // ... and the price paid in expiredAt.
        findViewById<TextView>(R.id.textSettlementTotal).text =
            if (settlement != null) CurrencyFormatter.formatPriceLong(settlement.expiredAt) else ""
        findViewById<Button>(R.id.buttonSettlementDone).setOnClickListener { finish() }
    }
}
