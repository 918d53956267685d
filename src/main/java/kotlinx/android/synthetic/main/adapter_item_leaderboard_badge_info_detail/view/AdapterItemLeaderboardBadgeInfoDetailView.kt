// The properties the Android Extensions plugin generates for layout adapter_item_leaderboard_badge_info_detail (no plugin runs here).
package kotlinx.android.synthetic.main.adapter_item_leaderboard_badge_info_detail.view

import id.co.obrolia.R

val android.view.View.badgeImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.badgeImage)

val android.view.View.txtBadgeName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtBadgeName)

val android.view.View.txtBadgeDescription: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtBadgeDescription)

val android.view.View.btnLeaderboard: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnLeaderboard)

val android.view.View.webView: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.webView)

val android.view.View.barrierWebView: androidx.constraintlayout.widget.Barrier
    get() = findViewById<androidx.constraintlayout.widget.Barrier>(R.id.barrierWebView)

val android.view.View.fadeView: android.view.View
    get() = findViewById<android.view.View>(R.id.fadeView)

val android.view.View.txtShowMore: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtShowMore)
