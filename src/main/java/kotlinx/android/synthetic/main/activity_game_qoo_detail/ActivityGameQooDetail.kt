// The properties the Android Extensions plugin generates for layout activity_game_qoo_detail (no plugin runs here).
package kotlinx.android.synthetic.main.activity_game_qoo_detail

import id.co.obrolia.R

val android.app.Activity.buttonGameQooDetailPlay: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonGameQooDetailPlay)

val android.app.Activity.buttonGarviRiaGameRatingShow: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.buttonGarviRiaGameRatingShow)

val android.app.Activity.containerPopupGameRating: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.containerPopupGameRating)

val android.app.Activity.groupGameQooDetailShimmer: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.groupGameQooDetailShimmer)

val android.app.Activity.indicatorGameQooDetailScreenshotVideo: me.relex.circleindicator.CircleIndicator3
    get() = findViewById<me.relex.circleindicator.CircleIndicator3>(R.id.indicatorGameQooDetailScreenshotVideo)

val android.app.Activity.imageGameQooDetailCover: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imageGameQooDetailCover)

val android.app.Activity.textGameQooDetailDescription: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailDescription)

val android.app.Activity.layoutGarviRiaDetailPopupRating: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.layoutGarviRiaDetailPopupRating)

val android.app.Activity.listGameQooRelated: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listGameQooRelated)

val android.app.Activity.pagerGameQooDetailScreenshotVideo: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pagerGameQooDetailScreenshotVideo)

val android.app.Activity.shimmerGameQooRelated: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmerGameQooRelated)

val android.app.Activity.textGameQooDetailCopyright: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailCopyright)

val android.app.Activity.textGameQooDetailGameRating: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailGameRating)

val android.app.Activity.textGameQooDetailGenre: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailGenre)

val android.app.Activity.textGameQooDetailPlayerNumber: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailPlayerNumber)

val android.app.Activity.textGameQooDetailPublisher: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailPublisher)

val android.app.Activity.textGameQooDetailTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailTitle)

val android.app.Activity.textGameQooDetailVendor: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooDetailVendor)

val android.app.Activity.textGameQooRelatedFailure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textGameQooRelatedFailure)

val android.app.Activity.textPopupGameRating: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textPopupGameRating)
