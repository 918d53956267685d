// The properties the Android Extensions plugin generates for layout fragment_video_collection_v3 (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_video_collection_v3

import id.co.obrolia.R

val androidx.fragment.app.Fragment.shimmerVideo: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerVideo)

val androidx.fragment.app.Fragment.rvVideos: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvVideos)

val androidx.fragment.app.Fragment.tvFailedVideo: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvFailedVideo)
