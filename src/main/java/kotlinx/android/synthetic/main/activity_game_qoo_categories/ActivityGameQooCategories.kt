// The properties the Android Extensions plugin generates for layout activity_game_qoo_categories (no plugin runs here).
package kotlinx.android.synthetic.main.activity_game_qoo_categories

import id.co.obrolia.R

val android.app.Activity.listGameQooCategories: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listGameQooCategories)

val android.app.Activity.shimmerGenre: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerGenre)
