// The properties the Android Extensions plugin generates for layout activity_leaderboard_search_region (no plugin runs here).
package kotlinx.android.synthetic.main.activity_leaderboard_search_region

import id.co.obrolia.R

val android.app.Activity.btnBrowseTournament: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnBrowseTournament)

val android.app.Activity.buttonCancel: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonCancel)

val android.app.Activity.emptyLayout: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.emptyLayout)

val android.app.Activity.fieldSearch: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.fieldSearch)

val android.app.Activity.listRegion: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listRegion)
