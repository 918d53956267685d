// The properties the Android Extensions plugin generates for layout item_video_preview (no plugin runs here).
package kotlinx.android.synthetic.main.item_video_preview.view

import id.co.obrolia.R

val android.view.View.exo_video_preview: com.google.android.exoplayer2.ui.PlayerView
    get() = findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.exo_video_preview)
