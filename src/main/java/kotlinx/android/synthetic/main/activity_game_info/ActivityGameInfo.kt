// The properties the Android Extensions plugin generates for layout activity_game_info (no plugin runs here).
package kotlinx.android.synthetic.main.activity_game_info

import id.co.obrolia.R

val android.app.Activity.buttonGameInfoAdd: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonGameInfoAdd)

val android.app.Activity.pager_game_info: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager_game_info)
