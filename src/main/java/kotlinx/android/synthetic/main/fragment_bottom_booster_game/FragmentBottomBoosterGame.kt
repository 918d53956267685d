// The properties the Android Extensions plugin generates for layout fragment_bottom_booster_game (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_bottom_booster_game

import id.co.obrolia.R

val androidx.fragment.app.Fragment.imgLogoGame: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.imgLogoGame)

val androidx.fragment.app.Fragment.txtGameName: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txtGameName)

val androidx.fragment.app.Fragment.labelInfo: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.labelInfo)

val androidx.fragment.app.Fragment.groupBeforeLatency: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupBeforeLatency)

val androidx.fragment.app.Fragment.shimmerBeforeLatency: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerBeforeLatency)

val androidx.fragment.app.Fragment.txtBeforeLatencyValue: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txtBeforeLatencyValue)

val androidx.fragment.app.Fragment.groupAfterLatency: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupAfterLatency)

val androidx.fragment.app.Fragment.shimmerAfterLatency: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerAfterLatency)

val androidx.fragment.app.Fragment.txtAfterLatencyValue: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txtAfterLatencyValue)

val androidx.fragment.app.Fragment.btnConnectBooster: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnConnectBooster)

val androidx.fragment.app.Fragment.imgLoadingBtn: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.imgLoadingBtn)

val androidx.fragment.app.Fragment.txtTermsOfService: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txtTermsOfService)
