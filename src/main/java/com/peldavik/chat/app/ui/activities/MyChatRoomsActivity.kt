package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.app.misc.Utils.Companion.setLocalCountryCode
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import annotations.Generated
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.AfterJoinRoomEvent
import com.peldavik.chat.app.infrastructures.events.RoomGetEvent
import com.peldavik.chat.app.infrastructures.events.RoomPushNotificationEvent
import com.peldavik.chat.app.infrastructures.events.SearchEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.fragments.ChatRoomsFragment
import com.peldavik.chat.app.ui.fragments.DirectMessageListFragment
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment.TypeName
import com.peldavik.chat.app.ui.fragments.UserProfileSheetFragment
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class MyChatRoomsActivity : BaseActivity(R.layout.activity_my_chat_rooms),
    SearchScreenFragment.OnSearchScreenFragmentInteractionListener {
    private var selectedTab: TabLayout.Tab? = null
    private var whenPausedActivty = false
    var currentPosition = 0
    private val searchRoom =
        SearchScreenFragment.newInstance(TypeName.ChatRoom, this)
    private val searchGame = SearchScreenFragment.newInstance(TypeName.Game, this)
    private val searchPlatform =
        SearchScreenFragment.newInstance(TypeName.Platform, this)
    private val searchRegion =
        SearchScreenFragment.newInstance(TypeName.Region, this)
    private var selectedPlatformName: String? = null
    private var selectedGameName: String? = null
    private var selectedRegionName: String? = null
    private var searchDelayer = Timer()
    private val busDirectMessageListFragment = DirectMessageListFragment()
    private val busUserProfileSheetFragment = UserProfileSheetFragment()

    @Inject lateinit var userData: UserData

    private lateinit var userProfileSheetFragment: UserProfileSheetFragment

    private var platformList = mutableListOf<GamePlatform>()

    // Applies the saved locale and registers the current user with the call service
    override fun attachBaseContext(context: Context?) {
        val sp = context?.getSharedPreferences("Peldavik-UserPrefs", MODE_PRIVATE)
        val lang = sp?.getString("locale", "en") ?: "en"
        val userData = UserData.getInstance()
        val country = lang.setLocalCountryCode()
        val locale = Locale(lang, country)
        val res = context?.resources
        val config = Configuration(res?.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        super.attachBaseContext(context?.createConfigurationContext(config))

        val userId = userData.userId.toString()
        val userEmail = userData.email ?: ""
        val userName = userData.userName ?: ""
        val userAvatarUrl = extractUrlAvatar(userData.avatar)

        // URL() throws on an avatar that is empty or not a valid URL; the error is only logged, so
        // the activity still starts.
        try {
            DgCall.setUserInfo(userId, userEmail, userName, URL(userAvatarUrl))
        } catch (e: MalformedURLException) {
            Timber.e(e)
        }
    }

    @Subscribe
    fun onAfterJoinRoomEvent(event: AfterJoinRoomEvent) {
        selectedTab = null
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.selectTab(tabLayout.getTabAt(0))
    }

    override fun onBackPressed() {
        UserData.getInstance().updateModuleChatNow(false)
        PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(this, "home")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponent.getComponent().inject(this)
        EventBus.getDefault().registerGracefully(this)
        EventBus.getDefault().registerGracefully(busDirectMessageListFragment)
        EventBus.getDefault().registerGracefully(busUserProfileSheetFragment)
        userProfileSheetFragment = UserProfileSheetFragment.newInstance()
        userProfileSheetFragment = UserProfileSheetFragment.newInstance()
        onPrepare()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        if (currentPosition == 0) {
            menuInflater.inflate(R.menu.action_bar_search_menu, menu)
        } else {
            menuInflater.inflate(R.menu.action_bar_filter_menu, menu)
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchView = menu?.findItem(R.id.action_bar_search)?.actionView as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.setIconifiedByDefault(true)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(s: String?): Boolean {
                    doSearch(s, 1000)
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    doSearch(query, 0)
                    return true
                }

                private fun doSearch(s: String?, delay: Long) {
                    searchDelayer.cancel()
                    searchDelayer = Timer()
                    searchDelayer.schedule(object : TimerTask() {
                        override fun run() {
                            EventBus.getDefault().post(SearchEvent(currentPosition, s.orEmpty()))
                        }
                    }, delay)
                }
            })
            searchView.setOnCloseListener {
                EventBus.getDefault().post(SearchEvent(currentPosition, ""))
                true
            }
        }
        if (!Utils.isDrop1()) {
            menuInflater.inflate(R.menu.action_bar_avatar, menu)
            val menuActionView = menu?.findItem(R.id.menu_two)?.actionView
            val imageProfile =
                menuActionView?.findViewById<ShapeableImageView>(R.id.toolbar_profile_image)
            val userAvatarUrl = userData.avatar
            if (userAvatarUrl != null && imageProfile != null) {
                imageProfile.loadImage(userAvatarUrl)
            }
            imageProfile?.setOnClickListener {
                if (!userProfileSheetFragment.isAdded) {
                    it.isEnabled = false
                    val email = userData.email
                    val userName = userData.userName
                    val avatar = userData.avatar
                    userProfileSheetFragment.setProfileData(
                        email.toString(),
                        userName.toString(), null, avatar.toString(), "", true, false, false, false)
                    userProfileSheetFragment.show(supportFragmentManager, userProfileSheetFragment.tag)
                }
                it.isEnabled = true
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchDelayer.cancel()
        EventBus.getDefault().unregisterGracefully(this)
        EventBus.getDefault().unregisterGracefully(busDirectMessageListFragment)
        EventBus.getDefault().unregisterGracefully(busUserProfileSheetFragment)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (whenPausedActivty) {
            whenPausedActivty = false
            val room =
                intent?.getParcelableExtra<ParcelableChatRoom>("chatRoomData")
            if (room != null) {
                val data = room.toDomain()
                EventBus.getDefault().post(RoomPushNotificationEvent(data))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        whenPausedActivty = true
    }

    override fun onPrepare() {
        title = getString(R.string.chat_main_title)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = TabAdapter(
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab
                currentPosition = tab.position
                invalidateOptionsMenu()
            }
        })

        EventBus.getDefault().post(RoomGetEvent())

        intent?.getParcelableExtra<ParcelableChatRoom>("chatRoomData")?.run {
            val chatRoom = toDomain()
            EventBus.getDefault().post(RoomPushNotificationEvent(chatRoom))
        }

        if (intent?.getBooleanExtra("isForum", false) == true) {
            viewPager.currentItem = 1
        }
    }

    override fun onResume() {
        super.onResume()
        if (selectedTab != null) {
            findViewById<TabLayout>(R.id.tabLayout).selectTab(selectedTab)
        }
        invalidateOptionsMenu()
    }

    override fun onSearchMenuPressed() {
        if (currentPosition == 0) {
            selectedGameName = null
            selectedPlatformName = null
            selectedRegionName = null
            if (!searchRoom.isAdded) {
                searchRoom.show(supportFragmentManager, SearchScreenFragment.TAG)
            }
        }
    }

    override fun onSelectFilter(type: TypeName) {
        when(type) {
            TypeName.Platform -> {
                if (searchPlatform.isAdded) return
                searchPlatform.setPreselectedName(selectedPlatformName)
                searchPlatform.setPreselectedPlatforms(platformList, platformList.isNotEmpty())
                searchPlatform.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchPlatform.isUseFilter(true)
            }
            TypeName.Game -> {
                if (searchGame.isAdded) return
                searchGame.setPreselectedName(selectedGameName)
                searchGame.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchGame.isUseFilter(true)
            }
            TypeName.Region -> {
                if (searchRegion.isAdded) return
                searchRegion.setPreselectedName(selectedRegionName)
                searchRegion.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchRegion.isUseFilter(true)
            }

            else -> {}
        }
    }

    override fun onSearchScreenDismissed() { }

    override fun setSearchSelection(type: String, selected: Any) {
        when {
            searchGame.isAdded && selected == "all" -> {
                searchRoom.setRoomFilterAll("game")
                selectedGameName = null
                platformList.clear()
                searchGame.dismiss()
            }
            searchPlatform.isAdded && selected == "all" -> {
                searchRoom.setRoomFilterAll("platform")
                selectedPlatformName = null
                searchPlatform.dismiss()
            }
            searchRegion.isAdded && selected == "all" -> {
                searchRoom.setRoomFilterAll("region")
                selectedRegionName = null
                searchRegion.dismiss()
            }
            else -> {
                if (searchGame.isAdded) {
                    (selected as Game).run {
                        searchRoom.setRoomFilter(type, title)
                        selectedGameName = title
                        platformList.clear()
                        platformList.addAll(platforms)
                        searchGame.dismiss()
                    }
                }
                if (searchPlatform.isAdded) {
                    (selected as GamePlatform).run {
                        searchRoom.setRoomFilter(type, title)
                        selectedPlatformName = title
                        searchPlatform.dismiss()
                    }
                }
                if (searchRegion.isAdded) {
                    (selected as Region).run {
                        searchRoom.setRoomFilter(type, name)
                        selectedRegionName = name
                        searchRegion.dismiss()
                    }
                }
            }
        }
    }

    override fun onClickJoinRoom(chatRoom: ChatRoom) {
    }

    override fun isJoinHandler() = false

    @Generated
    inner class TabAdapter(fm: FragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT: Int) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        private val tabName =
            arrayOf(resources.getString(R.string.tab_text_1), resources.getString(R.string.tab_text_2))

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> ChatRoomsFragment.newInstance(position)
            1 -> DirectMessageListFragment.newInstance(position)
            else -> throw Exception("Not implemented")
        }

        override fun getCount() = 2
        override fun getPageTitle(position: Int): CharSequence {
            return tabName[position]
        }
    }


    companion object {

        fun launch(context: Context, flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            val intent = Intent(context, MyChatRoomsActivity::class.java)
            intent.addFlags(flags)
            context.startActivity(intent)
        }

    }
}
