/*
 * Hosts two swipeable pages, a playlist list and a video collection, in a ViewPager2 with a tab
 * strip linked by TabLayoutMediator, and turns clicks posted on the event bus into navigation.
 * onCreate enables the event bus, sets the toolbar, reads the starting section from the intent,
 * and builds the pager before the tabs, because the mediator's attach needs the pager's adapter in
 * place. A playlist selection opens the playlist detail screen with a PlaylistData parcel; a video
 * selection goes to the video detail screen through VideoNavigator.
 */
package id.co.obrolia.page.video_v3.playlist_and_video

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.VideoNavigator
import id.co.obrolia.helper.view.styleTab
import id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity
import kotlinx.android.synthetic.main.activity_video_and_playlist_v3.*
import news.update.NewsUpdatePositionEvent
import news.update.PlaylistSelectEvent
import video.playlist.PlaylistFragment
import video.playlist.VideoCollectionFragment
import org.greenrobot.eventbus.Subscribe

class VideoAndPlaylistActivity: BaseActivity() {

    companion object

    /**
     * Index of the tab selected once the tabs exist: 0 is the playlist page and 1 the video page,
     * following the order of fragments().
     */
    private var initialSection = 0

    override fun getContentViewResource(): Int {
        return R.layout.activity_video_and_playlist_v3
    }

    //region Main Logic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        initToolbar()
        initArgs()
        setupViewPager()
        setupTabs()
    }
    //endregion

    //region Component Initialization

    private fun initToolbar() {
        changeTitleAppBarText(ContentHelper.getTranslation("navigation_title_videos"))
        showNavigationBackButton()
    }

    private fun initArgs() {
        // A missing extra gives 0, so the playlist tab opens.
        initialSection = intent?.getIntExtra("id.co.obrolia.extra_section", 0) ?: 0
    }

    private fun setupViewPager() {
        vpVideoPlaylist.apply {
            adapter = VideoPagerAdapter(fragments(), this@VideoAndPlaylistActivity)
        }
    }

    private fun setupTabs() {
        // Titles are looked up by position, so tabTitles() must list entries in the same order as
        // fragments().
        TabLayoutMediator(tabVideoPlaylist, vpVideoPlaylist) { tab, position ->
            tab.text = tabTitles()[position]
        }.attach()
        // Styles tab 0 as selected before the listener below is registered, since that listener
        // does not see selections made before it is added.
        tabVideoPlaylist.styleTab(true, 0)
        tabVideoPlaylist.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabVideoPlaylist.styleTab(true, tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tabVideoPlaylist.styleTab(false, tab!!.position)
            }
        })
        // Runs after the listener is added so the chosen tab also goes through styleTab; an index
        // with no tab makes getTabAt return null, and the first tab stays selected.
        tabVideoPlaylist.getTabAt(initialSection)?.select()
    }
    //endregion

    //region Event Subscriber

    @Subscribe
    fun onPlaylistClick(event: PlaylistSelectEvent) {
        val intent = Intent(this, PlaylistDetailActivity::class.java)
        // The extra key must match the one PlaylistDetailActivity reads. A null slug or title
        // throws at the !! before navigation, and the count is widened to Long for PlaylistData.
        intent.putExtra("id.co.obrolia.extra_playlist_data", PlaylistData(
            event.playlist.slug!!,
            event.playlist.title!!,
            event.playlist.banner,
            event.playlist.videoCount.toLong(),
            event.playlist.updatedDate
        ))
        startActivity(intent)
    }

    @Subscribe
    fun onVideoClick(event: NewsUpdatePositionEvent) {
        // A null slug throws at the !! before the detail screen opens.
        VideoNavigator.startVideoDetail(
            this,
            event.data.slug!!,
            event.data.title
        )
    }
    //endregion

    //region Functions

    private fun fragments() = listOf(
        PlaylistFragment(),
        VideoCollectionFragment()
    )

    private fun tabTitles() = listOf(
        ContentHelper.getTranslation("video_playlist_title"),
        ContentHelper.getTranslation("video_title"),
    )
    //endregion

    //region Private Class
    inner class VideoPagerAdapter(
        private val fragments: List<Fragment>,
        activity: FragmentActivity
    ): FragmentStateAdapter(activity) {
        // Hands back the prebuilt instance from the list for each page position.
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

    }
    //endregion

}
