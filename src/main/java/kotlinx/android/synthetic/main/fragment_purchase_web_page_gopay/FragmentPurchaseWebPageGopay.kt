// The properties the Android Extensions plugin generates for layout fragment_purchase_web_page_gopay (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_purchase_web_page_gopay

import id.co.obrolia.R

val androidx.fragment.app.Fragment.web_payment: im.delight.android.webview.AdvancedWebView
    get() = requireView().findViewById<im.delight.android.webview.AdvancedWebView>(R.id.web_payment)
