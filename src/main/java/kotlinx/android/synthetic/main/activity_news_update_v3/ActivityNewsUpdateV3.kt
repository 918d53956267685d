// The properties the Android Extensions plugin generates for layout activity_news_update_v3 (no plugin runs here).
package kotlinx.android.synthetic.main.activity_news_update_v3

import id.co.obrolia.R

val android.app.Activity.chipDailyUpdateGroup: com.google.android.material.chip.ChipGroup
    get() = findViewById<com.google.android.material.chip.ChipGroup>(R.id.chipDailyUpdateGroup)

val android.app.Activity.chipDailyUpdateLatest: com.google.android.material.chip.Chip
    get() = findViewById<com.google.android.material.chip.Chip>(R.id.chipDailyUpdateLatest)

val android.app.Activity.chipDailyUpdateTrending: com.google.android.material.chip.Chip
    get() = findViewById<com.google.android.material.chip.Chip>(R.id.chipDailyUpdateTrending)

val android.app.Activity.layoutNewsUpdateHeader: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.layoutNewsUpdateHeader)

val android.app.Activity.layoutNewsUpdateTopic: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.layoutNewsUpdateTopic)

val android.app.Activity.listDailyUpdate: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listDailyUpdate)

val android.app.Activity.listNewsUpdatePerTopicSection: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listNewsUpdatePerTopicSection)

val android.app.Activity.listTopicSection: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listTopicSection)

val android.app.Activity.scrollNewsUpdate: androidx.core.widget.NestedScrollView
    get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.scrollNewsUpdate)

val android.app.Activity.shimmerDailyUpdate: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerDailyUpdate)

val android.app.Activity.shimmerNewsUpdateHeader: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerNewsUpdateHeader)

val android.app.Activity.shimmerTopicSection: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerTopicSection)

val android.app.Activity.textDailyUpdateFailed: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textDailyUpdateFailed)

val android.app.Activity.textNewsUpdateHeaderFailed: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textNewsUpdateHeaderFailed)

val android.app.Activity.textTopicSectionFailed: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textTopicSectionFailed)

val android.app.Activity.viewPagerNewsUpdateHeader: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerNewsUpdateHeader)
