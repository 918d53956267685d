// The properties the Android Extensions plugin generates for layout item_image_preview (no plugin runs here).
package kotlinx.android.synthetic.main.item_image_preview.view

import id.co.obrolia.R

val android.view.View.iv_preview_image: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_preview_image)

val android.view.View.tv_retry: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_retry)
