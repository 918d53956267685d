// The properties the Android Extensions plugin generates for layout activity_v3_game_feed (no plugin runs here).
package kotlinx.android.synthetic.main.activity_v3_game_feed

import id.co.obrolia.R

val android.app.Activity.frameContent: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.frameContent)
