// The properties the Android Extensions plugin generates for layout activity_reaction (no plugin runs here).
package kotlinx.android.synthetic.main.activity_reaction

import id.co.obrolia.R

val android.app.Activity.vf_reaction: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_reaction)

val android.app.Activity.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)

val android.app.Activity.viewPager: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
