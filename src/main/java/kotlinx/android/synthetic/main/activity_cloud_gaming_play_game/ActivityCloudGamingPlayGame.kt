// The properties the Android Extensions plugin generates for layout activity_cloud_gaming_play_game (no plugin runs here).
package kotlinx.android.synthetic.main.activity_cloud_gaming_play_game

import id.co.obrolia.R

val android.app.Activity.webView: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.webView)
