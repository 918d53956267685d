// The properties the Android Extensions plugin generates for layout activity_cloud_gaming_filter (no plugin runs here).
package kotlinx.android.synthetic.main.activity_cloud_gaming_filter

import id.co.obrolia.R

val android.app.Activity.buttonFilterApply: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonFilterApply)

val android.app.Activity.fieldFilter: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.fieldFilter)

val android.app.Activity.listFilter: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listFilter)

val android.app.Activity.shimmerFilter: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerFilter)

val android.app.Activity.textFilterEmpty: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textFilterEmpty)
