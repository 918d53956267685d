// The properties the Android Extensions plugin generates for layout activity_redeem_merchandise_search_city_region (no plugin runs here).
package kotlinx.android.synthetic.main.activity_redeem_merchandise_search_city_region

import id.co.obrolia.R

val android.app.Activity.buttonSearchCityRegionCancel: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonSearchCityRegionCancel)

val android.app.Activity.fieldSearchCityRegion: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.fieldSearchCityRegion)

val android.app.Activity.listSearchCityRegion: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listSearchCityRegion)

val android.app.Activity.textSearchCityRegionEmpty: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textSearchCityRegionEmpty)
