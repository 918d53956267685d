// The properties the Android Extensions plugin generates for layout activity_media_show (no plugin runs here).
package kotlinx.android.synthetic.main.activity_media_show

import id.co.obrolia.R

val android.app.Activity.buttonMediaShowClose: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonMediaShowClose)

val android.app.Activity.frameMediaShow: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.frameMediaShow)

val android.app.Activity.imageMediaShow: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imageMediaShow)

val android.app.Activity.videoMediaShow: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.videoMediaShow)
