// The properties the Android Extensions plugin generates for layout item_selected_game (no plugin runs here).
package kotlinx.android.synthetic.main.item_selected_game.view

import com.peldavik.chat.R

val android.view.View.cv_game: com.google.android.material.card.MaterialCardView
    get() = findViewById<com.google.android.material.card.MaterialCardView>(R.id.cv_game)!!

val android.view.View.iv_background: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_background)!!

val android.view.View.iv_game_logo: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.iv_game_logo)!!

val android.view.View.iv_selected: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_selected)!!

val android.view.View.tv_game_name: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_game_name)!!
