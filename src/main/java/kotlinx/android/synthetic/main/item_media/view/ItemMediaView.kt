// The properties the Android Extensions plugin generates for layout item_media (no plugin runs here).
package kotlinx.android.synthetic.main.item_media.view

import id.co.obrolia.R

val android.view.View.iv_media: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_media)

val android.view.View.ib_play: androidx.appcompat.widget.AppCompatImageButton
    get() = findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.ib_play)

val android.view.View.tv_gif: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_gif)

val android.view.View.ib_remove: androidx.appcompat.widget.AppCompatImageButton
    get() = findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.ib_remove)

val android.view.View.rl_media_container: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_media_container)

val android.view.View.cpv_media: at.grabner.circleprogress.CircleProgressView
    get() = findViewById<at.grabner.circleprogress.CircleProgressView>(R.id.cpv_media)
