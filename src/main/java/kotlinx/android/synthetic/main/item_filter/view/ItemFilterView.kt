// The properties the Android Extensions plugin generates for layout item_filter (no plugin runs here).
package kotlinx.android.synthetic.main.item_filter.view

import com.peldavik.chat.R

val android.view.View.cl_filter: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_filter)!!

val android.view.View.iv_checked: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_checked)!!

val android.view.View.tv_name: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_name)!!
