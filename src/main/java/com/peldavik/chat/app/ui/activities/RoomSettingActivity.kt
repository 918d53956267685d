/*
 * Shows a room's settings as three swipeable tabs (general, members, channels), each backed by a
 * fragment built once from the room passed in the launching intent. onCreate calls onPrepare,
 * which must run initFragment before the pager adapter is set, since TabAdapter hands out those
 * same fragment instances. The general and member fragments report unsaved edits through listener
 * callbacks into two flags, and onBackPressed reads those flags to decide whether to confirm
 * leaving. onNewIntent compares the incoming room id with the one already loaded.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.showAlertDialog
import com.peldavik.chat.app.ui.fragments.RoomChannelSettingFragment
import com.peldavik.chat.app.ui.fragments.RoomInfoSettingFragment
import com.peldavik.chat.app.ui.fragments.RoomMemberSettingFragment

class RoomSettingActivity : BaseActivity(R.layout.activity_room_setting),
    RoomInfoSettingFragment.OnRoomInfoFragmentInteractionListener,
    RoomMemberSettingFragment.OnRoomMemberFragmentInteractionListener {

    /**
     * Both flags start false and are set only by the fragments' listener callbacks; if either is
     * true, back asks for confirmation.
     */
    private var isUpdatingGeneral: Boolean = false
    private var isUpdatingMember: Boolean = false

    /**
     * Holds the last tab the user picked so onResume can select it again.
     */
    private var selectedTab: TabLayout.Tab? = null

    private lateinit var roomInfoSettingFragment: RoomInfoSettingFragment
    private lateinit var roomMemberSettingFragment: RoomMemberSettingFragment
    private lateinit var roomChannelSettingFragment: RoomChannelSettingFragment

    private lateinit var chatRoomParcel: ParcelableChatRoom
    private var bundle = Bundle()

    /**
     * Lazy because getString needs the activity's resources. The order must match the positions in
     * createFragment, and the array's size sets the page count.
     */
    private val tabName: Array<String> by lazy {
        arrayOf(
            getString(R.string.label_general),
            getString(R.string.label_member),
            getString(R.string.label_channel)
        )
    }

    private fun initFragment() {
        // Throws a NullPointerException if the intent carries no room, so every caller must supply
        // one.
        chatRoomParcel = intent?.getParcelableExtra("chatRoomData")!!

        val isFromFindOrDiscoverRoom =
            intent?.getBooleanExtra("com.peldavik.chat.from_find_or_discovery_room", false) ?: false
        // The room is stored under two keys in one Bundle, and that same Bundle object becomes the
        // arguments of all three fragments.
        bundle.putParcelable("chatRoomData", chatRoomParcel)
        bundle.putParcelable("com.peldavik.chat.extra_chat_room", chatRoomParcel)
        bundle.putBoolean("com.peldavik.chat.from_find_or_discovery_room", isFromFindOrDiscoverRoom)

        // The first argument matches the fragment's tab position. This activity is passed as the
        // listener for unsaved-change and delete callbacks.
        roomInfoSettingFragment = RoomInfoSettingFragment.newInstance(0, this)
        roomInfoSettingFragment.arguments = bundle
        roomMemberSettingFragment = RoomMemberSettingFragment.newInstance(1, this)
        roomMemberSettingFragment.arguments = bundle
        // Only the position is passed here; this fragment gets no listener, so it never sets
        // either update flag.
        roomChannelSettingFragment = RoomChannelSettingFragment.newInstance(2)
        roomChannelSettingFragment.arguments = bundle
    }

    override fun onBackPressed() {
        // For example, with isUpdatingGeneral true and isUpdatingMember false, a dialog appears
        // and the screen closes only on the positive answer.
        if (isUpdatingGeneral || isUpdatingMember) {
            val tile = resources.getString(R.string.label_are_you_sure_want_to_leave_this_page)
            val message =
                resources.getString(R.string.label_information_youve_entered_may_not_be_saved)
            showAlertDialog(tile, message,
                onPositive = {
                    super.onBackPressed()
                }, cancelable = true
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Brought forward by launch for another room: that room's settings open as a new screen in
        // place of this one, as the extras are only read in onCreate.
        val room = intent?.getParcelableExtra<ParcelableChatRoom>("chatRoomData")
        // chatRoomParcel is already set here, because onNewIntent only reaches an instance that
        // has been created. The same room, or an intent without one, leaves the current screen as
        // it is.
        if (room != null && room.id != chatRoomParcel.id) {
            // Clearing the flags drops REORDER_TO_FRONT, so this start creates a fresh instance
            // instead of bringing this one forward again.
            startActivity(Intent(intent).setFlags(0))
            finish()
        }
    }

    override fun onPrepare() {
        title = getString(R.string.label_room_setting)

        initFragment()

        findViewById<ViewPager2>(R.id.vp_room_setting).adapter = TabAdapter(supportFragmentManager, lifecycle)
        // A limit of 2 on either side of the current page keeps all three fragments alive, so
        // edits in one tab survive switching to another.
        findViewById<ViewPager2>(R.id.vp_room_setting).offscreenPageLimit = 2

        // The mediator keeps the tab strip and pager in sync and labels each tab from tabName by
        // position.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tl_room_setting),
            findViewById<ViewPager2>(R.id.vp_room_setting)
        ) { tab, position ->
            tab.text = tabName[position]
        }.attach()

        findViewById<TabLayout>(R.id.tl_room_setting).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Selecting the stored tab again restores the page the user was on before the activity
        // paused.
        selectedTab?.let { findViewById<TabLayout>(R.id.tl_room_setting).selectTab(it) }
    }

    override fun isNeedSaveChangesGeneral(isUpdatingGeneral: Boolean) {
        this.isUpdatingGeneral = isUpdatingGeneral
    }

    override fun isNeedSaveChangesMember(isUpdatingMember: Boolean) {
        this.isUpdatingMember = isUpdatingMember
    }

    // after delete room (not leave room)
    // automatically go to chatroom landing page
    override fun onAfterDeletingRoom() {
        PeldavikApplication.gotoLandingChatRoom(this)
    }

    inner class TabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = tabName.size

        /**
         * Returns the instances made in initFragment rather than new ones. Any position other than
         * 0 to 2 throws, which the item count of three prevents.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> roomInfoSettingFragment
            1 -> roomMemberSettingFragment
            2 -> roomChannelSettingFragment
            else -> throw Exception("Not implemented")
        }

    }

    companion object {
        fun launch(
            context: Context,
            parcelableChatRoom: Parcelable? = null,
            isFromFindOrDiscoveryRoom: Boolean? = false
        ) {
            // REORDER_TO_FRONT brings an existing instance forward instead of creating one. Extras
            // are only read in onCreate; onNewIntent opens another room's settings anew.
            context.startActivity(
                Intent(context, RoomSettingActivity::class.java)
                    .putExtra("chatRoomData", parcelableChatRoom)
                    .putExtra("com.peldavik.chat.from_find_or_discovery_room", isFromFindOrDiscoveryRoom)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }

}
