// The properties the Android Extensions plugin generates for layout activity_success_redeem_merchandise (no plugin runs here).
package kotlinx.android.synthetic.main.activity_success_redeem_merchandise

import id.co.obrolia.R

val android.app.Activity.btnBackToStore: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnBackToStore)

val android.app.Activity.buttonDownloadReceipt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonDownloadReceipt)

val android.app.Activity.layoutBuyerEmailSection: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.layoutBuyerEmailSection)

val android.app.Activity.textPointValue: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textPointValue)

val android.app.Activity.textProductItem: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textProductItem)

val android.app.Activity.textProductName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textProductName)

val android.app.Activity.textSuccessMessage: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textSuccessMessage)

val android.app.Activity.textSuccessTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textSuccessTitle)

val android.app.Activity.txtAddressValue: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtAddressValue)

val android.app.Activity.txtBuyerEmail: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtBuyerEmail)

val android.app.Activity.txtBuyerPaymentMethod: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtBuyerPaymentMethod)

val android.app.Activity.txtBuyerProfileName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtBuyerProfileName)

val android.app.Activity.txtMinusSymbol: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtMinusSymbol)

val android.app.Activity.txtPlusSymbol: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtPlusSymbol)

val android.app.Activity.txtPurchaseBuyerId: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtPurchaseBuyerId)

val android.app.Activity.txtShippingValue: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtShippingValue)

val android.app.Activity.txtTotalTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtTotalTitle)

val android.app.Activity.txtTotalValue: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtTotalValue)
