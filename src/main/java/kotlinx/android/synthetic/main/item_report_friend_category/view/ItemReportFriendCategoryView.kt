// The properties the Android Extensions plugin generates for layout item_report_friend_category (no plugin runs here).
package kotlinx.android.synthetic.main.item_report_friend_category.view

import id.co.obrolia.R

val android.view.View.rb_report_category: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.rb_report_category)
