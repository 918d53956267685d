// The properties the Android Extensions plugin generates for layout fragment_v3_navigation_game_feed (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_v3_navigation_game_feed

import id.co.obrolia.R

val androidx.fragment.app.Fragment.tvTitle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvTitle)

val androidx.fragment.app.Fragment.edtSearch: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.edtSearch)

val androidx.fragment.app.Fragment.btnClose: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.btnClose)

val androidx.fragment.app.Fragment.btnFilterPlatform: com.google.android.material.card.MaterialCardView
    get() = requireView().findViewById<com.google.android.material.card.MaterialCardView>(R.id.btnFilterPlatform)

val androidx.fragment.app.Fragment.tvPlatform: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvPlatform)

val androidx.fragment.app.Fragment.btnFilterSort: com.google.android.material.card.MaterialCardView
    get() = requireView().findViewById<com.google.android.material.card.MaterialCardView>(R.id.btnFilterSort)

val androidx.fragment.app.Fragment.filterPlatform: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.filterPlatform)

val androidx.fragment.app.Fragment.filterSort: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.filterSort)

val androidx.fragment.app.Fragment.shimmerNavigationMiviVel: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerNavigationMiviVel)

val androidx.fragment.app.Fragment.rvGameList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvGameList)

val androidx.fragment.app.Fragment.layoutEmptyState: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.layoutEmptyState)
