package id.co.obrolia.presentation.page.top_up.payment_done

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import id.co.obrolia.R

/**
 * Shows a finished payment: the SettlementDoneData the caller passes under
 * "id.co.obrolia.extra_settlement" (transaction, product, payment method, status and total).
 * The done button closes the screen.
 */
class SettlementDoneNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settlement_done_new)

        val settlement = intent.getParcelableExtra<SettlementDoneData>("id.co.obrolia.extra_settlement")
        findViewById<TextView>(R.id.textSettlementTransactionId).text = settlement?.transactionId.orEmpty()
        findViewById<TextView>(R.id.textSettlementProduct).text = settlement?.productTitle.orEmpty()
        findViewById<TextView>(R.id.textSettlementPaymentMethod).text =
            settlement?.paymentMethod?.paymentMethodName.orEmpty()
        findViewById<TextView>(R.id.textSettlementStatus).text = settlement?.status?.status.orEmpty()
        findViewById<TextView>(R.id.textSettlementTotal).text =
            if (settlement != null) settlement.totalPrice.toString() else ""
        findViewById<Button>(R.id.buttonSettlementDone).setOnClickListener { finish() }
    }
}
