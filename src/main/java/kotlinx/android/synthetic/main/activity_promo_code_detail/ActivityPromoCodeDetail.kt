// The properties the Android Extensions plugin generates for layout activity_promo_code_detail (no plugin runs here).
package kotlinx.android.synthetic.main.activity_promo_code_detail

import id.co.obrolia.R

val android.app.Activity.constraint_promo_code_detail_content: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.constraint_promo_code_detail_content)

val android.app.Activity.field_promo_code_detail: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.field_promo_code_detail)

val android.app.Activity.image_promo_code_detail: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_promo_code_detail)

val android.app.Activity.shimmer_promo_code_detail_loading: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer_promo_code_detail_loading)

val android.app.Activity.text_promo_code_detail_description: im.delight.android.webview.AdvancedWebView
    get() = findViewById<im.delight.android.webview.AdvancedWebView>(R.id.text_promo_code_detail_description)

val android.app.Activity.text_promo_code_detail_name: im.delight.android.webview.AdvancedWebView
    get() = findViewById<im.delight.android.webview.AdvancedWebView>(R.id.text_promo_code_detail_name)

val android.app.Activity.text_promo_code_detail_period_date: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_promo_code_detail_period_date)

val android.app.Activity.text_promo_code_detail_transaction_min_value: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.text_promo_code_detail_transaction_min_value)

val android.app.Activity.web_detail_code_promo_description: im.delight.android.webview.AdvancedWebView
    get() = findViewById<im.delight.android.webview.AdvancedWebView>(R.id.web_detail_code_promo_description)
