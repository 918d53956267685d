// The properties the Android Extensions plugin generates for layout activity_video_and_playlist_v3 (no plugin runs here).
package kotlinx.android.synthetic.main.activity_video_and_playlist_v3

import id.co.obrolia.R

val android.app.Activity.tabVideoPlaylist: com.google.android.material.tabs.TabLayout
    get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabVideoPlaylist)

val android.app.Activity.vpVideoPlaylist: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpVideoPlaylist)
